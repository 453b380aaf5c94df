package di

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lifecycle coroutine helpers of the screens: each launches the block in the owner's lifecycle
 * scope (cancelled when the owner is destroyed), on the main thread unless named otherwise.
 */
object CoroutineHelper {

    /** Posts the block to the main thread in the owner's scope. */
    fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
        owner.lifecycleScope.launch(Dispatchers.Main, block = block)
    }

    /** Like [launch], in the scope of the fragment's view when it has one. */
    fun launchInView(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
        viewOwner(owner).lifecycleScope.launch(Dispatchers.Main, block = block)
    }

    fun launchOnView(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
        launchInView(owner, block)

    /** Holds the block back until the owner is at least started. */
    @Suppress("DEPRECATION")
    fun launchWhenStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
        owner.lifecycleScope.launchWhenStarted(block)
    }

    /** Runs the block at once when called on the main thread, whatever the owner's state. */
    fun launchNow(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
        owner.lifecycleScope.launch(Dispatchers.Main.immediate, block = block)
    }

    fun runOnUI(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) = launch(owner, block)

    fun launchInFragment(owner: Fragment, block: suspend CoroutineScope.() -> Unit) = launch(owner, block)

    fun launchOnFragment(owner: Fragment, block: suspend CoroutineScope.() -> Unit) = launch(owner, block)

    fun launchInLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) = launch(owner, block)

    fun runOnLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) = launch(owner, block)

    fun launchOnLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) = launch(owner, block)

    fun launchCoroutine(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) = launch(owner, block)

    fun launchInLifecycleScope(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
        launch(owner, block)

    /**
     * Runs the block in the owner's scope with the scope's own (default) context: on the main
     * thread, as its callers (IntentRouter shows dialogs and starts screens in it) need.
     */
    fun onDefaultCoroutineScope(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
        owner.lifecycleScope.launch(block = block)
    }

    private fun viewOwner(owner: LifecycleOwner): LifecycleOwner =
        (owner as? Fragment)?.viewLifecycleOwnerLiveData?.value ?: owner
}
