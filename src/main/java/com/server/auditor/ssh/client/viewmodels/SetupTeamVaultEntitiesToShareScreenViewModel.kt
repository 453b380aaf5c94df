/*
 * Lists the personal vault's undeleted entities in eight sections, lets the user pick items in
 * each section and moves the picked ones into the team vault. Loading runs once from init on the
 * IO dispatcher and fills uiState. Toggles change only the selection map. A share saves on IO and
 * reports through navigationEvent, either the success screen with what was moved or the internal
 * error screen. The isLoading flag covers both phases, so sharing is blocked until the sections
 * are loaded and while a share runs.
 */
package com.server.auditor.ssh.client.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.models.NavigationEvent
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType.Groups
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType.Hosts
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType.Identities
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType.KnownHosts
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType.PortForwardings
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType.SnippetPackages
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType.Snippets
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType.SshKeys
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The team vault setup's step that lists the personal vault's entities by section; the selected
 * ones move into the team vault (each takes the team vault's key and sharing flag and is saved
 * again, as VaultMoveStrategy moves entities; hosts and groups take the credentials mode of the
 * setup's credentials step) and the setup goes on to its success screen.
 */
class SetupTeamVaultEntitiesToShareScreenViewModel(
    private val invitedColleaguesCount: Int,
    private val isSharedCredentials: Boolean,
    private val callerFeature: String?,
) : ViewModel() {

    /**
     * The step is picked once, at creation, from the invite count.
     */
    sealed class Step {
        /** The setup came through the invites: the third of three steps. */
        data object StepOne : Step()

        /** The second of two steps. */
        data object StepTwo : Step()
    }

    /**
     * selectedItems maps a section's index in sections to the indexes of its chosen items within
     * that section's items, both as loaded.
     */
    data class ViewState(
        val sections: List<SetupTeamVaultShareEntitiesSectionType>,
        val selectedItems: Map<Int, Set<Int>>,
        val isLoading: Boolean,
        val step: Step,
    ) {
        companion object {
            /** The $changed bits the screen passes with a state: none known stable. */
            @JvmField
            val stableBits = 0
        }
    }

    /**
     * The screen starts in the loading state with no sections; with 2 invited colleagues the step
     * is StepOne, with 0 it is StepTwo.
     */
    private val _uiState = MutableStateFlow(
        ViewState(emptyList(), emptyMap(), true, if (invitedColleaguesCount > 0) Step.StepOne else Step.StepTwo)
    )
    val uiState: StateFlow<ViewState> = _uiState

    private val events = MutableSharedFlow<NavigationEvent>()
    /**
     * The flow has no replay, so an event emitted while nothing collects is not delivered later.
     */
    val navigationEvent: SharedFlow<NavigationEvent> = events.asSharedFlow()

    init {
        viewModelScope.launch {
            // Only the database reads run off the main thread; the state update runs back in the
            // view model's scope.
            val sections = withContext(Dispatchers.IO) { loadPersonalSections() }
            _uiState.update { it.copy(sections = sections, isLoading = false) }
        }
    }

    private fun loadPersonalSections(): List<SetupTeamVaultShareEntitiesSectionType> {
        val provider = RepositoryProvider.getInstance()
        // Keeps the items not marked deleted whose vault key id counts as personal, in the
        // adapter's order, which is the order item indexes refer to.
        fun <T : SyncableModel> personal(adapter: DbAdapterAbstract<T>): List<T> =
            adapter.getItemListWhichNotDeleted().filter { VaultUtils.isPersonalVault(it.vaultKeyId) }
        // This order fixes the section indexes that selectedItems and moveSelected rely on.
        return listOf(
            Groups(personal(provider.getGroupDBAdapter())),
            Hosts(personal(provider.getHostDBAdapter())),
            Snippets(personal(provider.getSnippetDBAdapter())),
            SnippetPackages(personal(provider.getSnippetPackageDBAdapter())),
            PortForwardings(personal(provider.getPFRulesDBAdapter())),
            Identities(personal(provider.getIdentityDBAdapter())),
            SshKeys(personal(provider.getSshKeyDBAdapter())),
            KnownHosts(personal(provider.getKnownHostsDBAdapter())),
        )
    }

    fun toggleSectionItemSelection(sectionIndex: Int, itemIndex: Int) {
        _uiState.update { state ->
            val selected = state.selectedItems[sectionIndex].orEmpty()
            // For example, with {3} chosen in section 1, toggling item 3 leaves an empty set in
            // the map, which moveSelected treats as nothing chosen.
            val next = if (itemIndex in selected) selected - itemIndex else selected + itemIndex
            state.copy(selectedItems = state.selectedItems + (sectionIndex to next))
        }
    }

    fun onShareButtonClicked() = share()

    fun retryLastRequest() = share()

    fun onBackButtonPressed() {
        viewModelScope.launch { events.emit(NavigationEvent.FinishIfNoBackStack) }
    }

    private fun share() {
        val state = _uiState.value
        // Drops the call while the sections are still loading or a share is running, so a double
        // tap cannot move entities twice.
        if (state.isLoading) return
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // The snapshot taken before the flag was set is what gets moved; any exception thrown
            // by the database work turns into a failed result here.
            val shared = runCatching { withContext(Dispatchers.IO) { moveSelected(state) } }
            _uiState.update { it.copy(isLoading = false) }
            val sections = shared.getOrNull()
            // On success, the invite count and the moved sections go on to
            // SetupTeamVaultSuccessViewModel.
            if (sections == null) {
                events.emit(NavigationEvent.NavigateToInternalError)
            } else {
                events.emit(NavigationEvent.NavigateToSuccess(invitedColleaguesCount, sections))
            }
        }
    }

    /** Moves the selected entities into the team vault; the sections of those moved. */
    private fun moveSelected(state: ViewState): List<SetupTeamVaultShareEntitiesSectionType> {
        val provider = RepositoryProvider.getInstance()
        val target = VaultKeyId.team()
        val credentialsMode = if (isSharedCredentials) "credentials_sharing" else "no_credentials_sharing"
        // For each item, this retargets its vault key, sets the flags and saves it by local id;
        // only items whose save changed at least one row stay in the returned list.
        fun <T : SyncableModel> move(adapter: DbAdapterAbstract<T>, items: List<T>): List<T> = items.filter { model ->
            model.vaultKeyId = target
            // The sharing flag comes from the same personal-vault test that loading uses, applied
            // to the target key.
            model.isShared = !VaultUtils.isPersonalVault(target)
            // Hosts and groups take the credentials mode picked in the setup's credentials step.
            when (model) {
                is HostDBModel -> model.credentialsMode = credentialsMode
                is GroupDBModel -> model.credentialsMode = credentialsMode
            }
            adapter.editByLocalId(model.idInDatabase, model) > 0
        }
        // Sections are walked by index so that the index matches the keys of selectedItems. A
        // section is left out when nothing in it was chosen or no save in it succeeded. For
        // example, {0:{2,0}, 3:{}} moves groups 0 and 2 and omits section 3.
        return state.sections.mapIndexedNotNull { index, section ->
            val chosen = state.selectedItems[index].orEmpty().sorted()
            if (chosen.isEmpty()) return@mapIndexedNotNull null
            when (section) {
                is Groups -> Groups(move(provider.getGroupDBAdapter(), chosen.map { section.items[it] }))
                is Hosts -> Hosts(move(provider.getHostDBAdapter(), chosen.map { section.items[it] }))
                is Snippets -> Snippets(move(provider.getSnippetDBAdapter(), chosen.map { section.items[it] }))
                is SnippetPackages -> SnippetPackages(move(provider.getSnippetPackageDBAdapter(), chosen.map { section.items[it] }))
                is PortForwardings -> PortForwardings(move(provider.getPFRulesDBAdapter(), chosen.map { section.items[it] }))
                is Identities -> Identities(move(provider.getIdentityDBAdapter(), chosen.map { section.items[it] }))
                is SshKeys -> SshKeys(move(provider.getSshKeyDBAdapter(), chosen.map { section.items[it] }))
                is KnownHosts -> KnownHosts(move(provider.getKnownHostsDBAdapter(), chosen.map { section.items[it] }))
            }.takeIf { it.items.isNotEmpty() }
        }
    }
}
