/*
 * Sends a password hash to a breach-check service on the given dispatcher and folds every outcome
 * into one Result case, so callers handle no exceptions except cancellation.
 */
package app.assist

import com.server.auditor.ssh.client.synchronization.retrofit.PasswordBreachApiClientFactory
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PasswordBreachCheckRepository(
    private val apiClient: PasswordBreachApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {
    sealed class Result {
        data class SuccessResult(val breachedHashes: String) : Result()
        data class ErrorResult(val exception: Exception) : Result()
        data object FailedResult : Result()
        data object NetworkErrorResult : Result()
    }

    suspend fun checkPasswordBreach(hash: String): Result {
        // A new client is built on each call and outside the try, so a failure here reaches the
        // caller.
        val service = apiClient.createRegularRestApiClient()

        return try {
            val response = withContext(networkDispatcher) {
                service.requestPasswordBreachCheck(hash)
            }

            val body = response.body()
            // A non-success status or a null body both give FailedResult.
            if (response.isSuccessful && body != null) {
                Result.SuccessResult(breachedHashes = body)
            } else {
                Result.FailedResult
            }
        } catch (e: IOException) {
            Result.NetworkErrorResult
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.ErrorResult(e)
        }
    }
}
