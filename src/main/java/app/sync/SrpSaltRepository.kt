/*
 * Fetches the migration salt with the authenticated client on the IO dispatcher. Only on a
 * successful reply with a body does it pair the salt with a freshly generated master key.
 */
package app.sync

import app.di.ServiceLocator
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.IOException
import java.security.SecureRandom

/**
 * Asks the service for the signed-in account's SRP salt, which the encryption migration checks the
 * old password with, and makes the new encryption's master key (32 random bytes) on this device.
 */
class SrpSaltRepository(
    private val apiClientFactory: SyncRestApiClientFactory = ServiceLocator.syncApiClientFactory,
    private val ioDispatcher: CoroutineDispatcher = ServiceLocator.ioDispatcher,
) {
    @Serializable
    data class SaltResponse(@SerialName("salt") val salt: String)

    sealed class Result {
        /**
         * This is a plain class, not a data class, so equality is by identity and the key bytes do
         * not appear in toString.
         */
        class Success(val salt: String, val masterKey: ByteArray) : Result()
        data class ServerError(val message: String) : Result()
        data class Failure(val error: Throwable) : Result()
        data object NetworkError : Result()
        data object Unauthorized : Result()
    }

    suspend fun requestSalt(): Result {
        val client = apiClientFactory.createAuthenticatedRestApiClient() ?: return Result.Unauthorized
        val response = try {
            withContext(ioDispatcher) { client.requestMigrationSalt() }
        } catch (e: IOException) {
            return Result.NetworkError
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not reported as Failure by the broad
            // catch below.
            throw e
        } catch (e: Exception) {
            return Result.Failure(e)
        }
        val body = response.body()
        return when {
            response.isSuccessful && body != null ->
                Result.Success(body.salt, ByteArray(32).also { SecureRandom().nextBytes(it) })
            // A 2xx reply with no body falls through to ServerError, e.g. "Error 200" when there
            // is no error text.
            response.code() == 401 -> Result.Unauthorized
            else -> Result.ServerError(response.errorBody()?.string().orEmpty().ifEmpty { "Error ${response.code()}" })
        }
    }
}
