/*
 * Collects the action flow only while the fragment is at least STARTED. Collection is cancelled on
 * stop, starts a fresh collect on the next start, and ends with the fragment's lifecycleScope.
 */
package app.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.server.auditor.ssh.client.navigation.ui.compose.ProfileScreenViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Hands the profile screen's compose actions to the settings fragment while it is started. */
object ComposeActionsCollector {

    @JvmStatic
    fun collect(fragment: SettingsFragment, actions: Flow<ProfileScreenViewModel.ComposeAction>) {
        // Each call launches another independent collector.
        fragment.lifecycleScope.launch {
            fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                actions.collect { action ->
                    when (action) {
                        ProfileScreenViewModel.ComposeAction.RefreshTerminal -> fragment.refreshTerminal()
                    }
                }
            }
        }
    }
}
