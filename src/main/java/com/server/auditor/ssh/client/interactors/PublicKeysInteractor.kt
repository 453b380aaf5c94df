/*
 * Fetches the team's device public keys and reports the outcome to the callback.
 */
package com.server.auditor.ssh.client.interactors

import app.assist.PublicKeysRemoteSource
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamPublicKeysByDevices

/** Fetches the team members' device public keys and hands the outcome to [callback]. */
class PublicKeysInteractor(
    private val remoteSource: PublicKeysRemoteSource,
    private val callback: Callback,
) {
    interface Callback {
        fun onPublicKeysReceived(result: TeamPublicKeysByDevices)
        fun onPublicKeysRequestFailed()
    }

    suspend fun fetchPublicKeys() {
        val result = remoteSource.fetchPublicKeys()
        // A null from the remote source is what counts as failure; an exception from it propagates
        // to the caller and neither callback runs.
        if (result != null) callback.onPublicKeysReceived(result) else callback.onPublicKeysRequestFailed()
    }
}
