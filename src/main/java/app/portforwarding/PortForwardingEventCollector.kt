/*
 * Sends each event from the view model to the matching fragment handler. Where an event carries
 * data, the item id or the search flag is passed along. Events are handled one at a time on the
 * coroutine that collects them.
 */
package app.portforwarding

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class PortForwardingEventCollector(
    private val fragment: PortForwardingGridFragment,
) : FlowCollector<PortForwardingScreenViewModel.Event> {
    /**
     * collect waits for emit to return, so each handler finishes before the next event is taken.
     */
    override suspend fun emit(value: PortForwardingScreenViewModel.Event) {
        when (value) {
            // Events without data are matched by equality, while events that carry data use is
            // checks, so their fields can be read after the smart cast.
            PortForwardingScreenViewModel.Event.ResetSelection -> {
                fragment.resetSelectionAndRefresh()
            }
            is PortForwardingScreenViewModel.Event.ContextMenuItemClick -> {
                fragment.onContextMenuItemClick(value.itemId)
            }
            PortForwardingScreenViewModel.Event.RefreshList -> {
                fragment.refreshList()
            }
            is PortForwardingScreenViewModel.Event.SearchActiveChanged -> {
                fragment.onSearchActiveChanged(value.isActive)
            }
            PortForwardingScreenViewModel.Event.AddClick -> {
                fragment.onAddClick()
            }
            PortForwardingScreenViewModel.Event.ShareClick -> {
                fragment.onShareClick()
            }
        }
    }
}
