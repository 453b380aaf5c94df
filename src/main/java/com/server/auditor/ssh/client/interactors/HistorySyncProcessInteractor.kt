package com.server.auditor.ssh.client.interactors

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How a full sync of the account's history (profile and vault objects) ended. */
class HistorySyncProcessInteractor {
    sealed class HistorySyncProcessResultCode : Parcelable {
        @Parcelize
        data object Success : HistorySyncProcessResultCode()

        @Parcelize
        data class Failed(val code: Int) : HistorySyncProcessResultCode()

        companion object {
            /** The bundle key a sync's result carries it under. */
            const val KEY = "HISTORY_SYNC_RESULT_CODE"

            @JvmStatic
            fun of(code: Int): HistorySyncProcessResultCode = if (code == 200) Success else Failed(code)
        }
    }
}
