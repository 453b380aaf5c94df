package extensions

import androidx.fragment.app.Fragment
import di.CoroutineHelper
import kotlinx.coroutines.CoroutineScope

/** Launches the block on the main thread in the fragment's lifecycle scope (dropped once it is gone). */
fun Fragment.launchInScope(block: suspend CoroutineScope.() -> Unit) {
    CoroutineHelper.launch(this, block)
}
