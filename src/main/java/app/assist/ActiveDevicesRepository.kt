/*
 * Fetches the signed-in user's active devices from the sync API and turns failures into
 * DevicesResult values instead of letting them escape. getActiveDevices builds an authenticated
 * client, runs the request on the IO dispatcher and returns Success only for a successful response
 * with a body. Other responses are mapped to an ApiError, which mapErrorResult turns into a result
 * subtype by error kind.
 */
package app.assist

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.CertificateKeyModel
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ForbiddenError
import com.server.auditor.ssh.client.models.HttpErrorResponse
import com.server.auditor.ssh.client.models.KeyResponseMapper
import com.server.auditor.ssh.client.models.NotFoundError
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.IOException

class ActiveDevicesRepository(
    private val restApiClientFactory: SyncRestApiClientFactory
) {

    sealed class DevicesResult {
        data class Error(val exception: Exception) : DevicesResult()
        data class Failed(val message: String) : DevicesResult()
        data object NetworkError : DevicesResult()
        data class Success(val userActiveDevices: List<*>) : DevicesResult()
        data class ThrottlingError(val seconds: Int) : DevicesResult()
        data object UnknownError : DevicesResult()
    }

    suspend fun getActiveDevices(): DevicesResult {
        val sri: SyncRestInterface =
            restApiClientFactory.createAuthenticatedRestApiClient() ?: return DevicesResult.UnknownError
        return try {
            // withContext moves the network call onto the IO dispatcher, so callers may suspend
            // here from the main thread.
            val response = withContext(ServiceLocator.instance.ioDispatcher) {
                sri.obtainUserActiveDevices()
            }
            // A successful status with a null body is not Success; it goes through error mapping
            // like any failed response.
            if (response.isSuccessful && response.body() != null) {
                DevicesResult.Success(response.body()!!)
            } else {
                mapErrorResult(KeyResponseMapper.mapError(response))
            }
        } catch (e: IOException) {
            DevicesResult.NetworkError
        } catch (e: Exception) {
            DevicesResult.Error(e)
        }
    }

    private fun mapErrorResult(error: ApiError): DevicesResult {
        // Each branch falls back to UnknownError when the detail it needs is absent; Forbidden,
        // NotFound and plain HTTP errors always give UnknownError.
        return when (error) {
            is BadRequestError -> error.response?.errorMessage?.let {
                DevicesResult.Failed(it)
            } ?: DevicesResult.UnknownError

            is ClientErrorResponse -> error.throttlingSeconds()?.let {
                DevicesResult.ThrottlingError(it)
            } ?: DevicesResult.UnknownError

            is CertificateKeyModel -> {
                // A parse failure shows up as IllegalArgumentException, which kotlinx
                // SerializationException extends, so an unreadable body gives null and then
                // UnknownError.
                val errorResponse = try {
                    val jsonConverter: Json = ServiceLocator.instance.jsonSerializer
                    jsonConverter.decodeFromString(
                        CommonApiErrorResponse.serializer(),
                        error.errorBody?.string() ?: ""
                    )
                } catch (ex: IllegalArgumentException) {
                    null
                }
                errorResponse?.errorMessage?.let {
                    DevicesResult.Failed(it)
                } ?: DevicesResult.UnknownError
            }

            is ForbiddenError,
            is NotFoundError,
            is HttpErrorResponse -> DevicesResult.UnknownError
        }
    }

}
