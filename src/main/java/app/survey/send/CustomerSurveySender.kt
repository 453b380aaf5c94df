/*
 * Posts a customer survey action through a repository, blocking until it returns, and maps its
 * results onto three SendResult outcomes; cached survey data is cleared on success, and
 * dismissSurvey clears it before posting.
 */
package app.survey.send

import app.assist.SurveyInteractionRepository
import app.assist.SurveyInteractionRepository.SurveyResult
import app.helpers.DateUtils
import app.helpers.identity
import com.server.auditor.ssh.client.interactors.survey.CustomerSurveyCachedDataInteractor
import com.server.auditor.ssh.client.synchronization.api.models.user.CustomerSurveyAction
import kotlinx.coroutines.runBlocking
import logging.Logger

class CustomerSurveySender(
    private val sendCustomerSurveyDataApiRepository: SurveyInteractionRepository,
    private val customerSurveyCachedDataInteractor: CustomerSurveyCachedDataInteractor,
    private val exceptionLogger: Logger
) {
    /**
     * ErrorResult and FailedResult both become Failed, so callers cannot tell them apart.
     */
    sealed class SendResult {
        data object Success : SendResult()
        data object NetworkError : SendResult()
        data object Failed : SendResult()
    }

    /**
     * runBlocking holds the calling thread until the post finishes, so a caller on a thread that
     * must stay responsive stalls for the whole request.
     */
    fun sendSurveyAction(
        surveyAction: CustomerSurveyAction,
        score: Int?,
        timestamp: Long,
        comment: String?
    ): SendResult =
        when (val result = runBlocking {
            sendCustomerSurveyDataApiRepository.postSurveyInteraction(
                surveyAction,
                score,
                DateUtils.dateFromMillis(timestamp),
                comment
            )
        }) {
            SurveyResult.SuccessResult -> {
                customerSurveyCachedDataInteractor.clearCachedData()
                SendResult.Success
            }
            SurveyResult.NetworkErrorResult -> SendResult.NetworkError
            is SurveyResult.ErrorResult -> {
                // Only the error variant carries an exception, so it alone is logged.
                exceptionLogger.logException(result.exception)
                SendResult.Failed
            }
            SurveyResult.FailedResult -> SendResult.Failed
        }.identity()

    fun dismissSurvey(timestamp: Long): SendResult {
        // Cleared before sending, so the cache is emptied even when the dismissal post fails.
        customerSurveyCachedDataInteractor.clearCachedData()
        return sendSurveyAction(
            CustomerSurveyAction.DISMISSED,
            score = null,
            timestamp,
            comment = null
        )
    }
}
