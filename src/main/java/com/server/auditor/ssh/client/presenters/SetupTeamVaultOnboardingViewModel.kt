package com.server.auditor.ssh.client.presenters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.NavigationEvent
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The team vault setup's first step: explains the team vault and starts the setup. Without an
 * account the user signs up first; an account in a team goes on to share the entities; one
 * without a team gets a new vault and invites its colleagues. "Do it later" and back leave.
 */
class SetupTeamVaultOnboardingViewModel @JvmOverloads constructor(
    private val typedEntityToShareIdentifiers: List<TypedEntityIdentifier>,
    private val analyticsFunnelId: String,
    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance(),
) : ViewModel() {

    data class UiState(val isLoading: Boolean, private val entitiesToShare: Boolean) {
        fun hasEntitiesToShare(): Boolean = entitiesToShare
    }

    private val _uiState = MutableStateFlow(UiState(false, typedEntityToShareIdentifiers.isNotEmpty()))
    val uiState: StateFlow<UiState> = _uiState

    private val events = Channel<NavigationEvent>(Channel.BUFFERED)
    val navigationEvent: Flow<NavigationEvent> = events.receiveAsFlow()

    private fun send(event: NavigationEvent) {
        viewModelScope.launch { events.send(event) }
    }

    private fun startSetup() {
        val teamId = termiusStorage.insensitiveKeyValueRepository
            .takeIf { it.contains("team_id") }?.getInt("team_id", 0)
        when {
            !termiusStorage.isLoggedIn() -> send(NavigationEvent.Registration)
            teamId != null -> send(NavigationEvent.CredentialsMode(typedEntityToShareIdentifiers, null))
            else -> send(NavigationEvent.InviteColleagues(isVaultNew = true, teamIdToSwitch = null))
        }
    }

    fun onStartSetupButtonClicked() = startSetup()

    fun onDoItLaterButtonClicked() = send(NavigationEvent.Finish)

    fun onBackButtonPressed() = send(NavigationEvent.Finish)

    /** Signed up from the onboarding: the setup goes on with the new account. */
    fun onAuthenticationSuccess() = startSetup()

    /** The sign-up was left: the onboarding stays. */
    fun onAuthenticationFailed() = Unit
}
