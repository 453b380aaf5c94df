package shared

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async

/**
 * Runs the main looper (50 ms of its clock a turn) until [done] holds, for up to 20 s: lists and
 * screens load off the main thread, slowly on a loaded machine. Returns whether it came to hold.
 */
fun awaitMain(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        if (done()) return true
        Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
    return done()
}

/**
 * Runs [block] on a worker and the main looper meanwhile, for up to 60 s, and gives its result:
 * a sign-in waits for the account's key set, whose answer comes on the main thread.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> offMain(block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T {
    val result = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).async(block = block)
    val end = System.currentTimeMillis() + 60_000
    while (!result.isCompleted && System.currentTimeMillis() < end) {
        Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle()
    }
    check(result.isCompleted) { "Still running after 60 s" }
    return result.getCompleted()
}

/** Runs the main looper until [done] holds, for up to 30 s: sessions connect on their own threads. */
fun await(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        if (done()) return true
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return done()
}

/**
 * Waits until the syncs asked for so far have ended, their results told: the sync helper runs one at a
 * time, in order, so a profile fetch asked for now ends after them. (Its "sync_in_progress" mark drops
 * for a moment between a sync's account step and its bulk step, so the mark alone can't tell.)
 */
fun awaitSyncsEnd() {
    val helper = app.di.ServiceLocator.syncServiceHelper
    var ended = false
    val listener = com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver { _, data ->
        if (data.getString("bundle_action") in listOf("action_get_user_profile", "action_first_sync")) ended = true
    }
    helper.addListener(listener)
    helper.getUserProfile()
    await { ended }
    helper.removeListener(listener)
}
