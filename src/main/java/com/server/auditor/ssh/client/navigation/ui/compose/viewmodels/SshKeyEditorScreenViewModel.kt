package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreen
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import keys.KeyType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Joins the key editor's compose screen (top bar, more menu, results of the screens it opens)
 * and its form (the SshKeyEditorScreen fragment): the bar's actions go to the form as compose
 * actions, and the form reports its state and asks for navigation as fragment actions.
 */
class SshKeyEditorScreenViewModel : ViewModel() {

    sealed interface ComposeAction {
        data object Save : ComposeAction
        data object Share : ComposeAction
        data object Edit : ComposeAction
        data object Hide : ComposeAction
        data object Generate : ComposeAction
        data object Delete : ComposeAction
        data object Copy : ComposeAction
        data object Export : ComposeAction
        data class PrivateKeyPasted(val data: SshPrivateKeyPasteScreen.PastePrivateKeyResultData) : ComposeAction
        data object PrivateKeyPasteCancelled : ComposeAction
        data class CertificatePasted(val data: CertificatePasteScreen.PasteCertificateResultData) : ComposeAction
        data object CertificatePasteCancelled : ComposeAction
        data class HostSelected(val hostId: Long) : ComposeAction
    }

    sealed interface FragmentAction {
        data object Close : FragmentAction
        data class NavigateToPasteCertificate(val certificate: String) : FragmentAction
        data class NavigateToPastePrivateKey(val privateKey: String) : FragmentAction
        data class NavigateToHostSelector(val sshKeyId: Long?, val vaultKeyId: VaultKeyId) : FragmentAction
        data class SshKeyCreated(val sshKeyId: Long) : FragmentAction
        data class KeySaved(val sshKeyId: Long? = null, val vaultKeyId: VaultKeyId? = null) : FragmentAction
        data class ExportKey(val key: String) : FragmentAction
        data class OpenCertificate(val certificate: String) : FragmentAction
        data class OpenSshKey(val sshKeyId: Long) : FragmentAction
    }

    /** Names this editor in the activity's unsaved-changes registry. */
    val uniqueId: String = UUID.randomUUID().toString()

    // Kept until the form takes them: the form is made anew when the paste screens close, and a
    // pasted key or certificate sent before it starts would otherwise be lost.
    private val _screenActions = Channel<ComposeAction>(Channel.BUFFERED)
    val screenActions: Flow<ComposeAction> = _screenActions.receiveAsFlow()

    private val _fragmentActions = MutableSharedFlow<FragmentAction>(extraBufferCapacity = 8)
    val fragmentActions: SharedFlow<FragmentAction> = _fragmentActions.asSharedFlow()

    private val _isSaveEnabled = MutableStateFlow(false)
    val isSaveEnabled: StateFlow<Boolean> = _isSaveEnabled.asStateFlow()
    private val _isMoreEnabled = MutableStateFlow(false)
    val isMoreEnabled: StateFlow<Boolean> = _isMoreEnabled.asStateFlow()
    private val _showMoreMenu = MutableStateFlow(false)
    val showMoreMenu: StateFlow<Boolean> = _showMoreMenu.asStateFlow()
    private val _canEdit = MutableStateFlow(true)
    val canEdit: StateFlow<Boolean> = _canEdit.asStateFlow()
    private val _hasPublicKey = MutableStateFlow(false)
    val hasPublicKey: StateFlow<Boolean> = _hasPublicKey.asStateFlow()
    private val _screenTitle = MutableStateFlow("")
    val screenTitle: StateFlow<String> = _screenTitle.asStateFlow()

    var sshKeyId: Long? = null
        private set
    var privateKeyType: KeyType? = null
        private set
    var publicKeyType: KeyType? = null
        private set

    fun sendComposeAction(action: ComposeAction) {
        viewModelScope.launch { _screenActions.send(action) }
    }

    fun sendFragmentAction(action: FragmentAction) {
        viewModelScope.launch { _fragmentActions.emit(action) }
    }

    fun updateShowMoreMenu(show: Boolean) { _showMoreMenu.value = show }
    fun updateSaveButton(isEnabled: Boolean) { _isSaveEnabled.value = isEnabled }
    fun updateMoreButton(isVisible: Boolean) { _isMoreEnabled.value = isVisible }
    fun updateCanEdit(canEdit: Boolean) { _canEdit.value = canEdit }
    fun updateHasPublicKey(hasPublicKey: Boolean) { _hasPublicKey.value = hasPublicKey }
    fun updateTitle(title: String?) { _screenTitle.value = title.orEmpty() }
    fun updateSshKeyId(id: Long?) { sshKeyId = id }
    fun updatePrivateKeyType(type: KeyType) { privateKeyType = type }
    fun updatePublicKeyType(type: KeyType) { publicKeyType = type }

    /** The vault row of the editor lives in its form; the compose screen keeps no copy of it. */
    @Suppress("UNUSED_PARAMETER")
    fun updateKeyVault(visible: Boolean, title: String, vaultKeyId: VaultKeyId) = Unit

    companion object {
        private var current: SshKeyEditorScreenViewModel? = null

        /** The editor shown now sets its model, so the form it holds finds the same one. */
        fun setCurrent(viewModel: SshKeyEditorScreenViewModel) {
            current = viewModel
        }

        fun getInstance(): SshKeyEditorScreenViewModel? = current
    }
}
