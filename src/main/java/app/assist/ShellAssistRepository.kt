/*
 * Sends a prompt together with OS, shell and shell version to the terminal shell assist endpoint
 * of an authenticated API client, and reduces every outcome to a ShellAssistResult.
 * generateCommand obtains the client and makes the request on the injected network dispatcher. An
 * unusable response goes through KeyResponseMapper.map to parseErrorResponse, which pulls a
 * message from the error body where one can be decoded. Every failure path ends in Failed,
 * carrying either a server message or the same generic text.
 */
package app.assist

import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.api.models.TerminalShellAssistBadResponse
import com.server.auditor.ssh.client.synchronization.api.models.TerminalShellAssistMeta
import com.server.auditor.ssh.client.synchronization.api.models.TerminalShellAssistRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.di.ServiceLocator

class ShellAssistRepository(
   private val restApiClientFactory: SyncRestApiClientFactory,
   private val networkDispatcher: CoroutineDispatcher,
) {

   /**
    * Success carries body.result from a successful response with a body; Failed always carries a
    * non-null message.
    */
   sealed class ShellAssistResult {
      data class Success(val response: String) : ShellAssistResult()
      data class Failed(val error: String) : ShellAssistResult()
   }

   /**
    * Called only from generateCommand for responses that were not a usable success. Branches that
    * read the body decode it with the shared jsonSerializer and fall back to the generic text when
    * decoding throws IllegalArgumentException or the needed field is absent.
    */
   private fun parseErrorResponse(
      error: com.server.auditor.ssh.client.models.ApiError,
   ): ShellAssistResult = when (error) {
      is com.server.auditor.ssh.client.models.BadRequestError -> {
         val payload = try {
            ServiceLocator.instance.jsonSerializer.decodeFromString(
               TerminalShellAssistBadResponse.serializer(),
               error.errorBody()?.string().orEmpty(),
            )
         } catch (exception: IllegalArgumentException) {
            null
         }
         // Only the first prompt error is returned; a null payload or an empty or absent list
         // gives the generic text.
         payload?.promptErrors?.firstOrNull()
            ?.let { ShellAssistResult.Failed(it) }
            ?: ShellAssistResult.Failed("AI could not generate a command.")
      }

      is com.server.auditor.ssh.client.models.ClientErrorResponse,
      -> ShellAssistResult.Failed(error.message() ?: "AI could not generate a command.")

      is com.server.auditor.ssh.client.models.ForbiddenError,
      is com.server.auditor.ssh.client.models.CertificateKeyModel,
      -> {
         // Same decode-or-null pattern as above, but into CommonApiErrorResponse, whose
         // errorMessage is used when present.
         val payload = try {
            ServiceLocator.instance.jsonSerializer.decodeFromString(
               CommonApiErrorResponse.serializer(),
               error.errorBody()?.string().orEmpty(),
            )
         } catch (exception: IllegalArgumentException) {
            null
         }
         ShellAssistResult.Failed(payload?.errorMessage ?: "AI could not generate a command.")
      }

      is com.server.auditor.ssh.client.models.HttpErrorResponse,
      is com.server.auditor.ssh.client.models.NotFoundError,
      -> ShellAssistResult.Failed("AI could not generate a command.")
   }

   suspend fun generateCommand(
      prompt: String,
      os: String,
      shell: String,
      shellVersion: String,
   ): ShellAssistResult {
      // A null client returns Failed before any network call is made.
      val sri = restApiClientFactory.createAuthenticatedRestApiClient()
         ?: return ShellAssistResult.Failed("AI could not generate a command.")
      return try {
         // Only the request runs on networkDispatcher; the status checks and error mapping below
         // run back on the caller's context.
         val response = withContext(networkDispatcher) {
            sri.requestTerminalShellAssist(
               TerminalShellAssistRequest(
                  prompt,
                  TerminalShellAssistMeta(
                     os,
                     shell,
                     shellVersion,
                  ),
               ),
            )
         }
         val body = response.body()
         when {
            // Checked before isSuccessful, so a 204 is reported as Failed even though it counts as
            // a success status.
            response.code() == 204 -> ShellAssistResult.Failed("AI could not generate a command.")
            // A success status with a null body falls through to the error mapper below.
            response.isSuccessful && body != null -> ShellAssistResult.Success(body.result)
            else -> parseErrorResponse(
               com.server.auditor.ssh.client.models.KeyResponseMapper.map(response),
            )
         }
      } catch (exception: Exception) {
         // Any exception thrown by the request, the mapper or the parser becomes the generic
         // failure instead of propagating to the caller.
         ShellAssistResult.Failed("AI could not generate a command.")
      }
   }

   companion object
}
