package di

import androidx.fragment.app.Fragment

/** Runs a view command on the main thread in the fragment's lifecycle scope (dropped once it is gone). */
fun Fragment.runOnUiThread(block: () -> Unit) {
    CoroutineHelper.launch(this) { block() }
}
