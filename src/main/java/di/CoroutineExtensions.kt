/*
 * Each of these top-level and LifecycleOwner-extension functions forwards straight to
 * CoroutineHelper.launch. Every one therefore runs the block on the main dispatcher in the owner's
 * lifecycle scope and is cancelled with that scope. They differ only in name and in whether the
 * owner is passed or is the receiver.
 */
package di

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/** The top-level forms of [CoroutineHelper]'s launches. */
fun launchInLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
    CoroutineHelper.launch(owner, block)

/**
 * The rename is needed because this extension and the top-level launchInLifecycle above would
 * otherwise have the same JVM signature, (LifecycleOwner, block).
 */
@JvmName("launchInLifecycleOf")
fun LifecycleOwner.launchInLifecycle(block: suspend CoroutineScope.() -> Unit) =
    CoroutineHelper.launch(this, block)

fun launchInUi(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
    CoroutineHelper.launch(owner, block)

fun LifecycleOwner.launchInMainScope(block: suspend CoroutineScope.() -> Unit) =
    CoroutineHelper.launch(this, block)

fun LifecycleOwner.launchInLifecycleScope(block: suspend CoroutineScope.() -> Unit) =
    CoroutineHelper.launch(this, block)

fun LifecycleOwner.collectUi(block: suspend CoroutineScope.() -> Unit) =
    CoroutineHelper.launch(this, block)

fun LifecycleOwner.launchOnLifecycle(block: suspend CoroutineScope.() -> Unit) =
    CoroutineHelper.launch(this, block)

fun LifecycleOwner.launchOnUi(block: suspend CoroutineScope.() -> Unit) =
    CoroutineHelper.launch(this, block)
