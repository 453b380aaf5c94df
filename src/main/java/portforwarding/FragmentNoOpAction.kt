/*
 * Fragment callback that does nothing, for required but unused actions.
 */
package portforwarding

import androidx.fragment.app.Fragment

object FragmentNoOpAction : Function1<Fragment, Unit> {
    override fun invoke(fragment: Fragment) = Unit
}
