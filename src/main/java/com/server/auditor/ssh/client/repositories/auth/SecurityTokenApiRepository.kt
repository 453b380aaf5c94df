/*
 * Sends the password hash through the regular API client on the IO dispatcher and maps the
 * response to a SecurityTokenResult. A 2xx must carry a non-empty token, and 429 reads
 * Retry-After. For 400, 401 and 403 the error body is decoded for a message. The remaining codes
 * split at 500 into server and unexpected errors.
 */
package com.server.auditor.ssh.client.repositories.auth

import app.di.ServiceLocator
import com.server.auditor.ssh.client.synchronization.api.models.CommonBadRequestResponse
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.ObtainSecurityTokenRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.IOException

/**
 * Asks the cloud service for a security token (what account changes such as the email's want)
 * with the hash of the account's password, before any credentials are kept on the device: the
 * request goes without them. Every outcome comes back as a [SecurityTokenResult].
 */
class SecurityTokenApiRepository(
    private val syncRestApiClientFactory: SyncRestApiClientFactory,
    private val ioDispatcher: CoroutineDispatcher,
    private val jsonSerializer: Json = ServiceLocator.jsonSerializer,
) {
    sealed class SecurityTokenResult {
        data class Success(val token: String) : SecurityTokenResult()
        data object NetworkError : SecurityTokenResult()
        data object EmptyResponse : SecurityTokenResult()
        data class UnexpectedError(val code: Int) : SecurityTokenResult()
        data class Throttled(val seconds: Int) : SecurityTokenResult()
        data object BadRequest : SecurityTokenResult()
        data class ServerError(val code: Int) : SecurityTokenResult()
        /** The service refused the password: its reason as the message. */
        data class Failure(val title: String, val message: String) : SecurityTokenResult()
        data object InvalidResponse : SecurityTokenResult()
    }

    suspend fun fetchSecurityToken(passwordHash: String): SecurityTokenResult {
        val response = try {
            withContext(ioDispatcher) {
                syncRestApiClientFactory.createRegularRestApiClient().obtainSecurityToken(ObtainSecurityTokenRequest(passwordHash))
            }
        } catch (e: IOException) {
            // Only IO and serialization failures are mapped here; any other exception,
            // cancellation included, reaches the caller.
            return SecurityTokenResult.NetworkError
        } catch (e: SerializationException) {
            // Raised when a response body cannot be decoded into the expected model.
            return SecurityTokenResult.InvalidResponse
        }
        if (response.isSuccessful) {
            val token = response.body()?.token ?: return SecurityTokenResult.EmptyResponse
            return if (token.isEmpty()) SecurityTokenResult.EmptyResponse else SecurityTokenResult.Success(token)
        }
        val code = response.code()
        return when {
            // Retry-After "30" gives Throttled(30); a missing or non-numeric value gives
            // Throttled(0).
            code == 429 -> SecurityTokenResult.Throttled(response.headers()["Retry-After"]?.toIntOrNull() ?: 0)
            code == 400 || code == 401 || code == 403 -> {
                val message = try {
                    // SerializationException extends IllegalArgumentException, so a malformed or
                    // empty error body lands in the catch below and ends as BadRequest.
                    jsonSerializer.decodeFromString(CommonBadRequestResponse.serializer(), response.errorBody()?.string().orEmpty()).errorMessage
                } catch (e: IllegalArgumentException) {
                    null
                }
                // A non-empty errorMessage becomes Failure with an empty title; a missing or empty
                // one gives BadRequest.
                if (message.isNullOrEmpty()) SecurityTokenResult.BadRequest else SecurityTokenResult.Failure("", message)
            }
            // Any status of 500 or above is ServerError(code); the rest, e.g. 404, becomes
            // UnexpectedError(404).
            code >= 500 -> SecurityTokenResult.ServerError(code)
            else -> SecurityTokenResult.UnexpectedError(code)
        }
    }
}
