package logging

/** Hears when a terminal session has finished writing its session log file. */
interface SessionLogWritingListener {
    fun onSessionLogWritingFinished()
}
