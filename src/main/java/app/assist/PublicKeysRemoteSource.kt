package app.assist

import com.server.auditor.ssh.client.synchronization.api.models.user.TeamPublicKeysByDevices
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Asks the service for the team's members, their devices and the devices' public keys. */
class PublicKeysRemoteSource(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {
    /** The team's public keys, or null when not signed in, on an error answer or a network failure. */
    suspend fun fetchPublicKeys(): TeamPublicKeysByDevices? {
        val client = restApiClientFactory.createAuthenticatedRestApiClient() ?: return null
        return try {
            withContext(networkDispatcher) {
                val response = client.requestTeamPublicKeys()
                if (response.isSuccessful) response.body() else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
