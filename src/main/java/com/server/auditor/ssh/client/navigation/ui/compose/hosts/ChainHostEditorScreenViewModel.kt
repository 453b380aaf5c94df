package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Joins the chain-host editor screen (Compose) and the editor fragment it hosts. The screen
 * sends [ComposeAction]s (a host picked for the chain, close); the fragment sends
 * [FragmentAction]s, which become the screen's [Effect]s: open the host picker over the hosts
 * the chain may still take, or hand the chain back. The screen binds its model each time it
 * composes; the fragment reads the bound one.
 */
class ChainHostEditorScreenViewModel : ViewModel() {

    sealed interface ComposeAction {
        data class SelectHost(val host: Long) : ComposeAction
        data object Close : ComposeAction
    }

    sealed interface FragmentAction {
        /** The hosts the picker leaves out (already chained, or the edited host) and its vault. */
        class FilterHosts(val hostIds: LongArray, val vaultKeyId: VaultKeyId) : FragmentAction
        data object Open : FragmentAction
        data class SendResult(val result: ChainingHostResult) : FragmentAction
    }

    sealed interface Effect {
        data object NavigateBack : Effect
        data class NavigateToChainTorleLio(val vaultKeyId: VaultKeyId, val hostIds: List<Long>?) : Effect
        data class Result(val result: ChainingHostResult) : Effect
    }

    var isInPanel: Boolean = false
        private set

    private var vaultKeyId: VaultKeyId? = null
    private var hostIds: List<Long>? = null

    private val effects = Channel<Effect>(Channel.BUFFERED)
    val fragmentActions: Flow<Effect> = effects.receiveAsFlow()

    // Kept until a fragment takes them: the fragment is made anew each time the screen comes back.
    private val _composeActions = Channel<ComposeAction>(Channel.UNLIMITED)
    val composeActions: Flow<ComposeAction> = _composeActions.receiveAsFlow()

    /**
     * The chain as edited so far. The editor fragment (and its presenter) goes while the host
     * picker is open; the chain stays here for the next one.
     */
    var chain: ChainingHost? = null

    fun setInPanel(inPanel: Boolean) {
        isInPanel = inPanel
    }

    fun sendComposeAction(action: ComposeAction) {
        _composeActions.trySend(action)
    }

    fun sendFragmentAction(action: FragmentAction) {
        when (action) {
            is FragmentAction.FilterHosts -> {
                vaultKeyId = action.vaultKeyId
                hostIds = action.hostIds.toList()
            }
            FragmentAction.Open -> vaultKeyId?.let { effects.trySend(Effect.NavigateToChainTorleLio(it, hostIds)) }
            is FragmentAction.SendResult -> effects.trySend(Effect.Result(action.result))
        }
    }

    override fun onCleared() {
        if (current === this) current = null
    }

    companion object {
        private var current: ChainHostEditorScreenViewModel? = null

        fun register(viewModel: ChainHostEditorScreenViewModel) {
            current = viewModel
        }

        fun obtain(): ChainHostEditorScreenViewModel? = current
    }
}
