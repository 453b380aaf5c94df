/*
 * Starts coroutines tied to the fragment's lifecycle that feed view model flows into the adapter
 * and the fragment. Each collection runs only while the fragment is at least STARTED.
 * repeatOnLifecycle cancels the collection on stop and starts it again on the next start.
 */
package app.portforwarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal fun PortForwardingGridFragment.bindScreen(
    items: SharedFlow<PortForwardingScreenViewModel.ContainersState>,
    viewModel: PortForwardingScreenViewModel,
    adapter: PortForwardingAdapter
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Because items is a SharedFlow, a restarted collection gets only the replayed values,
            // not values emitted while the fragment was stopped.
            items.collect(ContainerListCollector(viewModel, adapter))
        }
    }

    // Collecting a flow that never completes suspends its coroutine, so the editing-state flow
    // needs its own launch instead of following the first collect.
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.editingState.collect(EditingStateCollector(adapter))
        }
    }
}

internal fun PortForwardingGridFragment.bindEvents(
    flow: Flow<PortForwardingScreenViewModel.Event>
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // this@bindEvents is the fragment receiver, while a plain this here would be the
            // coroutine scope.
            flow.collect(PortForwardingEventCollector(this@bindEvents))
        }
    }
}
