package com.server.auditor.ssh.client.interactors

import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkBadRequest
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel

/** How a sync request the server refused ends. */
class SyncResponse {
    sealed class SyncResult {
        /** The server refused one object of the bulk (400) and said which. */
        data class FailedSyncResult(val code: Int, val badRequest: BulkBadRequest) : SyncResult()

        /** The app is older than the server accepts (490). */
        data class MinimalVersionSyncResult(val code: Int, val error: MinimalVersionErrorModel) : SyncResult()

        /** The team wants two-factor auth from its members (487). */
        data class TwoFactorRequiredSyncResult(val code: Int, val detail: String?) : SyncResult()

        /** The error answer could not be read. */
        data class SerializationErrorSyncResult(val code: Int, val exception: Exception) : SyncResult()

        /** Nothing to act on. */
        data object NoSyncResult : SyncResult()
    }
}
