package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Joins the snippet editor's top bar (Compose) and its form (the SnippetEditorScreen fragment):
 * the bar's save and the pickers' results go to the form as fragment events, the form's requests
 * (close, saved, pick a package or hosts) go to the bar as fragment actions. The form's state
 * lives here, so it outlives the fragment's view.
 */
class SnippetEditorScreenViewModel : ViewModel() {

    sealed class ComposeAction {
        data object Save : ComposeAction()
        data class PackageSelected(val packageId: Long) : ComposeAction()
        data class DefaultHostsSelected(val hostIds: List<Long>) : ComposeAction()
    }

    sealed class FragmentAction {
        data object Close : FragmentAction()
        data class SnippetSaved(val snippetId: Long) : FragmentAction()
        data class NavigateToSelectPackage(val targetVaultKeyId: VaultKeyId) : FragmentAction()
        data class NavigateToSelectDefaultHosts(
            val targetVaultKeyId: VaultKeyId,
            val initialHostsIds: List<Long>,
        ) : FragmentAction()

        companion object {
            /** The form's name for [SnippetSaved]. */
            fun Saved(snippetId: Long): FragmentAction = SnippetSaved(snippetId)

            /** The form's name for [NavigateToSelectPackage]. */
            fun SelectPackage(targetVaultKeyId: VaultKeyId): FragmentAction = NavigateToSelectPackage(targetVaultKeyId)

            /** The form's name for [NavigateToSelectDefaultHosts]. */
            fun SelectHosts(targetVaultKeyId: VaultKeyId, hostIds: List<Long>): FragmentAction =
                NavigateToSelectDefaultHosts(targetVaultKeyId, hostIds)
        }
    }

    sealed class FragmentEvent {
        data object Close : FragmentEvent()
        data object ShowMultikeyPromotion : FragmentEvent()
        data object Save : FragmentEvent()
        data class PackageSelected(val packageId: Long) : FragmentEvent()
        data class DefaultHostsSelected(val hostIds: List<Long>) : FragmentEvent()

        /** The form is asked whether it now differs from what was loaded. */
        data object CheckUnsavedChanges : FragmentEvent()
    }

    private val fragmentActionChannel = Channel<FragmentAction>(Channel.BUFFERED)
    val fragmentActions: Flow<FragmentAction> = fragmentActionChannel.receiveAsFlow()

    private val fragmentEventChannel = Channel<FragmentEvent>(Channel.BUFFERED)
    val fragmentEvents: Flow<FragmentEvent> = fragmentEventChannel.receiveAsFlow()

    private val _isSaveEnabled = MutableStateFlow(true)
    val isSaveEnabled: StateFlow<Boolean> = _isSaveEnabled.asStateFlow()

    private val _hasUnsavedChanges = MutableStateFlow(false)
    val hasUnsavedChanges: StateFlow<Boolean> = _hasUnsavedChanges.asStateFlow()

    var isInPanel: Boolean = false
        private set
    var initialVaultKeyId: VaultKeyId = VaultKeyId.personal()
    var targetVaultKeyId: VaultKeyId = VaultKeyId.personal()
    var localPackageId: Long = -1L
    var isCreateSnippetFromPackage: Boolean = false
    var isNeedLockVaultSelectorOnStart: Boolean = false
    var isPanelTerminal: Boolean = false
    var vaultWizardId: String = ""
    var existingSnippet: SnippetDBModel? = null
    var startModelHashCode: Int = 0
    var isInitialized: Boolean = false
    val currentSnippetHosts: MutableList<SnippetHostDBModel> = ArrayList()

    fun setInPanel(inPanel: Boolean) {
        isInPanel = inPanel
    }

    fun sendComposeAction(action: ComposeAction) {
        sendFragmentEvent(
            when (action) {
                ComposeAction.Save -> FragmentEvent.Save
                is ComposeAction.PackageSelected -> FragmentEvent.PackageSelected(action.packageId)
                is ComposeAction.DefaultHostsSelected -> FragmentEvent.DefaultHostsSelected(action.hostIds)
            }
        )
    }

    fun sendFragmentAction(action: FragmentAction) {
        viewModelScope.launch { fragmentActionChannel.send(action) }
    }

    fun sendFragmentEvent(event: FragmentEvent) {
        viewModelScope.launch { fragmentEventChannel.send(event) }
    }

    fun updateSaveButton(enabled: Boolean) {
        _isSaveEnabled.value = enabled
    }

    /** Asks the form to compare itself with what it loaded; it answers with [setHasUnsavedChanges]. */
    fun updateHasUnsavedChanges() {
        sendFragmentEvent(FragmentEvent.CheckUnsavedChanges)
    }

    fun setHasUnsavedChanges(hasUnsavedChanges: Boolean) {
        _hasUnsavedChanges.value = hasUnsavedChanges
    }

    override fun onCleared() {
        if (instance === this) instance = null
        super.onCleared()
    }

    companion object {
        private var instance: SnippetEditorScreenViewModel? = null

        /** Makes [model] the one the editor's fragment reaches. */
        @JvmStatic
        fun setInstance(model: SnippetEditorScreenViewModel) {
            instance = model
        }

        @JvmStatic
        fun getInstanceOrNull(): SnippetEditorScreenViewModel? = instance
    }
}
