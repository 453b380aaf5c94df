package autocomplete

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.CompletionDBModel

/**
 * Keeps the commands a host's shell history holds as terminal completions (the completion
 * table), each command once.
 */
class CreateRawSessionLogRecordUseCase(private val historyCommands: List<String>) : Runnable {
    override fun run() {
        val adapter = RepositoryProvider.getInstance().completionDBAdapter
        val stored = adapter.getItemList(null).mapTo(HashSet()) { it.command }
        historyCommands.filter { it.isNotBlank() && stored.add(it) }
            .forEach { adapter.add(CompletionDBModel(it)) }
    }
}
