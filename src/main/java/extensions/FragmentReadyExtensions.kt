package extensions

import androidx.fragment.app.Fragment
import di.CoroutineHelper

/**
 * Runs the block on the main thread in the fragment's lifecycle scope: a presenter's command
 * reaches the views and the NavController from there, and is dropped once the fragment is gone.
 */
fun Fragment.performOnReady(block: () -> Unit) {
    CoroutineHelper.launch(this) { block() }
}
