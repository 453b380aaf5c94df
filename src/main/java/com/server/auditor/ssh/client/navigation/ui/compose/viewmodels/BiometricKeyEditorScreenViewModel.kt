/*
 * Holds three one-way event streams and three flags. Top bar actions go out on screenActions, the
 * form's requests for sheets and menus go out on composeActions, and navigation requests go out on
 * fragmentActions. Each stream delivers only to collectors subscribed when the event is sent. The
 * form reaches the model through the companion, so attach must run before getInstance returns it.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Joins the biometric key editor's compose screen (top bar, more menu, results of the screens it
 * opens) and its form (the BiometricKeyEditorScreen fragment): the bar's actions are sent as
 * compose actions, the form's requests for navigation come back as fragment actions.
 */
class BiometricKeyEditorScreenViewModel : ViewModel() {

    /**
     * Top bar taps and the results of the screens the editor opens, emitted on screenActions. The
     * two result cases carry the pasted certificate or the chosen host id.
     */
    sealed interface ComposeAction {
        data object SaveClicked : ComposeAction
        data object EditClicked : ComposeAction
        data object DeleteClicked : ComposeAction
        data object CopyClicked : ComposeAction
        data object SwitchClicked : ComposeAction
        data object ExportClicked : ComposeAction
        data object GenerateClicked : ComposeAction
        data object NewClicked : ComposeAction
        data class CertificatePasted(val data: CertificatePasteScreen.PasteCertificateResultData) : ComposeAction
        data object CertificatePasteCancelled : ComposeAction
        data class HostSelected(val hostId: Long) : ComposeAction
    }

    /** What the form does for the sheets and menus around it. */
    sealed interface BiometricKeyEditorScreenComposeAction {
        data object ShowExportOptions : BiometricKeyEditorScreenComposeAction
        data class ImportCertificate(val fragment: Fragment) : BiometricKeyEditorScreenComposeAction
        data object ShowImportOptions : BiometricKeyEditorScreenComposeAction
        data class CopyPublicKey(val key: String) : BiometricKeyEditorScreenComposeAction
        data object GeneratePubToken : BiometricKeyEditorScreenComposeAction
        data object ShareSshKeyByKey : BiometricKeyEditorScreenComposeAction
        data object ShareSshKeyByCertificate : BiometricKeyEditorScreenComposeAction
        data object CopySshKeyOrCertificate : BiometricKeyEditorScreenComposeAction
        data object SaveSshCertificationInFile : BiometricKeyEditorScreenComposeAction
        data object ShareCertificate : BiometricKeyEditorScreenComposeAction
        data object DeleteCertificate : BiometricKeyEditorScreenComposeAction
    }

    /**
     * Requests to leave or change the screen. SshKeyCreatedForSelector and NavigateToHostSelector
     * carry the key's id.
     */
    sealed interface FragmentAction {
        data object Close : FragmentAction
        data class SshKeyCreatedForSelector(val sshKeyId: Long) : FragmentAction
        data class NavigateToPasteCertificate(val certificate: String) : FragmentAction
        data class NavigateToHostSelector(val sshKeyId: Long) : FragmentAction
        data object NavigateToHostSelectorWithoutKey : FragmentAction
    }

    /**
     * Each event flow has no replay and room for 8 buffered events. An event sent while nobody
     * collects is dropped. With a collector, a ninth pending event makes emit suspend until the
     * slowest collector catches up.
     */
    private val _screenActions = MutableSharedFlow<ComposeAction>(extraBufferCapacity = 8)
    val screenActions: SharedFlow<ComposeAction> = _screenActions.asSharedFlow()

    private val _composeActions = MutableSharedFlow<BiometricKeyEditorScreenComposeAction>(extraBufferCapacity = 8)
    val composeActions: SharedFlow<BiometricKeyEditorScreenComposeAction> = _composeActions.asSharedFlow()

    private val _fragmentActions = MutableSharedFlow<FragmentAction>(extraBufferCapacity = 8)
    val fragmentActions: SharedFlow<FragmentAction> = _fragmentActions.asSharedFlow()

    private val _isSaveEnabled = MutableStateFlow(false)
    val isSaveEnabled: StateFlow<Boolean> = _isSaveEnabled.asStateFlow()
    private val _isMoreEnabled = MutableStateFlow(false)
    val isMoreEnabled: StateFlow<Boolean> = _isMoreEnabled.asStateFlow()
    private val _showMoreMenu = MutableStateFlow(false)
    val showMoreMenu: StateFlow<Boolean> = _showMoreMenu.asStateFlow()

    /**
     * Both overloads and sendFragmentAction emit from a coroutine in viewModelScope, so callers
     * need not suspend. The action's type picks the overload. Once the model is cleared, the scope
     * is cancelled and nothing more is sent.
     */
    fun sendComposeAction(action: ComposeAction) {
        viewModelScope.launch { _screenActions.emit(action) }
    }

    fun sendComposeAction(action: BiometricKeyEditorScreenComposeAction) {
        viewModelScope.launch { _composeActions.emit(action) }
    }

    fun sendFragmentAction(action: FragmentAction) {
        viewModelScope.launch { _fragmentActions.emit(action) }
    }

    /**
     * Setting a flag to its current value emits nothing, because a StateFlow skips equal values.
     */
    fun updateSaveEnabled(enabled: Boolean) { _isSaveEnabled.value = enabled }

    fun updateMoreEnabled(enabled: Boolean) { _isMoreEnabled.value = enabled }

    fun updateShowMoreMenu(show: Boolean) { _showMoreMenu.value = show }

    override fun onCleared() {
        // Only the registered model clears the slot, so clearing an older editor leaves a newer
        // attached one in place.
        if (instance === this) instance = null
        super.onCleared()
    }

    companion object {
        /** The editor shown last, for whatever reaches it through the companion. */
        @Volatile
        private var instance: BiometricKeyEditorScreenViewModel? = null

        /**
         * Replaces any model attached before, without clearing it.
         */
        @JvmStatic
        fun attach(viewModel: BiometricKeyEditorScreenViewModel) { instance = viewModel }

        /**
         * Null before the first attach and after the attached model is cleared.
         */
        @JvmStatic
        fun getInstance(): BiometricKeyEditorScreenViewModel? = instance
    }
}
