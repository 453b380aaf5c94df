package coroutines

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope

/** Runs the block on the main thread in the fragment's lifecycle scope; the call itself returns nothing. */
fun Fragment.coroutineBlock(block: suspend CoroutineScope.() -> Unit) {
    launch(block)
}
