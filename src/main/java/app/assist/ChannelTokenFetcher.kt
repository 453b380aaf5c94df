/*
 * Exchanges a client id for private-channel subscription tokens through an authenticated REST
 * client and reports the outcome as a ChannelTokenResult. The flow matches CentrifugoTokenFetcher:
 * the request runs on the injected dispatcher, a 2xx response with a body becomes Success, and
 * other responses pass through KeyResponseMapper and mapErrorToResult. Unlike that fetcher, a
 * ClientErrorResponse is reported here as Throttled. fetchChannelTokensBlocking wraps the suspend
 * call for callers outside coroutines.
 */
package app.assist

import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.CertificateKeyModel
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ForbiddenError
import com.server.auditor.ssh.client.models.HttpErrorResponse
import com.server.auditor.ssh.client.models.KeyResponseMapper
import com.server.auditor.ssh.client.models.NotFoundError
import com.server.auditor.ssh.client.synchronization.api.models.user.CentrifugoChannelTokenList
import com.server.auditor.ssh.client.synchronization.api.models.user.CentrifugoClientId
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.io.IOException

class ChannelTokenFetcher(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    /**
     * Extends the outcomes CentrifugoTokenFetcher reports with Throttled. Each object's toString
     * returns only its bare name.
     */
    sealed class ChannelTokenResult {

        data object UnexpectedError : ChannelTokenResult() {

            override fun toString(): String {
                return "UnexpectedError"
            }
        }

        data object NoPermissions : ChannelTokenResult() {

            override fun toString(): String {
                return "NoPermissions"
            }
        }

        data object NetworkError : ChannelTokenResult() {

            override fun toString(): String {
                return "NetworkError"
            }
        }

        data object Throttled : ChannelTokenResult() {

            override fun toString(): String {
                return "Throttled"
            }
        }

        data object Unauthorized : ChannelTokenResult() {

            override fun toString(): String {
                return "Unauthorized"
            }
        }

        data class Success(
            val channels: CentrifugoChannelTokenList
        ) : ChannelTokenResult()
    }

    /**
     * clientId is sent unchanged, wrapped in CentrifugoClientId as the request payload.
     */
    suspend fun fetchChannelTokens(clientId: String): ChannelTokenResult {
        // Without an authenticated client no request is made, and the result is UnexpectedError.
        return restApiClientFactory.createAuthenticatedRestApiClient()?.let { sri ->
            try {
                withContext(networkDispatcher) {
                    sri.requestPrivateSubscriptionToken(CentrifugoClientId(clientId))
                }.let { response ->
                    val channelToken = response.body()

                    // A 2xx response whose body is null still falls through to the error mapping
                    // instead of Success.
                    if (response.isSuccessful && channelToken != null) {
                        ChannelTokenResult.Success(channelToken)
                    } else {
                        mapErrorToResult(KeyResponseMapper.fromResponse(response))
                    }
                }
            } catch (e: JSONException) {
                ChannelTokenResult.UnexpectedError
            } catch (e: IOException) {
                // Only IOException counts as a network failure. It is caught before the general
                // Exception branch, which would otherwise absorb it.
                ChannelTokenResult.NetworkError
            } catch (e: Exception) {
                // Any other Exception, including a CancellationException from withContext, ends as
                // UnexpectedError.
                ChannelTokenResult.UnexpectedError
            }
        } ?: ChannelTokenResult.UnexpectedError
    }

    /**
     * Blocks the calling thread for the whole request, while the network call itself still
     * switches to networkDispatcher inside fetchChannelTokens.
     */
    fun fetchChannelTokensBlocking(clientId: String): ChannelTokenResult {
        return runBlocking {
            fetchChannelTokens(clientId)
        }
    }

    /**
     * This when has no else, so every ApiError subtype must appear here for it to compile.
     * ClientErrorResponse maps to Throttled rather than UnexpectedError. ForbiddenError maps to
     * NoPermissions and CertificateKeyModel to Unauthorized.
     */
    private fun mapErrorToResult(error: ApiError): ChannelTokenResult = when (error) {
        is ForbiddenError -> ChannelTokenResult.NoPermissions
        is ClientErrorResponse -> ChannelTokenResult.Throttled
        is CertificateKeyModel -> ChannelTokenResult.Unauthorized
        is BadRequestError, is NotFoundError, is HttpErrorResponse -> ChannelTokenResult.UnexpectedError
    }
}
