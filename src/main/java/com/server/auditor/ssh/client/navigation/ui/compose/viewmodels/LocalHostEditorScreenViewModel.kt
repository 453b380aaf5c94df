package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Carries the local host editor's requests between LocalHostEditorScreen and the form fragment it
 * hosts: the form asks for a picker or to close ([ComposeAction], read by the screen as
 * [fragmentActions]); the screen hands the pickers' results and the save click back ([UiAction]).
 * The screen attaches its model each time it composes; the form reads the attached one.
 */
class LocalHostEditorScreenViewModel : ViewModel() {

    sealed interface ComposeAction {
        data class TagSelect(val tags: List<Long>, val vaultKeyId: VaultKeyId?) : ComposeAction
        data class GroupSelect(val groupId: Long?, val groupName: String?) : ComposeAction
        data object Close : ComposeAction
        data class SnippetSelect(val vaultKeyId: VaultKeyId?) : ComposeAction
        data class ColorSchemeSelect(val id: String?, val name: String?) : ComposeAction
        data class CharsetSelect(val id: String?, val name: String?) : ComposeAction
    }

    sealed interface UiAction {
        data class GroupSelected(val groupId: Long?) : UiAction
        data class TagsSelected(val tags: List<TagDBModel>) : UiAction
        data class SnippetSelected(val snippetId: Long) : UiAction
        data class ColorSchemeResult(val colorScheme: String?) : UiAction
        data class CharsetResult(val charset: String?) : UiAction
        data object BackClicked : UiAction
    }

    private val fragmentActionChannel = Channel<ComposeAction>(Channel.UNLIMITED)
    val fragmentActions: Flow<ComposeAction> = fragmentActionChannel.receiveAsFlow()

    private val uiActionChannel = Channel<UiAction>(Channel.UNLIMITED)
    val uiActions: Flow<UiAction> = uiActionChannel.receiveAsFlow()

    fun sendComposeAction(action: UiAction) {
        uiActionChannel.trySend(action)
    }

    fun sendFragmentAction(action: ComposeAction) {
        fragmentActionChannel.trySend(action)
    }

    override fun onCleared() {
        if (current === this) current = null
    }

    companion object {
        private var current: LocalHostEditorScreenViewModel? = null

        fun attach(model: LocalHostEditorScreenViewModel) {
            current = model
        }

        val attached: LocalHostEditorScreenViewModel?
            get() = current
    }
}
