/*
 * Drives SequentialLauncher on runBlocking's single thread. The first block suspends on a deferred
 * while two more blocks are launched, and yields let queued work run. The recorded order then
 * shows the second block ran only after the first finished, and the third never ran.
 */
package shell

import app.launcher.SequentialLauncher
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

/** The start's sequential launcher: blocks never interleave, and at most one waits. */
class SequentialLauncherTest {

    @Test
    fun queuesOneBlockBehindTheRunningOneAndDropsTheRest() = runBlocking {
        val launcher = SequentialLauncher(this)
        val firstMayFinish = CompletableDeferred<Unit>()
        val ran = mutableListOf<String>()

        launcher.launch { ran += "first started"; firstMayFinish.await(); ran += "first done" }
        launcher.launch { ran += "second" }
        launcher.launch { ran += "third" }
        // Five yields give any block that could start a chance to run while the first is still
        // suspended.
        repeat(5) { yield() }
        assertEquals(listOf("first started"), ran)

        firstMayFinish.complete(Unit)
        repeat(10) { yield() }
        assertEquals(listOf("first started", "first done", "second"), ran)
        // Cancelling the children lets runBlocking return even if a coroutine is still waiting.
        coroutineContext.cancelChildren()
    }
}
