package com.server.auditor.ssh.client.synchronization

import java.text.SimpleDateFormat
import java.util.Locale

/** Constants of the cloud sync. */
object SyncConstants {
    /** How the time of the last sync is stored and shown. */
    object LastSyncTime {
        @JvmField
        val sLastSyncFormat = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.ENGLISH)

        /** The time-only form, for a sync made today. */
        @JvmField
        val sLastSyncFomratToday = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    }
}
