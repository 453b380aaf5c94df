/*
 * Turns one authenticated request for the migration code into a closed set of results, so callers
 * branch on the result and no exception leaves requestCode. A missing client, an HTTP reply and a
 * transport or parsing failure each map to their own case.
 */
package com.server.auditor.ssh.client.app.repo

import app.di.ServiceLocator
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.IOException

/**
 * Asks the service to mail the signed-in account the code its encryption migration needs. A sent
 * code comes with the server's time and when the next one may be asked for; a throttled request
 * says the wait in its text; a refused one gives the server's detail.
 */
class NewCryptoCodeRepo(
    private val apiClientFactory: SyncRestApiClientFactory = ServiceLocator.syncApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher = ServiceLocator.ioDispatcher,
    private val json: Json = ServiceLocator.jsonSerializer,
) {
    @Serializable
    data class CodeResponse(
        @SerialName("now") val now: String,
        @SerialName("next_retry_available_at") val nextRetryAvailableAt: String,
    )

    @Serializable
    data class ErrorDetailResponse(@SerialName("detail") val detail: String = "")

    sealed class CodeRequestResult {
        data class RetryLater(val value: CodeResponse) : CodeRequestResult()
        data class TextRetry(val value: String) : CodeRequestResult()
        data class ErrorDetail(val value: ErrorDetailResponse) : CodeRequestResult()
        data object NetworkError : CodeRequestResult()
        data class UnexpectedError(val value: Throwable) : CodeRequestResult()
    }

    /**
     * Every path returns a result: with no authenticated client it fails at once as
     * UnexpectedError and makes no network call.
     */
    suspend fun requestCode(): CodeRequestResult {
        val client = apiClientFactory.createAuthenticatedRestApiClient()
            ?: return CodeRequestResult.UnexpectedError(IllegalStateException("No API key"))
        return try {
            val response = withContext(networkDispatcher) { client.requestNewCryptoCode() }
            val body = response.body()
            when {
                // Success needs both a 2xx status and a parsed body. A 2xx reply with no body
                // falls to the error branch instead, where decoding an empty string throws and
                // ends as UnexpectedError.
                response.isSuccessful && body != null -> CodeRequestResult.RetryLater(body)
                else -> {
                    val error = response.errorBody()?.string().orEmpty()
                    // A JSON error body without a "detail" key still decodes, with detail set to
                    // "".
                    val detail = json.decodeFromString(ErrorDetailResponse.serializer(), error)
                    // A 429 keeps only the detail text as TextRetry; any other failing status,
                    // such as 400 or 403, keeps the whole decoded object.
                    if (response.code() == 429) CodeRequestResult.TextRetry(detail.detail)
                    else CodeRequestResult.ErrorDetail(detail)
                }
            }
        } catch (e: IOException) {
            CodeRequestResult.NetworkError
        } catch (e: Exception) {
            CodeRequestResult.UnexpectedError(e)
        }
    }
}
