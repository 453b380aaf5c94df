package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import app.navigation.events.NavigationEvent
import app.subscription.TeamPendingActionStore
import app.team.sync.AccountSyncPreferences
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation
import com.server.auditor.ssh.client.synchronization.api.models.user.CreateTeamTrialRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Creates the team (named [teamName], inviting [invites]) on a team trial as soon as it is built,
 * then sends the user to the trial-started screen, or closes the flow when no success screen is
 * wanted; any failure leads to the oops screen, from which the request can be retried.
 */
class EndOfTrialCreateTeamTrialProgressViewModel(
    private val teamName: String,
    private val invites: List<TeamMemberInvitation>,
    private val isNeedCreateTeam: Boolean,
    private val isNeedShowSuccessScreen: Boolean,
) : ViewModel() {

    private val _screenActionFlow = Channel<NavigationEvent>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    init {
        createTeamTrial()
    }

    /** Stores the account and the new team that the team trial's answer holds. */
    private val accountSyncPreferences = AccountSyncPreferences(
        ServiceLocator.ioDispatcher,
        TermiusStorage.getInstance(),
        Analytics.getInstance(),
        TeamPendingActionStore(ServiceLocator.profileStore),
    )

    fun onRetryLastRequest() = createTeamTrial()

    fun onBackPressed() {
        // The request is under way; back does not leave the progress screen.
        viewModelScope.launch { }
    }

    private fun createTeamTrial() {
        viewModelScope.launch {
            val until = if (isNeedCreateTeam) requestTeamTrial() else Calendar.getInstance()
            _screenActionFlow.send(
                when {
                    until == null -> NavigationEvent.Oops
                    isNeedShowSuccessScreen -> NavigationEvent.Started(until)
                    else -> NavigationEvent.Finish
                }
            )
        }
    }

    /** Until when the created team's trial runs, or null when the team could not be created. */
    private suspend fun requestTeamTrial(): Calendar? = try {
        val api = ServiceLocator.syncApiClientFactory.createAuthenticatedRestApiClient()
        val response = api?.let {
            withContext(ServiceLocator.ioDispatcher) {
                it.createTeamTrial(CreateTeamTrialRequest(teamName, invites.map { invite -> invite.email }))
            }
        }
        response?.body()?.takeIf { response.isSuccessful }?.let { created ->
            created.account?.let {
                accountSyncPreferences.saveAccountDetails(it)
                accountSyncPreferences.saveAccountFeatures(it)
            }
            accountSyncPreferences.saveTeam(created)
            // The rest of the new team (its id, subscription and vault) comes with a full sync, as after sign-in.
            ServiceLocator.syncServiceHelper.startFullSync()
        }
        response?.body()?.trial?.takeIf { response.isSuccessful }?.let { trial ->
            Calendar.getInstance().apply {
                time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .parse(trial.validUntil)!!
            }
        }
    } catch (cause: Exception) {
        null
    }
}
