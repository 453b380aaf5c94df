/*
 * Posts one customer survey interaction to the sync API and reports whether it went through as a
 * SurveyResult. The interaction is made of an action, an optional rating, a timestamp and optional
 * feedback. A missing client or a non-2xx response gives FailedResult, I/O errors give
 * NetworkErrorResult, and other exceptions are handed back to the caller.
 */
package app.assist

import com.server.auditor.ssh.client.synchronization.api.models.user.CustomerSurveyAction
import com.server.auditor.ssh.client.synchronization.api.models.user.CustomerSurveyPayload
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import app.helpers.DateUtils.formatIsoDateTime
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SurveyInteractionRepository(
    private val apiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    sealed class SurveyResult {
        object SuccessResult : SurveyResult()

        object NetworkErrorResult : SurveyResult()

        data class ErrorResult(val exception: Exception) : SurveyResult() {
            override fun toString(): String = "Error(exception=$exception)"
        }

        object FailedResult : SurveyResult()
    }

    suspend fun postSurveyInteraction(
        action: CustomerSurveyAction,
        rating: Int?,
        date: Date,
        feedback: String?,
    ): SurveyResult {
        // Without an authenticated client nothing is sent and the result is FailedResult.
        val syncRestApi = apiClientFactory.createAuthenticatedRestApiClient()
            ?: return SurveyResult.FailedResult

        return try {
            // Rating and feedback pass through as given, null included; the date is sent as the
            // string formatIsoDateTime produces.
            val payload = CustomerSurveyPayload(
                action = action,
                rateValue = rating,
                date = formatIsoDateTime(date),
                comment = feedback,
            )
            val result = withContext(networkDispatcher) {
                syncRestApi.postCustomerSurveyInteractionData(payload)
            }
            // Any non-2xx status gives FailedResult, and the response body is not read.
            if (result.isSuccessful) SurveyResult.SuccessResult
            else SurveyResult.FailedResult
        } catch (e: IOException) {
            // Caught ahead of the general Exception so I/O problems become NetworkErrorResult
            // instead of ErrorResult.
            SurveyResult.NetworkErrorResult
        } catch (e: Exception) {
            SurveyResult.ErrorResult(exception = e)
        }
    }
}
