package app.assist

import com.server.auditor.ssh.client.synchronization.retrofit.PasswordBreachApiClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PasswordBreachChecker(
    private val apiClient: PasswordBreachApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {
    sealed class BreachResult {
        data class Success(val breachedHashes: String) : BreachResult()
        data class Error(val exception: Exception) : BreachResult()
        data object Failed : BreachResult()
        data object NetworkError : BreachResult()
    }

    suspend fun checkPasswordBreach(hash: String): BreachResult {
        val service = apiClient.createRegularRestApiClient()

        return try {
            // Only the request runs on networkDispatcher; the result mapping below runs on the
            // caller's context.
            val response = withContext(networkDispatcher) {
                service.requestPasswordBreachCheck(hash)
            }

            val body = response.body()
            // A successful status with a null body still counts as Failed; Success always carries
            // a non-null body.
            if (response.isSuccessful && body != null) {
                BreachResult.Success(breachedHashes = body)
            } else {
                BreachResult.Failed
            }
        } catch (e: IOException) {
            BreachResult.NetworkError
        } catch (e: Exception) {
            BreachResult.Error(e)
        }
    }
}
