package terminal.autocomplete

import com.valmenex.termius.libtermius.wrappers.SessionManager
import completion.CompletionProvider
import completion.SuggestionItem

/** The remote hosts' shell history, as read from the open sessions' hosts, each command once, as completions. */
class RemoteCommandsProvider private constructor() : CompletionProvider {

    companion object {
        private var instance: RemoteCommandsProvider? = null

        fun getInstance() = instance ?: RemoteCommandsProvider().also { instance = it }
    }

    override fun getItems(): List<SuggestionItem> {
        val sessions = SessionManager.getInstance()
        return sessions.terminalSessionIds.mapNotNull { sessions.getTerminalSession(it) }
            .flatMap { it.getRemoteHistoryCommands() }.distinct().map { SuggestionItem(it, 500) }
    }
}
