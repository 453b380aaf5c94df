/*
 * Requests the migration security token through the authenticated API client and turns each
 * outcome, except cancellation, into a [Result]. Transport exceptions are mapped before the
 * response is read. A successful response must carry a non-empty token. Any other response has its
 * error body decoded as ErrorResponse and is classified by status code and error code.
 */
package com.server.auditor.ssh.client.repositories.auth

import app.di.ServiceLocator
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.IOException

/**
 * The encryption migration's security token: the service gives one for the SHA-256 (hex) of the
 * account's password, which it holds for the old encryption.
 */
class MigrationSecurityTokenApiRepository(
    private val apiClientFactory: SyncRestApiClientFactory = ServiceLocator.syncApiClientFactory,
    private val ioDispatcher: CoroutineDispatcher = ServiceLocator.ioDispatcher,
    private val json: Json = ServiceLocator.jsonSerializer,
) {
    @Serializable
    data class TokenRequest(@SerialName("password_hash") val passwordHash: String)

    @Serializable
    data class TokenResponse(@SerialName("token") val token: String = "")

    @Serializable
    data class ErrorResponse(@SerialName("detail") val detail: String = "", @SerialName("code") val code: String = "")

    sealed class Result {
        data class Success(val token: String) : Result()
        data class ServerError(val message: String) : Result()
        data class Throttled(val seconds: Int) : Result()
        data class Failure(val error: Throwable) : Result()
        data object NetworkError : Result()
        data object CryptoExpired : Result()
        data object NoSecret : Result()
        data object UnexpectedError : Result()
        data class InvalidPassword(val message: String) : Result()
    }

    suspend fun requestSecurityToken(passwordHash: String): Result {
        // With no authenticated client available, the request is never sent and the call reports
        // UnexpectedError.
        val client = apiClientFactory.createAuthenticatedRestApiClient() ?: return Result.UnexpectedError
        val response = try {
            withContext(ioDispatcher) { client.obtainMigrationSecurityToken(TokenRequest(passwordHash)) }
        } catch (e: IOException) {
            return Result.NetworkError
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.Failure(e)
        }
        val body = response.body()
        if (response.isSuccessful) {
            // A 2xx with a missing body, or with the default empty token (the field defaults to
            // ""), counts as UnexpectedError, not Success.
            return if (body != null && body.token.isNotEmpty()) Result.Success(body.token) else Result.UnexpectedError
        }
        // An empty or unparseable error body falls back to ErrorResponse(), whose empty detail and
        // code match none of the code checks below.
        val error = runCatching { json.decodeFromString(ErrorResponse.serializer(), response.errorBody()?.string().orEmpty()) }
            .getOrDefault(ErrorResponse())
        return when {
            response.code() == 429 -> Result.Throttled(response.headers()["Retry-After"]?.toIntOrNull() ?: 0)
            error.code == "crypto_expired" -> Result.CryptoExpired
            error.code == "no_secret" -> Result.NoSecret
            response.code() == 400 -> Result.InvalidPassword(error.detail)
            // A 503 with no detail becomes ServerError("Error 503"); 4xx codes other than 400 and
            // 429 fall to UnexpectedError.
            response.code() >= 500 -> Result.ServerError(error.detail.ifEmpty { "Error ${response.code()}" })
            else -> Result.UnexpectedError
        }
    }
}
