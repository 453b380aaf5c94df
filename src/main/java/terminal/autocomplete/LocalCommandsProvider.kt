/*
 * A single, lazily created instance gathers the typed commands of every session SessionManager
 * still returns. It drops repeats, keeping each first occurrence, and wraps each command as a
 * SuggestionItem with 400.
 */
package terminal.autocomplete

import com.valmenex.termius.libtermius.wrappers.SessionManager
import completion.CompletionProvider
import completion.SuggestionItem

/** The lines typed in the terminal sessions open now, each once, as completions. */
class LocalCommandsProvider private constructor() : CompletionProvider {

    companion object {
        private var instance: LocalCommandsProvider? = null

        fun getInstance() = instance ?: LocalCommandsProvider().also { instance = it }
    }

    override fun getItems(): List<SuggestionItem> {
        val sessions = SessionManager.getInstance()
        // Ids whose session is gone are skipped.
        return sessions.terminalSessionIds.mapNotNull { sessions.getTerminalSession(it) }
            .flatMap { it.getTypedCommands() }.distinct().map { SuggestionItem(it, 400) }
    }
}
