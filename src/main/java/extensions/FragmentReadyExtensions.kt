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

/** Runs the block now if the fragment's view exists: a presenter's command for a view that is gone is dropped. */
fun Fragment.doIfViewAttached(block: () -> Unit) {
    if (view != null) block()
}
