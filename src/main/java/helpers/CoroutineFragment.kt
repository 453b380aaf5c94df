package helpers

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] on the main thread in [fragment]'s lifecycle scope (at once when already on it),
 * so a presenter's call reaches the views on their thread and stops with the fragment.
 */
fun coroutineFragment(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
    fragment.lifecycleScope.launch(Dispatchers.Main.immediate, block = block)
