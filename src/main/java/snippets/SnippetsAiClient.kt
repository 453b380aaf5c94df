package snippets

import app.assist.ShellAssistRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Asks the cloud's shell assistant for a script and hands the answer to [callback]. */
class SnippetsAiClient(
    private val repository: ShellAssistRepository,
    private val callback: Callback,
) {
    interface Callback {
        fun onResult(result: String, request: String)
        fun onError(error: String)
    }

    /** Runs in the caller's scope, so cancelling the caller's job drops the request. */
    suspend fun requestScript(request: String, os: String, shell: String, shellVersion: String) {
        when (val result = repository.generateCommand(request, os, shell, shellVersion)) {
            is ShellAssistRepository.ShellAssistResult.Success -> callback.onResult(result.response, request)
            is ShellAssistRepository.ShellAssistResult.Failed -> callback.onError(result.error)
        }
    }
}
