/*
 * Asks the sync server to send an email confirmation through an authenticated REST client on the
 * network dispatcher, and reports the outcome as a ConfirmationResult.
 */
package app.sync

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class EmailConfirmationSync(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

  suspend fun requestEmailConfirmation(): ConfirmationResult {
    // A missing authenticated client short-circuits to UnknownError before any network work.
    val sri = restApiClientFactory.createAuthenticatedRestApiClient()
        ?: return ConfirmationResult.UnknownError

    val response = withContext(networkDispatcher) { sri.requestEmailConfirmation() }

    // Both branches keep the HTTP status, so a 429 becomes Failed(429) rather than a generic
    // error.
    return if (response.isSuccessful) {
      ConfirmationResult.Success(response.code())
    } else {
      ConfirmationResult.Failed(response.code())
    }
  }

  sealed class ConfirmationResult {
    data class Success(val code: Int) : ConfirmationResult()

    data class Failed(val code: Int) : ConfirmationResult()

    data object UnknownError : ConfirmationResult()
  }
}
