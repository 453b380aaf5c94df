package com.server.auditor.ssh.client.interactors

import app.team.sync.IndividualTrialRepository
import app.team.sync.IndividualTrialRepository.IndividualTrialResult

/**
 * Asks the cloud for the individual (14-day) trial offered at the end of the introductory offer
 * survey and on the free-for-students screen.
 */
class StudentOfferInteractor(
    private val individualTrialRepository: IndividualTrialRepository,
) {

    sealed class Result {
        /** The trial is granted to the account. */
        data object Success : Result()

        /** The server refuses the trial for this account. */
        data object Declined : Result()

        /** The server could not grant it now. */
        data object Unavailable : Result()

        /** The request did not reach the server. */
        data object Failed : Result()
    }

    suspend fun activateFreeTrial(): Result =
        when (individualTrialRepository.fetchIndividualTrial()) {
            IndividualTrialResult.Success -> Result.Success
            IndividualTrialResult.RestrictedError -> Result.Declined
            IndividualTrialResult.NetworkError -> Result.Failed
            IndividualTrialResult.UnknownError,
            is IndividualTrialResult.Error -> Result.Unavailable
        }
}
