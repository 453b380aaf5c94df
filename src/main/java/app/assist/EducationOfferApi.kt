package app.assist

import com.server.auditor.ssh.client.synchronization.api.models.GitHubStudentCheckResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

/** Asks the cloud whether the account's linked GitHub account is a verified student's. */
class EducationOfferApi(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    /** Null without a signed-in account; throws what the transport throws. */
    suspend fun checkGitHubStudent(): Response<GitHubStudentCheckResponse>? {
        val api = restApiClientFactory.createAuthenticatedRestApiClient() ?: return null
        return withContext(networkDispatcher) { api.checkGitHubStudentOffer() }
    }
}
