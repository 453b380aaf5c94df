package com.server.auditor.ssh.client.interactors

import app.assist.EducationOfferApi
import com.server.auditor.ssh.client.synchronization.api.models.GitHubStudentCheckResponse

/** The GitHub Student Developer Pack offer: whether the account can have the app free of charge. */
class EducationOfferInteractor(
    private val educationOfferApi: EducationOfferApi,
) {

    sealed class Result {
        /** The linked GitHub account is a verified student's: the offer is the account's. */
        data class Granted(val response: GitHubStudentCheckResponse) : Result()

        /** No verified student behind the account yet: a GitHub account has to be linked. */
        data object NotEligible : Result()

        /** The server answered but could not complete the check. */
        data object Completed : Result()

        /** The request failed on the way. */
        data class Failed(val exception: Exception) : Result()

        /** No signed-in account to ask for. */
        data object Unavailable : Result()
    }

    suspend fun getEducationOffer(): Result {
        val response = try {
            educationOfferApi.checkGitHubStudent() ?: return Result.Unavailable
        } catch (exception: Exception) {
            return Result.Failed(exception)
        }
        val body = response.body()
        return when {
            !response.isSuccessful || body == null -> Result.Completed
            body.isStudent -> Result.Granted(body)
            else -> Result.NotEligible
        }
    }
}
