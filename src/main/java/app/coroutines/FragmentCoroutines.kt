package app.coroutines

import androidx.fragment.app.Fragment
import di.CoroutineHelper
import kotlinx.coroutines.CoroutineScope

/** Runs [block] on the main thread while the fragment's lifecycle lasts (CoroutineHelper.launchOnFragment). */
fun Fragment.launchOnMainThread(block: suspend CoroutineScope.() -> Unit) =
    CoroutineHelper.launchOnFragment(this, block)
