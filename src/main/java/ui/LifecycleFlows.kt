/*
 * Extension functions that let KnownHostsFragment collect view model flows only while it is at
 * least STARTED: repeatOnLifecycle cancels collection when the fragment stops and starts it again
 * on the next start. collectItems makes filteredContainers mirror each update and redraws the
 * adapter. collectFlow routes each ScreenEvent to the matching fragment method.
 */
package ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostsScreenViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun KnownHostsFragment.collectItems(
    items: SharedFlow<KnownHostsScreenViewModel.ContainersUpdate>,
    viewModel: KnownHostsScreenViewModel,
    adapter: KnownHostsAdapter,
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // After a restart, the SharedFlow gives this collector only its replayed values and
            // later emissions.
            items.collect { update ->
                viewModel.filteredContainers.clear()
                viewModel.filteredContainers.addAll(update.containers)
                // The whole data set is reported as changed, because any item may differ from the
                // previous update.
                adapter.notifyDataSetChanged()
            }
        }
    }
}

fun KnownHostsFragment.collectFlow(flow: Flow<KnownHostsScreenViewModel.ScreenEvent>) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect {
                when (it) {
                    KnownHostsScreenViewModel.ScreenEvent.FinishActionMode -> {
                        finishActionMode()
                    }
                    is KnownHostsScreenViewModel.ScreenEvent.ContextItemSelected -> {
                        onContextItemSelected(it.itemId)
                    }
                    KnownHostsScreenViewModel.ScreenEvent.ClearSelection -> {
                        clearSelection()
                    }
                    KnownHostsScreenViewModel.ScreenEvent.RefreshList -> {
                        refreshList()
                    }
                    is KnownHostsScreenViewModel.ScreenEvent.SearchActive -> {
                        setSearchActive(it.active)
                    }
                    // Other is handled by onOtherEvent, which calls onShareClick.
                    KnownHostsScreenViewModel.ScreenEvent.Other -> onOtherEvent()
                }
            }
        }
    }
}

/** The only other event, the vault selector's "Add members": the team vault setup, as the list's Share opens it. */
private fun KnownHostsFragment.onOtherEvent() = onShareClick()
