/*
 * Sends a device's activation status to the sync server over an authenticated REST client on the
 * network dispatcher, and turns the HTTP outcome into an ActivationResult for the caller to branch
 * on.
 */
package app.sync

import com.server.auditor.ssh.client.synchronization.api.models.MobileDevice
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DeviceActivationSync(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

  suspend fun updateDeviceActivationStatus(
      device: MobileDevice
  ): ActivationResult {
    // With no authenticated client, no request is made and the result is UnknownError; exceptions
    // thrown by the call itself are not caught here.
    val sri = restApiClientFactory.createAuthenticatedRestApiClient()
        ?: return ActivationResult.UnknownError

    val response = withContext(networkDispatcher) { sri.putDeviceActivationStatus(device) }

    // isSuccessful is the Retrofit 2xx check, so 204 yields Success(204) and 401 yields
    // Failed(401).
    return if (response.isSuccessful) {
      ActivationResult.Success(response.code())
    } else {
      ActivationResult.Failed(response.code())
    }
  }

  sealed class ActivationResult {
    data class Success(val code: Int) : ActivationResult()

    data class Failed(val code: Int) : ActivationResult()

    data object UnknownError : ActivationResult()
  }
}
