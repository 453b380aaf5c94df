/*
 * Connects a keychain fragment to its view model's flows. Each observer runs in a coroutine on
 * lifecycleScope wrapped in repeatOnLifecycle(STARTED), so collection stops when the fragment
 * falls below started and begins again, from a fresh collect, when it returns.
 * observeKeychainScreen copies each emitted container list into the view model's
 * filteredContainers and redraws the adapter, mirrors editing-state changes into the adapter, and
 * calls refreshList on every start. observeFlow turns each screen event into one fragment call or
 * an onboarding launch. Each call of either function launches new collectors, so calling one twice
 * would handle every emission twice.
 */
@file:JvmName("KeychainFragmentObservers")

package app.keychain

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import com.server.auditor.ssh.client.onboarding.OnboardingActivity
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Keeps the adapter in sync with the keychain items and the editing state, and refreshes
 * the list, while the fragment is at least started.
 */
internal fun KeychainFragment.observeKeychainScreen(
    keychainScreenItems: SharedFlow<KeychainScreenViewModel.ContainersState>,
    viewModel: KeychainScreenViewModel,
    adapter: ContainersAdapter
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            keychainScreenItems.collect { state ->
                viewModel.filteredContainers.clear()
                viewModel.filteredContainers.addAll(state.containers)
                // The redraw comes after the list is replaced, so the adapter reads the new
                // contents rather than a half-updated list.
                adapter.notifyItemsChanged()
            }
        }
    }

    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.editingState.collect { state ->
                adapter.updateEditingState(state)
                adapter.notifyItemsChanged()
            }
        }
    }

    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // This block finishes after one call, so refreshList runs once per move into STARTED,
            // such as when the user comes back to this screen.
            refreshList()
        }
    }
}

/**
 * Dispatches the events of the keychain screen from [flow] to the fragment while it is
 * at least started.
 */
internal fun KeychainFragment.observeFlow(flow: Flow<KeychainScreenViewModel.Event>) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { event ->
                val methodToCallString = when (event) {
                    KeychainScreenViewModel.Event.FinishSelection -> {
                        finishSelection()
                    }

                    is KeychainScreenViewModel.Event.MenuItemSelected -> {
                        // The item id carried by the event is passed on, so the fragment handles
                        // it as it would a direct menu tap.
                        onActionItemClicked(event.itemId)
                    }

                    KeychainScreenViewModel.Event.RefreshList -> {
                        refreshList()
                    }

                    is KeychainScreenViewModel.Event.SearchActiveChanged -> {
                        setSearchActive(event.active)
                    }

                    is KeychainScreenViewModel.Event.PasteKeyClicked -> {
                        onPasteKeyClicked()
                    }

                    is KeychainScreenViewModel.Event.PasteCertificateClicked -> {
                        onPasteCertificateClicked()
                    }

                    KeychainScreenViewModel.Event.GenerateSshKeyClicked -> {
                        onGenerateSshKeyClicked()
                    }

                    KeychainScreenViewModel.Event.ImportCertificateClicked -> {
                        onImportCertificateClicked()
                    }

                    KeychainScreenViewModel.Event.ImportKeyClicked -> {
                        onImportKeyClicked()
                    }

                    KeychainScreenViewModel.Event.GenerateBiometricKeyClicked -> {
                        onGenerateBiometricKeyClicked()
                    }

                    KeychainScreenViewModel.Event.GenerateFidoKeyClicked -> {
                        onGenerateFidoKeyClicked()
                    }

                    KeychainScreenViewModel.Event.ExportSshKeyRequested -> {
                        onSendClicked()
                    }

                    KeychainScreenViewModel.Event.ShareSelected -> {
                        onShareClicked()
                    }

                    KeychainScreenViewModel.Event.OpenOnboarding -> {
                        // requireActivity cannot fail here in normal use, because collection only
                        // runs while the fragment is started and therefore attached.
                        OnboardingActivity.start(requireActivity(), 124)
                    }
                }
            }
        }
    }
}
