package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.beltetec.GroupPathLoader
import app.di.RepositoryProvider
import app.team.sync2.GetTeamAccessStatusUseCase
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostSortDefaults
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.navigation.ui.compose.ContextAction
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import snippets.DiscardUnsavedChangesDialogState
import storage.VaultRepository
import teamaccess.TeamAccessChecks
import ui.compose.components.ContextActionsState
import vault.VaultAccessState
import vault.VaultsSelectorState

/**
 * The hosts screen's view model: the state of the screen around the list (top bar mode, search,
 * sheets and menus, group breadcrumbs, sort order, the unsaved-changes dialog, the empty state)
 * and the events between the list and the screen. The list itself is loaded by the list
 * fragment for the [listRequest] this model publishes, and reported back with [onListLoaded].
 * Its list state, [HostsScreenState], is what the hosts list builders produce for every
 * hosts/groups list of the app (hosts screen, pickers, new connection and SFTP screens).
 */
class HostsScreenViewModel : ViewModel() {

    /**
     * One built hosts list: its rows ([items]: headers, groups, hosts, recent connections,
     * banners), the search text it was filtered by, the open group (null at the top level),
     * whether the open group's vault may be written to (null at the top level), whether the open
     * group is shared, the selected rows, and the loaded hosts, groups, tags and tag links the
     * rows came from.
     */
    data class HostsScreenState(
        val items: List<HostGroupItem> = emptyList(),
        val query: String = "",
        val groupId: Long? = null,
        val vaultKey: Boolean? = null,
        val isSharedFolder: Boolean = false,
        val selectedItems: List<HostGroupItem> = emptyList(),
        val allHosts: List<Host> = emptyList(),
        val allGroups: List<GroupDBModel> = emptyList(),
        val tags: List<TagDBModel> = emptyList(),
        val tagHosts: List<TagHostDBModel> = emptyList(),
        // The hosts a multi-select picker has checked.
        val selectedHostIds: List<Long> = emptyList(),
    )

    /** What the screen asks of the list: a top bar action, inviting a team member, connecting. */
    sealed class ComposeAction {
        data class ActionItemClick(val index: Int) : ComposeAction()
        data object InviteTeamMember : ComposeAction()
        data object ConnectClick : ComposeAction()
    }

    /** The list to show: the open group, the search text and the order. */
    data class ListRequest(
        val groupId: Long?,
        val query: String,
        val sortType: TermiusSortType,
        val generation: Int,
    )

    companion object {
        /** The instance of the current activity; set by the hosts screen on each composition. */
        @JvmStatic
        var composeViewModel: HostsScreenViewModel? = null
    }

    private val groupPathLoader by lazy {
        GroupPathLoader(RepositoryProvider.getInstance().getGroupDBAdapter())
    }

    private val _fragmentActions = Channel<HostsScreenEvent>(Channel.BUFFERED)
    val fragmentActions: Flow<HostsScreenEvent> = _fragmentActions.receiveAsFlow()

    private val _composeActions = Channel<ComposeAction>(Channel.BUFFERED)
    val composeActions: Flow<ComposeAction> = _composeActions.receiveAsFlow()

    private val _isSearchMode = MutableStateFlow(false)
    val isSearchMode: StateFlow<Boolean> = _isSearchMode.asStateFlow()

    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    val searchQueryFieldValue: StateFlow<TextFieldValue> = _searchQueryFieldValue.asStateFlow()

    private val _isFabVisible = MutableStateFlow(true)
    val isFabVisible: StateFlow<Boolean> = _isFabVisible.asStateFlow()

    private val _actionMode = MutableStateFlow<NavigationMode>(NavigationMode.BaseMode.INSTANCE)
    val actionMode: StateFlow<NavigationMode> = _actionMode.asStateFlow()

    private val _groupItems = MutableStateFlow<List<GroupListItem>>(emptyList())
    val groupItems: StateFlow<List<GroupListItem>> = _groupItems.asStateFlow()

    private val _hostsSortingMode = MutableStateFlow(HostSortDefaults.DEFAULT_SORT_TYPE)
    val hostsSortingMode: StateFlow<TermiusSortType> = _hostsSortingMode.asStateFlow()

    private val _showContextActions = MutableStateFlow<ContextActionsState>(ContextActionsState.Hidden)
    val showContextActions: StateFlow<ContextActionsState> = _showContextActions.asStateFlow()

    private val _showAddEntityActions = MutableStateFlow(false)
    val showAddEntityActions: StateFlow<Boolean> = _showAddEntityActions.asStateFlow()

    private val _showSortTypeSelector = MutableStateFlow(false)
    val showSortTypeSelector: StateFlow<Boolean> = _showSortTypeSelector.asStateFlow()

    private val _showGroupBreadcrumbsSelector = MutableStateFlow(false)
    val showGroupBreadcrumbsSelector: StateFlow<Boolean> = _showGroupBreadcrumbsSelector.asStateFlow()

    /** A local (on-device shell) host can be added at the top level only, not inside a group. */
    private val _needShowAddLocalHostButton = MutableStateFlow(true)
    val needShowAddLocalHostButton: StateFlow<Boolean> = _needShowAddLocalHostButton.asStateFlow()

    private val _showDiscoverLocalDevices = MutableStateFlow(false)
    val showDiscoverLocalDevices: StateFlow<Boolean> = _showDiscoverLocalDevices.asStateFlow()

    private val _discardChangesDialog =
        MutableStateFlow<DiscardUnsavedChangesDialogState>(DiscardUnsavedChangesDialogState.Hidden)
    val discardChangesDialog: StateFlow<DiscardUnsavedChangesDialogState> = _discardChangesDialog.asStateFlow()

    private val _emptyScreenStateFlow = MutableStateFlow<VaultAccessState>(VaultAccessState.Invisible.INSTANCE)
    val emptyScreenStateFlow: StateFlow<VaultAccessState> = _emptyScreenStateFlow.asStateFlow()

    private val _editingId = MutableStateFlow<Long?>(null)
    val editingId: StateFlow<Long?> = _editingId.asStateFlow()

    private val _vaultsSelectorState = MutableStateFlow<VaultsSelectorState?>(null)
    val vaultsSelectorState: StateFlow<VaultsSelectorState?> = _vaultsSelectorState.asStateFlow()

    /** The open group; null at the top level. */
    var currentGroupId: Long? = null
        private set

    private var generation = 0

    private val _listRequest = MutableStateFlow(
        ListRequest(null, "", HostSortDefaults.DEFAULT_SORT_TYPE, generation)
    )
    val listRequest: StateFlow<ListRequest> = _listRequest.asStateFlow()

    private fun requestList() {
        generation++
        _listRequest.value = ListRequest(
            currentGroupId,
            _searchQueryFieldValue.value.text,
            _hostsSortingMode.value,
            generation,
        )
    }

    /**
     * Opens the group (null: the top level) and reloads the list and the breadcrumbs; the
     * breadcrumbs start with the open group and end with its topmost ancestor.
     */
    fun updateList(groupId: Long?) {
        currentGroupId = groupId
        _needShowAddLocalHostButton.value = groupId == null
        requestList()
        viewModelScope.launch {
            _groupItems.value = groupPathLoader.loadGroupPath(groupId)
        }
    }

    /** A group picked in the group picker opens in the list when [isSelected]. */
    fun onGroupSelected(isSelected: Boolean, groupId: Long?) {
        if (isSelected) updateList(groupId)
    }

    /**
     * The loaded list: with no rows the empty state shows (inside a group, with write access to
     * the group's vault, for the search text); with rows it hides.
     */
    fun onListLoaded(state: HostsScreenState) {
        viewModelScope.launch {
            // The only checked vault is a team vault of a team that is no longer active: the
            // no-access state (with its way back to the personal vault) stands for the list.
            val checked = VaultRepository.getInstance().getAllVaults().filter { it.isChecked }
            if (checked.size == 1 && VaultTypeChecks.isTeamVault(checked[0]) && TeamAccessChecks.isUnavailable(
                    GetTeamAccessStatusUseCase(TermiusStorage.getInstance()).getAccessStatus())
            ) {
                onNoVaultAccess()
                return@launch
            }
            _emptyScreenStateFlow.value = if (state.items.isEmpty()) {
                VaultAccessState.Default(state.groupId != null, state.vaultKey ?: true, state.query)
            } else {
                VaultAccessState.Invisible.INSTANCE
            }
        }
    }

    /** The team vault's access was taken away: the list shows the no-access state. */
    fun onNoVaultAccess() {
        _emptyScreenStateFlow.value = VaultAccessState.NoAccessToTeamVault.INSTANCE
    }

    fun onVaultsModeUpdated(state: VaultsSelectorState?) {
        if (_vaultsSelectorState.value == state) return
        _vaultsSelectorState.value = state
        updateList(currentGroupId)
    }

    /** Checks the personal vault alone and goes back to the top level. */
    fun onBackToPersonalVaultClick() {
        viewModelScope.launch {
            val repository = VaultRepository.getInstance()
            val vaults = repository.getAllVaults()
            repository.updateVaults(vaults.map { vault ->
                val isChecked = VaultTypeChecks.isPersonal(vault)
                db.models.VaultDbModel(
                    vault.localId, vault.name, vault.remoteId, vault.originalKey, vault.role,
                    vault.isDefault, isChecked,
                )
            })
            updateList(null)
        }
    }

    fun updateSearchQuery(query: TextFieldValue) {
        val textChanged = query.text != _searchQueryFieldValue.value.text
        _searchQueryFieldValue.value = query
        if (textChanged) requestList()
    }

    fun updateSearchMode(isSearchMode: Boolean) {
        _isSearchMode.value = isSearchMode
    }

    fun updateHostsSortingMode(sortType: TermiusSortType) {
        _hostsSortingMode.value = sortType
        _showSortTypeSelector.value = false
        requestList()
    }

    /** The FAB hides while the top bar is in action mode. */
    fun updateActionMode(actionMode: NavigationMode) {
        _actionMode.value = actionMode
        _isFabVisible.value = actionMode !is NavigationMode.ActionMode
        if (actionMode !is NavigationMode.ActionMode) {
            _showContextActions.value = ContextActionsState.Hidden
        }
    }

    fun dismissActionMode() {
        updateActionMode(NavigationMode.BaseMode.INSTANCE)
    }

    fun updateShowContextActions(show: Boolean, actions: List<ContextAction> = emptyList()) {
        _showContextActions.value = if (show) {
            ContextActionsState.ContextActionsMenuItem(actions)
        } else {
            ContextActionsState.Hidden
        }
    }

    fun updateAddEntityBottomSheetVisibility(isVisible: Boolean) {
        _showAddEntityActions.value = isVisible
    }

    fun updateSortBottomSheetVisibility(isVisible: Boolean) {
        _showSortTypeSelector.value = isVisible
    }

    fun updateGroupBreadcrumbBottomSheetVisibility(isVisible: Boolean) {
        _showGroupBreadcrumbsSelector.value = isVisible
    }

    fun showDiscoverLocalDevices() {
        _showDiscoverLocalDevices.value = true
    }

    fun dismissDiscoverLocalDevices() {
        _showDiscoverLocalDevices.value = false
    }

    /** Asks before leaving an editor with unsaved changes for [route]. */
    fun showDiscardChangesDialog(route: HostsNavGraphRoute) {
        _discardChangesDialog.value = DiscardUnsavedChangesDialogState.Visible(route)
    }

    fun dismissDiscardChangesDialog() {
        _discardChangesDialog.value = DiscardUnsavedChangesDialogState.Hidden
    }

    fun updateEditingId(editingId: Long?) {
        _editingId.value = editingId
    }

    /** No editor is open any more. */
    fun resetEditing() {
        _editingId.value = null
    }

    fun sendFragmentAction(event: HostsScreenEvent) {
        _fragmentActions.trySend(event)
    }

    fun sendComposeAction(action: ComposeAction) {
        _composeActions.trySend(action)
    }
}
