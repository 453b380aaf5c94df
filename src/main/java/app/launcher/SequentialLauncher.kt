package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Ensures every block run through [launch] executes only after the block
 * launched previously has completed. A block launched while another is still
 * running waits for it, so the two never interleave. If a block is launched
 * while another one is already waiting, the new block is dropped.
 */
class SequentialLauncher(
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Reassigned on every direct start and read again by the queued coroutine, so it always names
     * the latest block started.
     */
    private var activeJob: Job? = null
    private var queuedJob: Job? = null

    fun launch(block: suspend () -> Unit) {
        val running = activeJob
        if (running != null && !running.isCompleted) {
            // A block is already running and another is already queued:
            // ignore the new block.
            val queued = queuedJob
            // At most one block waits; later launches are dropped until it starts.
            if (queued != null && !queued.isCompleted) return
            queuedJob = coroutineScope.launch {
                // Waits for whatever is active when the queued coroutine runs; re-entering launch
                // then starts the block or queues it again if another started meanwhile.
                activeJob?.join()
                queuedJob = null
                this@SequentialLauncher.launch(block)
            }
        } else {
            activeJob = coroutineScope.launch { block() }
        }
    }
}
