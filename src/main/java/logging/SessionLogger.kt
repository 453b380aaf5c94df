package logging

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * The session manager's in-memory logs of session events (the race log of the session helpers
 * and the manager's own log): each entry is a timestamped "tag: message" line, also sent to Timber.
 */
object SessionLogger {
    @JvmStatic
    fun log(builder: StringBuilder, tag: String, message: String) {
        builder.log(tag, message)
    }
}

fun StringBuilder.log(tag: String, message: String) {
    val time = SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date())
    synchronized(this) {
        append(time).append(' ').append(tag).append(": ").append(message).append('\n')
    }
    Timber.tag(tag).d(message)
}
