package app.ui.snippets

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalHistoryScreenViewModel.ComposeAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Hands the history screen's top-bar actions to the history list fragment while it is started. */
object ComposeActionsBinder {
    @JvmStatic
    fun bind(fragment: TerminalHistoryFragment, actions: Flow<ComposeAction>) {
        fragment.lifecycleScope.launch {
            fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                actions.collect { action ->
                    when (action) {
                        is ComposeAction.Save -> fragment.onActionItemClicked(action.id)
                        // the top bar's button in action mode and its back arrow both leave the mode
                        ComposeAction.Action, ComposeAction.Back -> fragment.finishActionMode()
                    }
                }
            }
        }
    }
}
