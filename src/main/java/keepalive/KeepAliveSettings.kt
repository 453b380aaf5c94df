package keepalive

import android.content.SharedPreferences

/**
 * The SSH keep-alive settings a session is opened with, read from the app's settings: whether
 * keep-alive packets are sent, every how many seconds, whether the server must answer them, and
 * whether a dropped session reconnects by itself. A session can turn keep-alive or reconnecting
 * off for itself (a one-off exec command) without changing the stored settings.
 */
class KeepAliveSettings(private val settings: SharedPreferences) {
    var isKeepAliveEnabled: Boolean = settings.getBoolean(KEEP_ALIVE_ENABLED_KEY, true)
    var isAutoReconnect: Boolean = settings.getBoolean(AUTO_RECONNECT_KEY, true)

    /** Seconds between keep-alive packets; 0 sends none. */
    val keepAliveInterval: Int
        get() = if (isKeepAliveEnabled) settings.getInt(KEEP_ALIVE_INTERVAL_KEY, DEFAULT_INTERVAL) else 0

    /** 1 when the server must answer each keep-alive packet, else 0. */
    val keepAliveWantReply: Int
        get() = if (isKeepAliveEnabled && settings.getBoolean(KEEP_ALIVE_WANT_REPLY_KEY, true)) 1 else 0

    fun getInterval(): Int = keepAliveInterval

    fun getWantReply(): Int = keepAliveWantReply

    companion object {
        const val KEEP_ALIVE_ENABLED_KEY = "keep_alive_enabled"
        const val KEEP_ALIVE_INTERVAL_KEY = "keep_alive_interval"
        const val KEEP_ALIVE_WANT_REPLY_KEY = "keep_alive_want_reply"
        const val AUTO_RECONNECT_KEY = "auto_reconnect"
        const val DEFAULT_INTERVAL = 60
    }
}
