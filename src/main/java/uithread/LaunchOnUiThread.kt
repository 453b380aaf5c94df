package uithread

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs [block] later on the main thread, in the fragment's lifecycle (dropped once it is destroyed). */
fun Fragment.launchOnUiThread(block: suspend () -> Unit) {
    lifecycleScope.launch(Dispatchers.Main) { block() }
}
