package keychain

import androidx.fragment.app.Fragment

/**
 * Callable as a plain function so it can be passed wherever a fragment callback is expected.
 */
object FragmentConsumer : (Fragment) -> Unit {

    override fun invoke(fragment: Fragment) {
        onFragment(fragment)
    }

    // Intentionally does nothing with the fragment.
    fun onFragment(fragment: Fragment) {}
}
