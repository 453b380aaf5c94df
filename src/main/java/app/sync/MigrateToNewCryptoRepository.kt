/*
 * Posts the old-password migration request with the authenticated client on the IO dispatcher. It
 * maps the HTTP outcome to a Result the caller can switch on.
 */
package app.sync

import app.di.ServiceLocator
import com.server.auditor.ssh.client.synchronization.api.models.srp.SrpMigrationOldPasswordRequest
import com.server.auditor.ssh.client.synchronization.api.models.srp.SrpMigrationResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.IOException

/** Moves the signed-in account to the new encryption on the service. */
class MigrateToNewCryptoRepository(
    private val apiClientFactory: SyncRestApiClientFactory = ServiceLocator.syncApiClientFactory,
    private val ioDispatcher: CoroutineDispatcher = ServiceLocator.ioDispatcher,
    private val json: Json = ServiceLocator.jsonSerializer,
) {
    sealed class Result {
        data object Success : Result()
        data class Failed(val response: SrpMigrationResponse) : Result()
        data object AlreadyMigrated : Result()
        data object NetworkError : Result()
        data class Throttled(val seconds: Int) : Result()
        data class UnexpectedError(val code: Int) : Result()
    }

    suspend fun migrate(body: SrpMigrationOldPasswordRequest): Result {
        // Without an authenticated client, no request is sent and the result is
        // UnexpectedError(401).
        val client = apiClientFactory.createAuthenticatedRestApiClient() ?: return Result.UnexpectedError(401)
        val response = try {
            // Only IOException becomes NetworkError; any other exception propagates to the caller.
            withContext(ioDispatcher) { client.migrateToNewCrypto(body) }
        } catch (e: IOException) {
            return Result.NetworkError
        }
        if (response.isSuccessful) return Result.Success
        return when (response.code()) {
            409 -> Result.AlreadyMigrated
            // Retry-After is read as whole seconds, e.g. "120" gives Throttled(120). A missing or
            // non-numeric value gives Throttled(0).
            429 -> Result.Throttled(response.headers()["Retry-After"]?.toIntOrNull() ?: 0)
            // An error body that is empty or is not valid SrpMigrationResponse JSON yields a
            // default SrpMigrationResponse instead of throwing.
            400, 403 -> Result.Failed(
                runCatching { json.decodeFromString(SrpMigrationResponse.serializer(), response.errorBody()?.string().orEmpty()) }
                    .getOrDefault(SrpMigrationResponse())
            )
            else -> Result.UnexpectedError(response.code())
        }
    }
}
