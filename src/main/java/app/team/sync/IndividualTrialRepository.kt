/*
 * Asks the server for an individual trial subscription and turns every outcome into an
 * IndividualTrialResult. fetchIndividualTrial gets an authenticated client and sends the request
 * on the injected dispatcher. A non-successful response becomes an ApiError through
 * KeyResponseMapper, and the private map extension reduces it to RestrictedError or UnknownError.
 * Transport IOExceptions become NetworkError, coroutine cancellation is rethrown, and any other
 * exception is wrapped in Error.
 */
package app.team.sync

import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.CertificateKeyModel
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ForbiddenError
import com.server.auditor.ssh.client.models.HttpErrorResponse
import com.server.auditor.ssh.client.models.KeyResponseMapper
import com.server.auditor.ssh.client.models.NotFoundError
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException
import app.team.sync.IndividualTrialRepository.IndividualTrialResult.Error
import app.team.sync.IndividualTrialRepository.IndividualTrialResult.NetworkError
import app.team.sync.IndividualTrialRepository.IndividualTrialResult.RestrictedError
import app.team.sync.IndividualTrialRepository.IndividualTrialResult.Success
import app.team.sync.IndividualTrialRepository.IndividualTrialResult.UnknownError

/**
 * Requests an individual trial subscription for the authenticated account.
 */
class IndividualTrialRepository(
    private val apiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    /**
     * Error wraps any non-IO, non-cancellation exception thrown while creating or sending the request.
     */
    sealed class IndividualTrialResult {
        data object Success : IndividualTrialResult()

        /**
         * Returned only when the error response maps to ForbiddenError.
         */
        data object RestrictedError : IndividualTrialResult()

        data object NetworkError : IndividualTrialResult()

        /**
         * Covers both a missing authenticated client and every mapped error other than
         * ForbiddenError.
         */
        data object UnknownError : IndividualTrialResult()

        data class Error(val exception: Exception) : IndividualTrialResult()
    }

    suspend fun fetchIndividualTrial(): IndividualTrialResult {
        // When no authenticated client can be created, the request is never sent.
        val api = apiClientFactory.createAuthenticatedRestApiClient() ?: return UnknownError
        return try {
            val response = withContext(networkDispatcher) {
                api.requestIndividualTrialSubscription()
            }
            if (response.isSuccessful) {
                Success
            } else {
                KeyResponseMapper.toApiError(response).map()
            }
        } catch (cause: IOException) {
            NetworkError
        } catch (cancellation: CancellationException) {
            // This handler must stay ahead of the Exception handler below; otherwise cancellation
            // would be reported as Error and the caller's coroutine would not stop.
            throw cancellation
        } catch (unexpectedException: Exception) {
            Error(unexpectedException)
        }
    }

    /**
     * Every ApiError subtype is listed with no else branch, so a new subtype needs its own
     * decision here before the when expression compiles.
     */
    private fun ApiError.map(): IndividualTrialResult = when (this) {
        is ForbiddenError -> RestrictedError
        is BadRequestError,
        is ClientErrorResponse,
        is CertificateKeyModel,
        is NotFoundError,
        is HttpErrorResponse,
        -> UnknownError
    }
}
