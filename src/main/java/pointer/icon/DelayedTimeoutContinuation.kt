/*
 * Waits for the timeout, then resumes a continuation looked up at that moment with
 * PointerEventTimeoutCancellationException; a null lookup resumes nothing.
 */
package pointer.icon

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException

internal class DelayedTimeoutContinuation(
    private val timeoutMillis: Long,
    private val continuation: () -> Continuation<Any?>?
) {

    suspend fun awaitTimeout() {
        val timeoutPrecision = 8L

        // With timeoutMillis 5, the first delay of -3 returns at once, so the total wait becomes
        // 8.
        delay(timeoutMillis - timeoutPrecision)
        delay(timeoutPrecision)
        // The pending continuation is looked up only once the timeout has elapsed
        continuation()?.resumeWithException(PointerEventTimeoutCancellationException(timeoutMillis))
    }

}
