package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assist.KeychainItemsLoader
import app.assist.SyncManager
import app.di.RepositoryProvider
import app.keychain.ContainersAdapter
import app.keychain.KeychainListItem
import app.vaults.filter.VaultFilter
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import vault.VaultAccessState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import storage.VaultRepository

/** The state of the keychain screen. */
class KeychainScreenViewModel : ViewModel() {

    /** The keychain rows a search found, with the query that found them. */
    data class SearchResult(
        val containers: List<KeychainListItem.Entry>,
        val query: String,
    )

    /** The rows the keychain grid shows. */
    data class ContainersState(val containers: List<ContainersAdapter.Item>)

    /** What the keychain grid asks of the screen. */
    sealed class Action {
        /** Opens [route] in the detail pane. */
        data class Navigate(val route: KeychainNavGraphRoute) : Action()

        /** Switches the top bar between its normal and its action (selection) mode. */
        data class SetMode(val mode: NavigationMode) : Action()

        /** The identity [id] was picked (identity picker only). */
        data class PickIdentity(val id: Long) : Action()
    }

    /** The grid's requests as the screen handles them. */
    sealed class FragmentAction {
        data class Navigate(val route: KeychainNavGraphRoute) : FragmentAction()
        data class ActionMode(val value: NavigationMode) : FragmentAction()
        /** An identity was picked in the identity picker. */
        data class IdentitySelected(val identityId: Long) : FragmentAction()
        data object Refresh : FragmentAction()
        data object Close : FragmentAction()
    }

    /** What the screen asks of the grid. */
    sealed class ComposeAction {
        data object RefreshList : ComposeAction()
        data object PasteKey : ComposeAction()
        data object PasteCertificate : ComposeAction()
        data object GenerateSshKey : ComposeAction()
        data object ImportKey : ComposeAction()
        data object ImportCertificate : ComposeAction()
        data object GenerateBiometricKey : ComposeAction()
        data object GenerateFidoKey : ComposeAction()
        data object SendSelected : ComposeAction()
        data object ShareSelected : ComposeAction()
        data object Upgrade : ComposeAction()
        data class ActionModeItemClick(val id: Int) : ComposeAction()
        /** The identity picker's sort order changed: the list is loaded again. */
        data object SortTypeChanged : ComposeAction()
    }

    /** The screen's requests as the grid handles them. */
    sealed class Event {
        data object FinishSelection : Event()
        data class MenuItemSelected(val itemId: Int) : Event()
        data object RefreshList : Event()
        data class SearchActiveChanged(val active: Boolean) : Event()
        data object PasteKeyClicked : Event()
        data object PasteCertificateClicked : Event()
        data object GenerateSshKeyClicked : Event()
        data object ImportCertificateClicked : Event()
        data object ImportKeyClicked : Event()
        data object GenerateBiometricKeyClicked : Event()
        data object GenerateFidoKeyClicked : Event()
        data object ExportSshKeyRequested : Event()
        data object ShareSelected : Event()
        data object OpenOnboarding : Event()
    }

    companion object {
        private const val IDENTITY_PICKER_SORT_TYPE = "termius_identity_picker_sort_type"
        private const val KEYCHAIN_SORT_TYPE = "termius_keychain_sort_type"

        /** The model of the screen on show; the grid prefers it to an activity-scoped one. */
        @JvmStatic
        var instance: KeychainScreenViewModel? = null
            private set

        /** The screen registers its model on each composition. */
        @JvmStatic
        fun register(viewModel: KeychainScreenViewModel) {
            instance = viewModel
        }
    }

    private val itemsLoader by lazy {
        val repositories = RepositoryProvider.getInstance()
        val storage = TermiusStorage.getInstance()
        KeychainItemsLoader(
            SyncManager(repositories.getIdentityDBAdapter(), repositories.getSshKeyDBAdapter()),
            repositories.getSshKeyDBAdapter(),
            repositories.getSshCertificateDBAdapter(),
            repositories.getMultiKeyDBAdapter(),
            Dispatchers.IO,
            VaultFilter.COMPANION.createVaultFilter(),
            storage.insensitiveKeyValueRepository,
            storage,
            VaultRepository.getInstance(),
        )
    }

    /** The rows on show; the grid's adapter reads this list. */
    val filteredContainers: MutableList<ContainersAdapter.Item> = ArrayList()

    /** The positions selected in the grid; kept here so they outlive the grid's view. */
    val selectedItems: MutableList<Int> = ArrayList()

    /** The key whose public half is being shared or saved. */
    var tempSshKeyDBModelForExport: SshKeyDBModel? = null

    /** The id of the vault move/copy flow in progress, for its analytics events. */
    var vaultWizardId: String? = null

    var isIdentityPicker: Boolean = false

    /** The vault new keys go to. */
    var targetVaultKeyId: VaultKeyId = VaultKeyId.default

    /** Whether the screen shows a navigation rail (a wide layout): a key tap then opens its editor. */
    var isNavigationTypeRail: Boolean = false

    private var isSearchActive = false
    private var searchQuery = ""
    private var searchJob: Job? = null

    private val _filteredItems = MutableSharedFlow<ContainersState>(replay = 1)
    val filteredItems: SharedFlow<ContainersState> = _filteredItems.asSharedFlow()

    private val _fragmentActions = Channel<FragmentAction>(Channel.BUFFERED)
    val fragmentActions: Flow<FragmentAction> = _fragmentActions.receiveAsFlow()

    private val _composeActions = Channel<Event>(Channel.BUFFERED)
    val composeActions: Flow<Event> = _composeActions.receiveAsFlow()

    private val _editingState = MutableStateFlow(SessionUiState())
    val editingState: StateFlow<SessionUiState> = _editingState.asStateFlow()

    private val _actionMode = MutableStateFlow<NavigationMode>(NavigationMode.BaseMode.INSTANCE)
    val actionMode: StateFlow<NavigationMode> = _actionMode.asStateFlow()

    private val _isFabSend = MutableStateFlow(false)
    val isFabSend: StateFlow<Boolean> = _isFabSend.asStateFlow()

    private val _isEmpty = MutableStateFlow(false)
    val isEmpty: StateFlow<Boolean> = _isEmpty.asStateFlow()

    // The identity picker's top bar: search and the sort order it keeps under its own key.
    private val _isSearchMode = MutableStateFlow(false)
    val isSearchMode: StateFlow<Boolean> = _isSearchMode.asStateFlow()

    private val _searchQueryFieldValue = MutableStateFlow(TextFieldValue(""))
    val searchQueryFieldValue: StateFlow<TextFieldValue> = _searchQueryFieldValue.asStateFlow()

    private val _selectIdentitySortingMode = MutableStateFlow(
        TermiusSortType.entries.find {
            it.name == TermiusStorage.getInstance().insensitiveKeyValueRepository
                .getString(IDENTITY_PICKER_SORT_TYPE, TermiusSortType.ByNameAscending.name)
        } ?: TermiusSortType.ByNameAscending
    )
    val selectIdentitySortingMode: StateFlow<TermiusSortType> = _selectIdentitySortingMode.asStateFlow()

    private val _showSortTypeSelector = MutableStateFlow(false)
    val showSortTypeSelector: StateFlow<Boolean> = _showSortTypeSelector.asStateFlow()

    private val _emptyScreenStateFlow = MutableStateFlow<VaultAccessState>(VaultAccessState.Invisible.INSTANCE)
    val emptyScreenStateFlow: StateFlow<VaultAccessState> = _emptyScreenStateFlow.asStateFlow()

    fun updateSearchMode(isSearchMode: Boolean) {
        _isSearchMode.value = isSearchMode
        setSearchActive(isSearchMode)
        if (!isSearchMode) {
            _searchQueryFieldValue.value = TextFieldValue("")
            searchQuery = ""
        }
        updateList()
    }

    fun updateSearchQuery(query: TextFieldValue) {
        _searchQueryFieldValue.value = query
        searchQuery = query.text
        updateList()
    }

    // The keychain's own order, under the key its list loader reads for the keychain.
    private val _keychainSortingMode = MutableStateFlow(
        TermiusSortType.entries.find {
            it.name == TermiusStorage.getInstance().insensitiveKeyValueRepository
                .getString(KEYCHAIN_SORT_TYPE, TermiusSortType.ByNameAscending.name)
        } ?: TermiusSortType.ByNameAscending
    )
    val keychainSortingMode: StateFlow<TermiusSortType> = _keychainSortingMode.asStateFlow()

    /** The keychain's top bar picked an order: it is kept for the list loader and the list loads again. */
    fun updateKeychainSortingMode(type: TermiusSortType) {
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(KEYCHAIN_SORT_TYPE, type.name).apply()
        _keychainSortingMode.value = type
        _showSortTypeSelector.value = false
        updateList()
    }

    fun updateSortTypeSelectorVisibility(isVisible: Boolean) {
        _showSortTypeSelector.value = isVisible
    }

    /** Kept where the list loader reads the identity picker's order. */
    fun updateSelectIdentitySortingMode(type: TermiusSortType) {
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(IDENTITY_PICKER_SORT_TYPE, type.name).apply()
        _selectIdentitySortingMode.value = type
    }

    /** Loads the identities, keys and multi-keys matching the search text and publishes them. */
    fun updateList() {
        val query = if (isSearchActive) searchQuery else ""
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val result = itemsLoader.search(query, isIdentityPicker, false, targetVaultKeyId)
            ensureActive()
            val items = result.containers.map { ContainersAdapter.Item(it) }
            _isEmpty.value = items.isEmpty()
            _emptyScreenStateFlow.value =
                if (items.isEmpty()) VaultAccessState.Default(false, true, query) else VaultAccessState.Invisible.INSTANCE
            _filteredItems.emit(ContainersState(items))
        }
    }

    fun setSearchActive(active: Boolean) {
        isSearchActive = active
    }

    fun updateSearchQuery(query: String) {
        searchQuery = query
        _composeActions.trySend(Event.RefreshList)
    }

    /** The add button becomes a send button while one key is selected. */
    fun updateIsFabSend(isSend: Boolean) {
        _isFabSend.value = isSend
    }

    fun sendFragmentAction(action: Action) {
        when (action) {
            is Action.Navigate -> _fragmentActions.trySend(FragmentAction.Navigate(action.route))
            is Action.SetMode -> {
                _actionMode.value = action.mode
                _fragmentActions.trySend(FragmentAction.ActionMode(action.mode))
            }
            is Action.PickIdentity -> _fragmentActions.trySend(FragmentAction.IdentitySelected(action.id))
        }
    }

    fun sendComposeAction(action: ComposeAction) {
        val event = when (action) {
            ComposeAction.RefreshList -> Event.RefreshList
            ComposeAction.PasteKey -> Event.PasteKeyClicked
            ComposeAction.PasteCertificate -> Event.PasteCertificateClicked
            ComposeAction.GenerateSshKey -> Event.GenerateSshKeyClicked
            ComposeAction.ImportKey -> Event.ImportKeyClicked
            ComposeAction.ImportCertificate -> Event.ImportCertificateClicked
            ComposeAction.GenerateBiometricKey -> Event.GenerateBiometricKeyClicked
            ComposeAction.GenerateFidoKey -> Event.GenerateFidoKeyClicked
            ComposeAction.SendSelected -> Event.ExportSshKeyRequested
            ComposeAction.ShareSelected -> Event.ShareSelected
            ComposeAction.Upgrade -> Event.OpenOnboarding
            is ComposeAction.ActionModeItemClick -> Event.MenuItemSelected(action.id)
            ComposeAction.SortTypeChanged -> Event.RefreshList
        }
        _composeActions.trySend(event)
    }

    /** Leaves action mode: the grid clears its selection. */
    fun dismissActionMode() {
        _actionMode.value = NavigationMode.BaseMode.INSTANCE
        _composeActions.trySend(Event.FinishSelection)
    }

    /** The entity [editingId] is open in the editor beside the grid (null: a new one). */
    fun updateEditingId(editingId: Long?) {
        _editingState.value = SessionUiState(editingId, editingId != null, true)
    }

    /** No editor is open any more. */
    fun resetEditing() {
        _editingState.value = SessionUiState()
    }

    private val _discardChangesRoute = MutableStateFlow<KeychainNavGraphRoute?>(null)

    /** The route the user asked for while the open editor held unsaved changes (null: no prompt). */
    val discardChangesRoute: StateFlow<KeychainNavGraphRoute?> = _discardChangesRoute.asStateFlow()

    fun updateShowDiscardChangesDialog(route: KeychainNavGraphRoute) {
        _discardChangesRoute.value = route
    }

    fun dismissDiscardChangesDialog() {
        _discardChangesRoute.value = null
    }
}
