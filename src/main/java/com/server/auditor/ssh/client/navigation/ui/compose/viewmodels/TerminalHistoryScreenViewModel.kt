package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.models.SnippetItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Links the terminal's command history screen (Compose) with the history list fragment inside it:
 * the screen sends [ComposeAction]s to the fragment, the fragment sends [FragmentAction]s which the
 * screen receives as [Event]s.
 */
class TerminalHistoryScreenViewModel : ViewModel() {

    /** The commands typed in the current terminal, newest last, as the screen was given them. */
    val commands: MutableList<String> = mutableListOf()

    sealed class ActionModeState {
        data object Hidden : ActionModeState()
        data class Visible(val title: String) : ActionModeState()
    }

    sealed class State {
        data object Idle : State()
        data class ActionMode(val title: String) : State()
    }

    sealed class CommonTopBarState {
        data object Default : CommonTopBarState()
        data class ActionMode(val countString: String) : CommonTopBarState()
    }

    sealed class FragmentAction {
        data class SnippetClicked(val item: SnippetItem) : FragmentAction()
        data class UpdateActionMode(val state: ActionModeState) : FragmentAction()
    }

    sealed class ComposeAction {
        data class Save(val id: Int) : ComposeAction()
        data object Back : ComposeAction()
        data object Action : ComposeAction()
    }

    sealed class Event {
        data class Update(val state: State) : Event()
        data class Execute(val command: String) : Event()
    }

    private val composeActionChannel = Channel<ComposeAction>(Channel.UNLIMITED)
    val composeActions: Flow<ComposeAction> = composeActionChannel.receiveAsFlow()

    private val eventChannel = Channel<Event>(Channel.UNLIMITED)
    val fragmentActions: Flow<Event> = eventChannel.receiveAsFlow()

    fun sendComposeAction(action: ComposeAction) {
        composeActionChannel.trySend(action)
    }

    fun sendFragmentAction(action: FragmentAction) {
        val event = when (action) {
            is FragmentAction.SnippetClicked -> Event.Execute(action.item.script)
            is FragmentAction.UpdateActionMode -> when (val state = action.state) {
                ActionModeState.Hidden -> Event.Update(State.Idle)
                is ActionModeState.Visible -> Event.Update(State.ActionMode(state.title))
            }
        }
        eventChannel.trySend(event)
    }

    override fun onCleared() {
        if (instance === this) {
            instance = null
        }
        super.onCleared()
    }

    companion object {
        private var instance: TerminalHistoryScreenViewModel? = null

        /** The model of the history screen now shown, for the fragment inside it. */
        @JvmStatic
        fun getInstance(): TerminalHistoryScreenViewModel? = instance

        /** The screen registers its model on each composition. */
        @JvmStatic
        fun register(viewModel: TerminalHistoryScreenViewModel) {
            instance = viewModel
        }
    }
}
