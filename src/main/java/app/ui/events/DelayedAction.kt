package app.ui.events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Runs [action] once, [delayMillis] after the last [restart]: a restart before then pushes it back,
 * so calls closer together than the delay collapse into one run.
 */
class DelayedAction(
    private val scope: CoroutineScope,
    private val delayMillis: Long,
    private val action: () -> Unit,
) {
    /** The decompiled callers' form: bit 1 of [mask] leaves the scope out (a background scope of its own). */
    constructor(
        scope: CoroutineScope?,
        delayMillis: Long,
        action: () -> Unit,
        mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(
        if (mask and 1 != 0 || scope == null) CoroutineScope(SupervisorJob() + Dispatchers.Default) else scope,
        delayMillis,
        action,
    )

    private var pending: Job? = null

    @Synchronized
    fun restart() {
        pending?.cancel()
        pending = scope.launch {
            delay(delayMillis)
            action()
        }
    }
}
