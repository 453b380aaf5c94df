package fragmentcoroutines

import androidx.lifecycle.LifecycleOwner
import di.CoroutineHelper
import kotlinx.coroutines.CoroutineScope

/** Runs the block in the owner's lifecycle scope at once when called on the main thread. */
fun LifecycleOwner.launchInLifecycleImmediately(block: suspend CoroutineScope.() -> Unit) =
    CoroutineHelper.launchNow(this, block)
