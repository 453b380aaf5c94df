package com.server.auditor.ssh.client.ui.keyselector.domain

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.RepositoryProvider
import app.obleza.ui.CertificateImporter
import app.obleza.ui.KeyImporter
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The credentials selector: the keys of one vault a host, group or identity may take. Its clicks
 * ([UIClicksActions]), search ([SearchState]) and state ([ObleZaUiState]) are what its list,
 * top bar and "new key" menus speak in.
 */
class CredentialsSelectorViewModel(
    private val targetVaultKeyId: VaultKeyId,
    private val importSshKeyUseCase: KeyImporter,
    private val importCertificateUseCase: CertificateImporter,
) : ViewModel() {

    sealed interface UIClicksActions {
        data object OnPasteSshKeyClicked : UIClicksActions
        data object OnImportSshKeyClicked : UIClicksActions
        data object OnGenerateNewSshKeyClicked : UIClicksActions
        data object OnPasteCertificateClicked : UIClicksActions
        data object OnImportCertificateClicked : UIClicksActions
        data object OnUpgradeToProForCertificateRequested : UIClicksActions
        data object OnNewBiometricKeyClicked : UIClicksActions
        data object OnNewFidoKeyClicked : UIClicksActions
    }

    sealed interface SearchState {
        /** No search bar. */
        data object Closed : SearchState

        /** The search bar is open with nothing typed. */
        data object Empty : SearchState

        /** The search bar's text. */
        data class Query(val textFieldValue: TextFieldValue) : SearchState

        /** Text typed before the bar opened (kept, shown as the title). */
        data class Text(val textFieldValue: TextFieldValue) : SearchState
    }

    sealed interface ObleZaUiState {
        data object Default : ObleZaUiState
    }

    private val _keys = MutableStateFlow<List<SshKeyDBModel>?>(null)

    /** The target vault's keys by label; null until they are read. */
    val keys: StateFlow<List<SshKeyDBModel>?> = _keys.asStateFlow()

    init {
        refresh()
    }

    /** Reads the target vault's keys again. */
    fun refresh() {
        viewModelScope.launch {
            _keys.value = withContext(Dispatchers.IO) {
                RepositoryProvider.getInstance().getSshKeyDBAdapter().getItemListWhichNotDeleted()
                    .filter { it.vaultKeyId == targetVaultKeyId }
                    .sortedBy { it.label.orEmpty().lowercase() }
            }
        }
    }
}
