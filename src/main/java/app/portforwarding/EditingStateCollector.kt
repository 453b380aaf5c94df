/*
 * Passes each emitted session UI state to the adapter and then redraws it.
 */
package app.portforwarding

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SessionUiState
import kotlinx.coroutines.flow.FlowCollector

internal class EditingStateCollector(
    private val adapter: PortForwardingAdapter,
) : FlowCollector<SessionUiState> {
    override suspend fun emit(value: SessionUiState) {
        // The state is stored before the notify call, so redrawn items see the new editing state.
        adapter.setEditingState(value)
        adapter.notifyItemsChanged()
    }
}
