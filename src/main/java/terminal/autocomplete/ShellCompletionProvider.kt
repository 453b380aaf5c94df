package terminal.autocomplete

import app.assist.CompletionListLoader
import app.di.RepositoryProvider
import completion.CompletionProvider
import completion.SuggestionItem
import kotlinx.coroutines.runBlocking

/**
 * The shell commands kept in the completion table (each connected host's history is added to it as
 * its session reports), read through CompletionListLoader, as completions.
 */
class ShellCompletionProvider private constructor() : CompletionProvider {

    companion object {
        private var instance: ShellCompletionProvider? = null

        fun getInstance() = instance ?: ShellCompletionProvider().also { instance = it }
    }

    private val loader = CompletionListLoader(RepositoryProvider.getInstance().completionDBAdapter)

    /** Read from the table on every call, so commands stored since are offered. */
    override fun getItems(): List<SuggestionItem> =
        runBlocking { loader.loadCompletions() }.map { SuggestionItem(it.command, 300) }
}
