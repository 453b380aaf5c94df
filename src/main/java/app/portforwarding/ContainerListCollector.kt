/*
 * Copies each emitted container list into the view model's filtered list and then tells the
 * adapter to redraw, so the adapter reads the list from the latest emission.
 */
package app.portforwarding

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ContainerListCollector(
    private val viewModel: PortForwardingScreenViewModel,
    private val adapter: PortForwardingAdapter,
) : FlowCollector<PortForwardingScreenViewModel.ContainersState> {
    override suspend fun emit(value: PortForwardingScreenViewModel.ContainersState) {
        // Clearing first replaces the old list instead of appending to it; an empty emission
        // leaves the list empty before the redraw.
        viewModel.filteredContainers.clear()
        viewModel.filteredContainers.addAll(value.containers)
        adapter.notifyItemsChanged()
    }
}
