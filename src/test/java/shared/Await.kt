package shared

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper (50 ms of its clock a turn) until [done] holds, for up to 20 s: lists and
 * screens load off the main thread, slowly on a loaded machine. Returns whether it came to hold.
 */
fun awaitMain(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
    return done()
}
