/*
 * Asks the sync API to send the backup-and-sync promo email and reduces the outcome to a
 * PromoEmailResult. sendPromoEmail itself handles a missing client, I/O failures and thrown
 * exceptions. A non-2xx response is turned into an ApiError by KeyResponseMapper and then
 * classified by mapErrorToResult, which pulls out a server message or a retry delay where one is
 * present.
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
import java.io.IOException
import kotlinx.coroutines.withContext

/**
 * Отправляет промо-письмо backup&sync через авторизованный API-клиент.
 * Ошибочные ответы мапятся на результаты в [mapErrorToResult].
 */
class PromoEmailSender(
    private val apiClientFactory: SyncRestApiClientFactory,
) {

    sealed class PromoEmailResult {
        object SuccessResult : PromoEmailResult() {
            override fun toString(): String = "Success"

            override fun hashCode(): Int = 1863488568
        }

        object NetworkErrorResult : PromoEmailResult() {
            override fun toString(): String = "NetworkError"

            override fun hashCode(): Int = 1118812517
        }

        data class ErrorResult(val exception: Exception) : PromoEmailResult() {
            override fun toString(): String = "Error(exception=$exception)"
        }

        object UnknownErrorResult : PromoEmailResult() {
            override fun toString(): String = "UnknownError"

            override fun hashCode(): Int = -180987703
        }

        data class FailedResult(val message: String) : PromoEmailResult() {
            override fun toString(): String = "Failed(message=$message)"
        }

        data class ThrottlingErrorResult(val seconds: Int) : PromoEmailResult() {
            override fun toString(): String = "ThrottlingError(seconds=$seconds)"
        }
    }

    suspend fun sendPromoEmail(): PromoEmailResult {
        // Without an authenticated client nothing is sent and the result is UnknownErrorResult.
        val syncRestApi = apiClientFactory.createAuthenticatedRestApiClient()
            ?: return PromoEmailResult.UnknownErrorResult

        return try {
            // The request runs on the IO dispatcher taken from ServiceLocator.instance, read at
            // call time, rather than on an injected one.
            val response = withContext(ServiceLocator.instance.ioDispatcher) {
                syncRestApi.sendBackUpAndSyncPromoEmail()
            }
            when {
                response.isSuccessful -> PromoEmailResult.SuccessResult
                else -> mapErrorToResult(KeyResponseMapper.toApiError(response))
            }
        } catch (e: IOException) {
            // Checked before the general Exception branch, which wraps any other failure together
            // with its exception in ErrorResult.
            PromoEmailResult.NetworkErrorResult
        } catch (e: Exception) {
            PromoEmailResult.ErrorResult(e)
        }
    }

    /**
     * The when has no else branch, so it must cover every ApiError kind; a new subtype fails to
     * compile until it is handled here.
     */
    private fun mapErrorToResult(apiError: ApiError): PromoEmailResult = when (apiError) {
        is BadRequestError -> {
            // FailedResult needs a parsed response that has an error message; otherwise the result
            // is UnknownErrorResult.
            apiError.response?.errorMessage?.let { PromoEmailResult.FailedResult(message = it) }
                ?: PromoEmailResult.UnknownErrorResult
        }

        is ClientErrorResponse -> apiError.retryAfterSeconds()?.let {
            // Throttling is reported only when retryAfterSeconds gives a value, e.g. 30 becomes
            // ThrottlingErrorResult(seconds = 30).
            PromoEmailResult.ThrottlingErrorResult(seconds = it)
        } ?: PromoEmailResult.UnknownErrorResult

        is CertificateKeyModel -> {
            // A missing body becomes an empty string. Empty or malformed JSON makes the decoder
            // throw IllegalArgumentException, which yields a null message and so
            // UnknownErrorResult.
            val errorMessage = try {
                ServiceLocator
                    .instance
                    .jsonSerializer
                    .decodeFromString(
                        deserializer = CommonApiErrorResponse.serializer(),
                        string = apiError.errorBody()?.string().orEmpty(),
                    )
                    .errorMessage
            } catch (_: IllegalArgumentException) {
                null
            }
            errorMessage?.let { PromoEmailResult.FailedResult(message = it) }
                ?: PromoEmailResult.UnknownErrorResult
        }

        is ForbiddenError, is NotFoundError, is HttpErrorResponse -> {
            // These kinds carry nothing this class extracts, so they map straight to
            // UnknownErrorResult.
            PromoEmailResult.UnknownErrorResult
        }
    }
}
