/*
 * Counts down once per second to an absolute finish time given in epoch seconds, and reports each
 * remaining value and the end through CountdownCallback. Calling start replaces any running
 * countdown, and cancel resets remainingSeconds to zero.
 */
package app.sync

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CountdownTimer(private val timerDispatcher: CoroutineDispatcher) {

    private var timerJob: Job? = null
    var remainingSeconds = 0
        private set

    private fun nowSeconds(): Long = System.currentTimeMillis() / 1000

    fun start(coroutineScope: CoroutineScope, finishTs: Long, callback: CountdownCallback) {
        timerJob?.cancel()
        // Each value is recomputed from the wall clock rather than decremented, so a late wakeup
        // does not add drift. For example, finishTs = now + 3 ticks 3, 2, 1 and then finishes.
        remainingSeconds = (finishTs - nowSeconds()).toInt()

        callback.onTick(remainingSeconds)
        timerJob = coroutineScope.launch(timerDispatcher) {
            while (coroutineScope.isActive && remainingSeconds > 0) {
                delay(1000)
                remainingSeconds = (finishTs - nowSeconds()).toInt()
                if (remainingSeconds > 0) callback.onTick(remainingSeconds)
            }
            // When start gets a past finishTs, the loop is skipped and this runs at once.
            // Cancelling the job ends it inside delay, so this line is not reached.
            callback.onFinished()
        }
    }

    fun cancel() {
        timerJob?.cancel()
        timerJob = null
        remainingSeconds = 0
    }

    val isActive: Boolean
        get() = timerJob?.isActive == true && timerJob?.isCompleted == false

    interface CountdownCallback {

        fun onTick(remainingSeconds: Int)

        fun onFinished()
    }
}
