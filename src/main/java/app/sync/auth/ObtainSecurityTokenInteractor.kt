/*
 * Obtains a security token in four steps. It builds a client from the stored account's username
 * and the token passed in, then posts the hex-encoded psk on the IO dispatcher. Finally it reduces
 * the reply to one ObtainSecurityTokenResult: a transport or parsing failure, a usable token, or a
 * case chosen by status code.
 */
package app.sync.auth

import app.di.ServiceLocator
import app.sync.crypto.CryptoUtils
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.api.models.CommonBadRequestResponse
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.ObtainSecurityTokenRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.IOException

/**
 * Obtains a security token for the signed-in account: the hash of its password ([obtainSecurityToken]'s
 * psk, hex-encoded as CryptoUtils.encodeBytes writes it) sent with the account's API token. Every
 * outcome comes back as an [ObtainSecurityTokenResult].
 */
class ObtainSecurityTokenInteractor(
    private val syncRestApiClientFactory: SyncRestApiClientFactory,
    private val termiusStorage: TermiusStorage,
    private val ioDispatcher: CoroutineDispatcher,
    private val jsonSerializer: Json = ServiceLocator.jsonSerializer,
) {
    /**
     * Each failure case carries at most a status code or the service's message, so callers can
     * decide on the variant alone.
     */
    sealed class ObtainSecurityTokenResult {
        data class Success(val token: String) : ObtainSecurityTokenResult()
        data object BadRequest : ObtainSecurityTokenResult()
        data object EmptyResponse : ObtainSecurityTokenResult()
        data class UnexpectedError(val code: Int) : ObtainSecurityTokenResult()
        data object ServerError : ObtainSecurityTokenResult()
        /** The request could not be made (no account to send it for). */
        data object RequestFailed : ObtainSecurityTokenResult()
        /** Throttled, with no time given to wait. */
        data object ThrottledLater : ObtainSecurityTokenResult()
        data class Failed(val message: String) : ObtainSecurityTokenResult()
        data object InvalidResponse : ObtainSecurityTokenResult()
        /** The service wants a newer app. */
        data object OutdatedApp : ObtainSecurityTokenResult()
        data object NetworkError : ObtainSecurityTokenResult()
    }

    suspend fun obtainSecurityToken(psk: ByteArray, token: String): ObtainSecurityTokenResult {
        // Without a stored API key, nothing is sent and the result is RequestFailed.
        val username = termiusStorage.apiKey?.username ?: return ObtainSecurityTokenResult.RequestFailed
        // The stored username is paired with the token given as a parameter, not with the stored
        // token.
        val client = syncRestApiClientFactory.createCustomApiKeyApiClient(ApiKey(username = username, token = token))
        val response = try {
            // The psk travels as lower-case hex, e.g. the bytes 0x0A 0xFF become "0aff".
            withContext(ioDispatcher) { client.obtainSecurityToken(ObtainSecurityTokenRequest(CryptoUtils.encodeBytes(psk))) }
        } catch (e: IOException) {
            return ObtainSecurityTokenResult.NetworkError
        } catch (e: SerializationException) {
            return ObtainSecurityTokenResult.InvalidResponse
        }
        if (response.isSuccessful) {
            // A null body or a null token gives EmptyResponse, and so does an empty token on the
            // next line.
            val securityToken = response.body()?.token ?: return ObtainSecurityTokenResult.EmptyResponse
            return if (securityToken.isEmpty()) ObtainSecurityTokenResult.EmptyResponse else ObtainSecurityTokenResult.Success(securityToken)
        }
        val code = response.code()
        return when {
            // Retry-After is not read here, so this result carries no wait time.
            code == 429 -> ObtainSecurityTokenResult.ThrottledLater
            code == 490 -> ObtainSecurityTokenResult.OutdatedApp
            code == 400 || code == 401 || code == 403 -> {
                val message = try {
                    // kotlinx serialization's decoding errors are subclasses of
                    // IllegalArgumentException, so an empty or malformed body gives null and hence
                    // BadRequest.
                    jsonSerializer.decodeFromString(CommonBadRequestResponse.serializer(), response.errorBody()?.string().orEmpty()).errorMessage
                } catch (e: IllegalArgumentException) {
                    null
                }
                // A non-empty errorMessage becomes Failed(message), for 400, 401 and 403 alike.
                if (message.isNullOrEmpty()) ObtainSecurityTokenResult.BadRequest else ObtainSecurityTokenResult.Failed(message)
            }
            // Codes of 500 and above give ServerError. Any other unmatched code, e.g. 404, gives
            // UnexpectedError(404).
            code >= 500 -> ObtainSecurityTokenResult.ServerError
            else -> ObtainSecurityTokenResult.UnexpectedError(code)
        }
    }
}
