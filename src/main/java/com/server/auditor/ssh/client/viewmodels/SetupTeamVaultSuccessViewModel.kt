/*
 * Chooses once, at creation, which result the setup's last screen shows; the state never changes
 * after that.
 */
package com.server.auditor.ssh.client.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The team vault setup's last screen: what the setup did, the entities it shared or the colleagues it invited. */
class SetupTeamVaultSuccessViewModel(
    invitedColleaguesCount: Int,
    sharedEntities: List<SetupTeamVaultShareEntitiesSectionType>,
) : ViewModel() {

    sealed class UiState {
        /**
         * Nothing was shared and nobody was invited.
         */
        data object Initial : UiState()
        data class ColleaguesInvited(val invitedCount: Int) : UiState()
        data class EntitiesShared(val sharedEntities: List<SetupTeamVaultShareEntitiesSectionType>) : UiState()
    }

    val uiState: StateFlow<UiState> = MutableStateFlow(
        when {
            // Shared entities take precedence over invites: 3 invited colleagues plus a non-empty
            // shared list gives EntitiesShared, and neither of the two gives Initial.
            sharedEntities.isNotEmpty() -> UiState.EntitiesShared(sharedEntities)
            invitedColleaguesCount > 0 -> UiState.ColleaguesInvited(invitedColleaguesCount)
            else -> UiState.Initial
        }
    )
}
