/*
 * Extension functions bind the snippets view model's flows to the fragment, collecting each only
 * while the fragment's lifecycle is at least STARTED. observeSnippetsScreen starts three
 * independent collectors: screen states, editing state, and a one-time list refresh each time the
 * fragment starts. observeEvents maps each UI event to one fragment action. Every collector is
 * cancelled when the fragment drops below STARTED and restarted when it returns.
 */
@file:JvmName("SnippetsScreenBindingsKt")

package app.snippets

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel.UiEvent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun SnippetsScreenFragment.observeSnippetsScreen(
    snippetsScreenItems: SharedFlow<SnippetsScreenViewModel.ScreenState>,
    viewModel: SnippetsScreenViewModel,
    adapter: SnippetsPackagesAdapter,
) {
    with(viewModel) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                snippetsScreenItems.collect { state ->
                    filteredContainers.clear()
                    // Clearing first makes each emission replace the whole list instead of
                    // appending to it.
                    filteredContainers.addAll(state.containers)
                    // Runs after the list is replaced, so the adapter redraws from the new
                    // containers.
                    adapter.refreshItems()
                    // Navigation is updated only when the emitted package differs from the current
                    // one.
                    if (state.packageId != viewModel.getCurrentPackageId()) {
                        viewModel.updatePackageNavigation(state.packageId)
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                editingState.collect { state ->
                    adapter.setEditingState(state)
                    adapter.refreshItems()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs on every return to STARTED, reloading the list for whichever package is
                // current at that moment.
                this@observeSnippetsScreen.refreshList(viewModel.getCurrentPackageId())
            }
        }
    }
}

fun SnippetsScreenFragment.observeEvents(flow: Flow<UiEvent>) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { event ->
                when (event) {

                    // UI events

                    is UiEvent.ContextMenuItemSelected -> {
                        onContextMenuItemSelected(event.id)
                    }
                    UiEvent.OpenNewPackage -> openNewPackage()
                    UiEvent.OpenNewSnippet -> openNewSnippet()
                    is UiEvent.RefreshList -> refreshList(event.packageId)
                    UiEvent.RefreshSelection -> refreshSelection()
                    UiEvent.RunSelectedSnippet -> runSelectedSnippet()
                    is UiEvent.SetSearchActive -> setSearchActive2(event.active)
                    UiEvent.Share -> onShareClick()
                }
            }
        }
    }
}
