package com.server.auditor.ssh.client.fragments.editors.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.models.properties.EnvVariableEditModel
import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The link between a Compose editor screen (host or group) and the view-based editor fragment it
 * hosts: the screen sends [ComposeAction]s (save, and the results of the pickers it opened) that
 * the fragment applies; the fragment sends [FragmentAction]s (close, open a picker) that the
 * screen turns into navigation. The screen registers its model as the active instance, which is
 * how the fragment finds it.
 */
class BaseEditorFragmentViewModel : ViewModel() {

    /** What the screen asks of the editor fragment. */
    sealed interface ComposeAction {
        data object Save : ComposeAction
        data class GroupSelected(val groupId: Long?) : ComposeAction
        data class ParentGroupSelected(val groupId: Long?) : ComposeAction
        data class TagsSelected(val tags: List<TagDBModel>) : ComposeAction
        data class SshIdentitySelected(val identityId: Long) : ComposeAction
        data class TelnetIdentitySelected(val identityId: Long) : ComposeAction
        data class SshKeySelected(val sshKeyId: Long) : ComposeAction
        data class SnippetSelected(val snippetId: Long) : ComposeAction
        data class NsdResultSelected(val result: NsdSearchResult) : ComposeAction
        data class ProxyUpdated(val proxy: ProxyDataMediator) : ComposeAction
        data class ChainHostsSelected(val result: ChainingHostResult) : ComposeAction
        data class ChainHostsUpdated(val result: ChainingHostResult) : ComposeAction
        data class ColorSchemeSelected(val colorScheme: String?, val purpose: SelectPurpose) : ComposeAction
        data class CharsetSelected(val charset: String?, val purpose: SelectPurpose) : ComposeAction
        data class AddEnvVariable(val name: String, val value: String, val index: Int) : ComposeAction
    }

    /**
     * What the editor fragment asks of the screen. Not sealed: the host and group screens each
     * handle the actions their own editor sends.
     */
    interface FragmentAction {
        /** The host editor is done (saved or left). */
        data object CloseEditor : FragmentAction
        /** The group editor is done (saved or left). */
        data object Close : FragmentAction
        data class OpenGroupSelect(val groupId: Long?, val vaultKeyIdSpecification: VaultKeyIdSpecification) : FragmentAction
        data class OpenTagSelect(val tagIds: List<Long>?, val vaultKeyId: VaultKeyId?) : FragmentAction
        data class EditEnvVariable(val envVariable: EnvVariableEditModel?) : FragmentAction
        data class OpenProxyEditor(val proxy: Proxy?, val vaultKeyId: VaultKeyId = proxy?.identity?.vaultKeyId ?: VaultKeyId.createDefault()) : FragmentAction
        data class OpenIdentitySelect(val vaultKeyId: VaultKeyId, val purpose: SelectPurpose) : FragmentAction
        data class OpenSshKeySelect(val vaultKeyId: VaultKeyId, val purpose: SelectPurpose) : FragmentAction
        data class OpenSnippetSelect(val vaultKeyId: VaultKeyId) : FragmentAction
        data object OpenNsdSearch : FragmentAction
        data class OpenChainHostEditor(
            val hostLabel: String,
            val hostId: Long?,
            val hostAddress: String,
            val groupId: Long?,
            val chainHostIds: List<Long>?,
            val vaultKeyId: VaultKeyId,
        ) : FragmentAction
        data class OpenChainHostsEditor(
            val title: String,
            val hostId: Long?,
            val address: String,
            val sshConfigId: Long?,
            val chainHosts: List<Long>?,
            val vaultKeyId: VaultKeyId,
        ) : FragmentAction
        /** [title] is the scheme set on the item, [colorScheme] the one it would inherit. */
        data class OpenColorSchemeManager(
            val title: String?,
            val colorScheme: String?,
            val parentColorScheme: String?,
            val purpose: SelectPurpose,
        ) : FragmentAction
        /** [title] is the charset set on the item, [charset] the one it would inherit. */
        data class OpenCharsetManager(
            val title: String?,
            val charset: String?,
            val parentCharset: String?,
            val purpose: SelectPurpose,
        ) : FragmentAction
    }

    private val composeActionChannel = Channel<ComposeAction>(Channel.UNLIMITED)
    private val fragmentActionChannel = Channel<FragmentAction>(Channel.UNLIMITED)

    /** The screen's requests, received by the hosted fragment (each once). */
    val composeActions: Flow<ComposeAction> = composeActionChannel.receiveAsFlow()

    /** The fragment's requests, received by the screen (each once). */
    val fragmentActions: Flow<FragmentAction> = fragmentActionChannel.receiveAsFlow()

    private val _isAddVariableBottomSheetVisible = MutableStateFlow(false)
    val isAddVariableBottomSheetVisible: StateFlow<Boolean> = _isAddVariableBottomSheetVisible.asStateFlow()

    private val _envVariableEditModel = MutableStateFlow<EnvVariableEditModel?>(null)
    val envVariableEditModel: StateFlow<EnvVariableEditModel?> = _envVariableEditModel.asStateFlow()

    /** Where the editor was opened from and how the host is being made, for the creation event. */
    var hostCreationOrigin: Avo.HostCreationOrigin = Avo.HostCreationOrigin.HOSTS_SCREEN
        private set
    var hostCreationMethod: Avo.HostCreationMethod = Avo.HostCreationMethod.ADD_EMPTY_HOST
        private set

    /** Whether saving a new host also connects to it. */
    var isStartConnectionOnSave: Boolean = false
        private set

    fun sendComposeAction(action: ComposeAction) {
        viewModelScope.launch { composeActionChannel.send(action) }
    }

    fun sendFragmentAction(action: FragmentAction) {
        viewModelScope.launch { fragmentActionChannel.send(action) }
    }

    fun setHostCreationOrigin(origin: Avo.HostCreationOrigin) {
        hostCreationOrigin = origin
    }

    fun setHostCreationMethod(method: Avo.HostCreationMethod) {
        hostCreationMethod = method
    }

    fun setStartConnectionOnSave(startConnectionOnSave: Boolean) {
        isStartConnectionOnSave = startConnectionOnSave
    }

    fun updateAddVariableBottomSheetVisibility(isVisible: Boolean) {
        _isAddVariableBottomSheetVisible.value = isVisible
    }

    fun updateEnvVariableEditModel(envVariable: EnvVariableEditModel?) {
        _envVariableEditModel.value = envVariable
    }

    override fun onCleared() {
        if (current === this) {
            current = null
        }
    }

    companion object {
        /** The model of the editor screen shown last; its hosted fragment talks to it. */
        private var current: BaseEditorFragmentViewModel? = null

        @JvmStatic
        val activeInstance: BaseEditorFragmentViewModel?
            get() = current

        @JvmStatic
        fun setActiveInstance(model: BaseEditorFragmentViewModel) {
            current = model
        }

        /** The group editor's name for [setActiveInstance]. */
        @JvmStatic
        fun setSharedInstance(model: BaseEditorFragmentViewModel) {
            current = model
        }
    }
}
