package errors

/** The tags that group the app's error reports by feature. */
object ErrorTags {

    /** Session log reports; the object itself is the feature's tag. */
    object SessionLogs {
        const val CHECKSUM = "session_logs.checksum"
        const val COLLECT_NOT_SYNCED = "session_logs.collect_not_synced"

        override fun toString(): String = "session_logs"
    }
}
