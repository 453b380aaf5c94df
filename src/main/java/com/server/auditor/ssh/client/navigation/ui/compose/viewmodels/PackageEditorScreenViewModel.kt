package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Joins the package editor's top bar (Compose) and its form (a fragment): the bar's save and back
 * go to the form as compose actions, the form's results go to the bar as fragment actions, and the
 * save button and unsaved-changes state are shared.
 */
class PackageEditorScreenViewModel : ViewModel() {

    sealed class ComposeAction {
        data object Back : ComposeAction()
        data object Save : ComposeAction()
    }

    sealed class FragmentAction {
        /** Leave the editor. */
        data object Finish : FragmentAction()

        /** The package was saved under this local id. */
        data class PackageSaved(val packageId: Long) : FragmentAction()

        companion object {
            /** The form's name for [Finish]. */
            val Back: FragmentAction get() = Finish

            /** The form's name for [PackageSaved]. */
            fun SelectPackage(packageId: Long): FragmentAction = PackageSaved(packageId)
        }
    }

    private val composeActionChannel = Channel<ComposeAction>(Channel.BUFFERED)
    val composeActions: Flow<ComposeAction> = composeActionChannel.receiveAsFlow()

    private val fragmentActionChannel = Channel<FragmentAction>(Channel.BUFFERED)
    val fragmentActions: Flow<FragmentAction> = fragmentActionChannel.receiveAsFlow()

    private val _isSaveEnabled = MutableStateFlow(false)
    val isSaveEnabled: StateFlow<Boolean> = _isSaveEnabled.asStateFlow()

    private val _hasUnsavedChanges = MutableStateFlow(false)
    val hasUnsavedChanges: StateFlow<Boolean> = _hasUnsavedChanges.asStateFlow()

    private var inPanel = false

    fun setInPanel(isInPanel: Boolean) {
        inPanel = isInPanel
    }

    fun isInPanel(): Boolean = inPanel

    fun sendComposeAction(action: ComposeAction) {
        viewModelScope.launch { composeActionChannel.send(action) }
    }

    fun sendFragmentAction(action: FragmentAction) {
        viewModelScope.launch { fragmentActionChannel.send(action) }
    }

    fun updateSaveButton(enabled: Boolean) {
        _isSaveEnabled.value = enabled
    }

    fun updateHasUnsavedChanges(hasUnsavedChanges: Boolean) {
        _hasUnsavedChanges.value = hasUnsavedChanges
    }

    override fun onCleared() {
        if (current === this) current = null
        super.onCleared()
    }

    companion object {
        private var current: PackageEditorScreenViewModel? = null

        /** Makes [model] the one the editor's fragment reaches. */
        @JvmStatic
        fun attach(model: PackageEditorScreenViewModel) {
            current = model
        }

        @JvmStatic
        fun getInstance(): PackageEditorScreenViewModel? = current
    }
}
