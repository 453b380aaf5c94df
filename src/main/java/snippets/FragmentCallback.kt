/*
 * Adapts a Fragment-taking function type to accept, whose body does nothing.
 */
package snippets

import androidx.fragment.app.Fragment

object FragmentCallback : (Fragment) -> Unit {

    override fun invoke(p1: Fragment) {
        accept(p1)
    }

    fun accept(fragment: Fragment) {
    }
}
