/*
 * Builds an authenticated client, sends the recovery request on the IO dispatcher and turns every
 * outcome into a Result. A thrown IOException becomes NetworkError and other exceptions Failure. A
 * success with a body becomes Success, and an error is sorted by its status and by the code field
 * of its JSON body.
 */
package com.server.auditor.ssh.client.repositories.auth

import app.di.ServiceLocator
import com.server.auditor.ssh.client.synchronization.api.models.password.DevicePasswordRecoveryRequest
import com.server.auditor.ssh.client.synchronization.api.models.password.DevicePasswordRecoveryResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.IOException

/** Sets a new password for the signed-in account from this device (the migration's forgot-password way). */
class DevicePasswordRecoveryApiRepo(
    private val apiClientFactory: SyncRestApiClientFactory = ServiceLocator.syncApiClientFactory,
    private val ioDispatcher: CoroutineDispatcher = ServiceLocator.ioDispatcher,
    private val json: Json = ServiceLocator.jsonSerializer,
) {
    /**
     * Both fields default to empty, so a body without them, or one that fails to decode, falls
     * through to the status checks.
     */
    @Serializable
    data class ErrorResponse(@SerialName("detail") val detail: String = "", @SerialName("code") val code: String = "")

    sealed class Result {
        data class Success(val response: DevicePasswordRecoveryResponse) : Result()
        data class Failure(val error: Throwable) : Result()
        data class Throttled(val seconds: Int) : Result()
        data class BadRequest(val message: String) : Result()
        data class ServerError(val message: String) : Result()
        data object InvalidCode : Result()
        data object ExpiredCode : Result()
        data object UnexpectedError : Result()
        data object NetworkError : Result()
    }

    suspend fun recoverPassword(request: DevicePasswordRecoveryRequest): Result {
        // Without a signed-in client no request is sent.
        val client = apiClientFactory.createAuthenticatedRestApiClient() ?: return Result.UnexpectedError
        val response = try {
            withContext(ioDispatcher) { client.recoverDevicePassword(request) }
        } catch (e: IOException) {
            return Result.NetworkError
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops instead of reporting Failure.
            throw e
        } catch (e: Exception) {
            return Result.Failure(e)
        }
        val body = response.body()
        if (response.isSuccessful) return if (body != null) Result.Success(body) else Result.UnexpectedError
        val error = runCatching { json.decodeFromString(ErrorResponse.serializer(), response.errorBody()?.string().orEmpty()) }
            .getOrDefault(ErrorResponse())
        return when {
            // 429 wins over any body, and the code field is read before the 400 check, so a 400
            // with expired_code gives ExpiredCode. A 400 with another code gives BadRequest with
            // the detail, and a 503 without detail gives ServerError("Error 503").
            response.code() == 429 -> Result.Throttled(response.headers()["Retry-After"]?.toIntOrNull() ?: 0)
            error.code == "invalid_code" -> Result.InvalidCode
            error.code == "expired_code" -> Result.ExpiredCode
            response.code() == 400 -> Result.BadRequest(error.detail)
            response.code() >= 500 -> Result.ServerError(error.detail.ifEmpty { "Error ${response.code()}" })
            else -> Result.UnexpectedError
        }
    }
}
