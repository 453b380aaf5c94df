/*
 * A fragment callback that does nothing, used where a fragment update hook is required.
 */
package keychain

import androidx.fragment.app.Fragment

object EmptyFragmentCallback : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) = Unit
}
