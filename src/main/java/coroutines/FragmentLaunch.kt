package coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs the block on the main thread in the fragment's lifecycle scope. */
fun Fragment.launch(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch(block = block)
}
