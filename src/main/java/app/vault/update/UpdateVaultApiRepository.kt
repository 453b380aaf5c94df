/*
 * Sends one vault's settings change to the cloud service and maps every outcome to an
 * UpdateVaultApiResult instead of throwing. updateVault first gets an authenticated client and
 * then looks up the vault's remote id locally. It runs the request on the network dispatcher, and
 * either unpacks the response body or classifies the error response. Exceptions become
 * NetworkError or Error; only cancellation propagates.
 */
package app.vault.update

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ForbiddenError
import com.server.auditor.ssh.client.models.KeyResponseMapper
import com.server.auditor.ssh.client.synchronization.api.models.VaultApiModel
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.vaults.data.UpdateVaultApiRequest
import com.server.auditor.ssh.client.ui.vaults.data.VaultLogsSettingApiModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultParticipantApiModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import storage.VaultRepository
import java.io.IOException

/**
 * Sends a vault's settings change to the cloud service, for the vault with the given local id
 * (its remote id is read from the local vaults), and turns every outcome into an
 * [UpdateVaultApiResult].
 */
class UpdateVaultApiRepository(
    private val restApiClientFactory: SyncRestApiClientFactory = ServiceLocator.syncApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher = ServiceLocator.ioDispatcher,
    private val vaultRepository: VaultRepository = VaultRepository.getInstance(),
) {
    /**
     * A success carries the updated vault together with the vault, participant and
     * session-log-setting lists from the same response body.
     */
    sealed interface UpdateVaultApiResult {
        data class Success(
            val updatedVault: VaultApiModel,
            val vaults: List<VaultApiModel>,
            val participants: List<VaultParticipantApiModel>,
            val sessionLogsSettings: List<VaultLogsSettingApiModel>,
        ) : UpdateVaultApiResult

        /** Too many changes; the server says after how many seconds to try again, when it does. */
        data class Throttled(val seconds: Int?) : UpdateVaultApiResult
        /**
         * Reported when the request throws an IOException.
         */
        data object NetworkError : UpdateVaultApiResult
        /**
         * Reported when the error body parses as a ForbiddenError.
         */
        data object Forbidden : UpdateVaultApiResult
        /**
         * Reported when there is no authenticated client, the vault is missing locally or has no
         * remote id, or the error body has an unrecognised shape.
         */
        data object Failed : UpdateVaultApiResult
        /**
         * Reported for any other exception, including one thrown by the local vault lookup.
         */
        data class Error(val exception: Exception) : UpdateVaultApiResult
    }

    /**
     * Steps run in this order: client, remote id, request, classification.
     */
    suspend fun updateVault(localId: Long, request: UpdateVaultApiRequest): UpdateVaultApiResult {
        // This check sits outside the try, so a null client returns Failed before any lookup or
        // request.
        val client = restApiClientFactory.createAuthenticatedRestApiClient() ?: return UpdateVaultApiResult.Failed
        return try {
            // The lookup is inside the try, so a repository exception becomes Error rather than
            // escaping to the caller.
            val remoteId = vaultRepository.getVaultById(localId)?.remoteId ?: return UpdateVaultApiResult.Failed
            // Only the network call is moved to the network dispatcher. The lookup runs on the
            // caller's context.
            val response = withContext(networkDispatcher) { client.updateVault(remoteId, request) }
            val body = response.body()
            // A 2xx response with a null body is not a success. It falls through to error parsing.
            if (response.isSuccessful && body != null) {
                UpdateVaultApiResult.Success(body.vault, body.vaults, body.participants, body.sessionLogsSettings)
            } else {
                // ForbiddenError is tested first, so a forbidden response is never reported as
                // Throttled. Throttled may carry null seconds when the server gives no wait time.
                when (val error = KeyResponseMapper.parseError(response)) {
                    is ForbiddenError -> UpdateVaultApiResult.Forbidden
                    is ClientErrorResponse -> UpdateVaultApiResult.Throttled(error.getThrottlingTime())
                    else -> UpdateVaultApiResult.Failed
                }
            }
        } catch (e: IOException) {
            // IOException covers failures of the request itself, such as a lost connection.
            UpdateVaultApiResult.NetworkError
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic catch, which would otherwise wrap it in
            // Error and stop the caller's cancellation.
            throw e
        } catch (e: Exception) {
            // Any remaining exception is returned to the caller inside Error.
            UpdateVaultApiResult.Error(e)
        }
    }
}
