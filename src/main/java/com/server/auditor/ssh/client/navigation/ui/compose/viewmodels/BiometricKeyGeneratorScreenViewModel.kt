package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Joins the biometric key generator's compose frame (top bar, navigation) and its form fragment:
 * the form reports what happened ([ScreenEffect]), the bar's generate button goes to the form
 * ([ComposeAction]).
 */
class BiometricKeyGeneratorScreenViewModel : ViewModel() {

    sealed interface ScreenEffect {
        data object Close : ScreenEffect

        /** A key was made; [keyAlias] is the add-key funnel the editor goes on with. */
        data class NavigateToKeyEdit(val generatedKey: EditKeyData, val keyAlias: String) : ScreenEffect
    }

    sealed interface ComposeAction {
        data object SaveClick : ComposeAction
    }

    private val generateButtonEnabled = MutableStateFlow(false)
    private val _fragmentActions = MutableSharedFlow<ScreenEffect>(extraBufferCapacity = 8)
    val fragmentActions: SharedFlow<ScreenEffect> = _fragmentActions.asSharedFlow()
    private val _composeActions = MutableSharedFlow<ComposeAction>(extraBufferCapacity = 8)
    val composeActions: SharedFlow<ComposeAction> = _composeActions.asSharedFlow()

    fun isGenerateButtonEnabled(): StateFlow<Boolean> = generateButtonEnabled.asStateFlow()

    fun updateGenerateButtonEnabled(enabled: Boolean) {
        generateButtonEnabled.value = enabled
    }

    fun sendFragmentAction(effect: ScreenEffect) {
        viewModelScope.launch { _fragmentActions.emit(effect) }
    }

    fun sendComposeAction(action: ComposeAction) {
        viewModelScope.launch { _composeActions.emit(action) }
    }

    override fun onCleared() {
        if (instance === this) instance = null
        super.onCleared()
    }

    companion object {
        /** The generator shown last: its form fragment finds the model here. */
        @Volatile
        private var instance: BiometricKeyGeneratorScreenViewModel? = null

        fun bind(viewModel: BiometricKeyGeneratorScreenViewModel) {
            instance = viewModel
        }

        @JvmStatic
        fun getInstance(): BiometricKeyGeneratorScreenViewModel? = instance
    }
}
