package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/** Carries the certificate paste form's outcome (back, or the certificate) to its compose screen. */
class SshCertificateScreenViewModel : ViewModel() {

    sealed interface Action {
        data object Back : Action
        data class Result(val resultData: CertificatePasteScreen.PasteCertificateResultData) : Action
    }

    private val _fragmentActions = MutableSharedFlow<Action>(extraBufferCapacity = 1)
    val fragmentActions: SharedFlow<Action> = _fragmentActions.asSharedFlow()

    fun sendFragmentAction(action: Action) {
        viewModelScope.launch { _fragmentActions.emit(action) }
    }

    companion object {
        private var current: SshCertificateScreenViewModel? = null

        /** The screen shown now attaches its model, so the form it holds reports to it. */
        fun attach(viewModel: SshCertificateScreenViewModel) {
            current = viewModel
        }

        fun getInstance(): SshCertificateScreenViewModel =
            current ?: throw IllegalStateException("No certificate paste screen is shown")
    }
}
