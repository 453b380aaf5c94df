/*
 * Asks the server to email a code to an address, passing a recaptcha token, and folds every
 * outcome into the sealed Result. The call runs on the injected network dispatcher. A successful
 * response becomes Success. A failed response goes through KeyResponseMapper and then toResult. A
 * thrown IOException becomes NetworkError, and any other thrown Exception becomes Error.
 */
package com.server.auditor.ssh.client.ui.auth.signup.data

import androidx.annotation.Keep
import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.KeyResponseMapper
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException

class TriggerSendEmailCodeRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {
    companion object

    @Keep
    sealed interface Result {
        @Keep data object Success : Result
        @Keep data object UnknownError : Result
        @Keep data object NetworkError : Result
        @Keep data object RecaptchaRequired : Result
        @Keep data object UnexpectedError : Result
        @Keep data class ThrottledError(val seconds: Int) : Result
        @Keep data class BadRequestMessage(val message: String) : Result
        @Keep data class Failed(val responseCode: Int, val errorBody: String) : Result
        @Keep data class Error(val exception: Exception) : Result
    }

    suspend fun sendEmailCode(email: String, recaptchaToken: String): Result {
        // The client is created outside the try, so a failure here reaches the caller instead of
        // becoming a Result.
        val restApiClient = restApiClientFactory.createRegularRestApiClient()
        return try {
            val response = withContext(networkDispatcher) {
                restApiClient.triggerSendEmailCode(TriggerSendEmailCodeRequest(email, recaptchaToken))
            }

            if (response.isSuccessful) {
                Result.Success
            } else {
                toResult(KeyResponseMapper.map(response))
            }
        } catch (e: IOException) {
            Result.NetworkError
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Dispatches on the ApiError subtype. Any subtype other than the two handled becomes Failed
     * with a generated message, e.g. code 500 gives "Unexpected error code: 500".
     */
    private fun toResult(apiError: ApiError): Result = when (apiError) {
        is BadRequestError -> {
            // Try to parse the error body as a send-email-code bad request
            val errorBody = try {
                ServiceLocator.instance.jsonSerializer.decodeFromString(
                    SendEmailCodeBadRequest.serializer(),
                    apiError.errorBody?.string().orEmpty()
                )
            } catch (error: IllegalArgumentException) {
                null
            }

            when {
                errorBody != null -> {
                    // Any non-null recaptchaRequired value, even false, yields RecaptchaRequired.
                    // Only null leads to the email message, with a fixed default when emailError
                    // is absent.
                    when (errorBody.recaptchaRequired) {
                        null -> Result.BadRequestMessage(errorBody.emailError ?: "Enter a valid email address.")
                        else -> Result.RecaptchaRequired
                    }
                }
                else -> Result.Failed(apiError.code, apiError.errorBody?.string().orEmpty())
            }
        }

        is ClientErrorResponse -> {
            val retryAfter = apiError.retryAfter()
            val message = apiError.errorMessage
            // Throttling wins over a message: retryAfter 30 gives ThrottledError(30) even if
            // errorMessage is set. A null or blank message gives UnexpectedError.
            when {
                retryAfter != null -> Result.ThrottledError(retryAfter)
                !message.isNullOrBlank() -> Result.Failed(apiError.code, message)
                else -> Result.UnexpectedError
            }
        }
        else -> Result.Failed(apiError.code, "Unexpected error code: ${apiError.code}")
    }
}
