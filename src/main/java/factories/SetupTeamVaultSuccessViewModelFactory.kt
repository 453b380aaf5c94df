/*
 * Builds SetupTeamVaultSuccessViewModel from the invited colleague count and shared entity
 * sections given to the constructor, so these screen arguments reach the view model through
 * ViewModelProvider.
 */
package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType
import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultSuccessViewModel

/** Makes the team vault setup's success view model from the screen's arguments. */
class SetupTeamVaultSuccessViewModelFactory(
    private val invitedColleaguesCount: Int,
    private val sharedEntities: List<SetupTeamVaultShareEntitiesSectionType>,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * create ignores modelClass and returns this view model for any request; the cast to T is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SetupTeamVaultSuccessViewModel(invitedColleaguesCount, sharedEntities) as T
}
