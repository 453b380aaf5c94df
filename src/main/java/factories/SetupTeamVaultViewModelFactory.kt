/*
 * Builds SetupTeamVaultEntitiesToShareScreenViewModel from the colleague count, shared-credentials
 * flag and optional caller feature given to the constructor, passing them on unchanged.
 */
package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultEntitiesToShareScreenViewModel

/** Makes the team vault setup's entities-to-share view model from the screen's arguments. */
class SetupTeamVaultViewModelFactory(
    private val invitedColleaguesCount: Int,
    private val isSharedCredentials: Boolean,
    private val callerFeature: String?,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored, so every request gets this view model; the cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SetupTeamVaultEntitiesToShareScreenViewModel(invitedColleaguesCount, isSharedCredentials, callerFeature) as T
}
