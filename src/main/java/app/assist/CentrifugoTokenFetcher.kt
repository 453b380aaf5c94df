/*
 * Requests a Centrifugo connection token through an authenticated REST client and reports the
 * outcome as a CentrifugoTokenResult instead of a raw response. The request runs on the injected
 * network dispatcher. A 2xx response that has a body becomes Success. Any other response is
 * classified by KeyResponseMapper and then narrowed by mapErrorToResult. A missing client, JSON
 * failures and other exceptions become UnexpectedError, while an IOException becomes NetworkError.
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
import com.server.auditor.ssh.client.synchronization.api.models.user.CentrifugeToken
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.io.IOException

class CentrifugoTokenFetcher(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    /**
     * Every outcome except Success is a singleton, and each one's toString returns only its bare
     * name.
     */
    sealed class CentrifugoTokenResult {

        data object UnexpectedError : CentrifugoTokenResult() {

            override fun toString(): String {
                return "UnexpectedError"
            }
        }

        data object NoPermissions : CentrifugoTokenResult() {

            override fun toString(): String {
                return "NoPermissions"
            }
        }

        data object NetworkError : CentrifugoTokenResult() {

            override fun toString(): String {
                return "NetworkError"
            }
        }

        data object Unauthorized : CentrifugoTokenResult() {

            override fun toString(): String {
                return "Unauthorized"
            }
        }

        data class Success(
            val centrifugeToken: CentrifugeToken
        ) : CentrifugoTokenResult()
    }

    suspend fun fetchCentrifugoToken(): CentrifugoTokenResult {
        // When createAuthenticatedRestApiClient returns null, no request is made and the trailing
        // elvis yields UnexpectedError.
        return restApiClientFactory.createAuthenticatedRestApiClient()?.let { sri ->
            try {
                withContext(networkDispatcher) {
                    sri.requestCentrifugoToken()
                }.let { response ->
                    val centrifugoToken = response.body()

                    // Success needs both a 2xx status and a non-null body. A successful status
                    // with a null body still goes through the error mapping.
                    if (response.isSuccessful && centrifugoToken != null) {
                        CentrifugoTokenResult.Success(centrifugoToken)
                    } else {
                        mapErrorToResult(KeyResponseMapper.fromResponse(response))
                    }
                }
            } catch (e: JSONException) {
                CentrifugoTokenResult.UnexpectedError
            } catch (e: IOException) {
                // This branch has to come before the general Exception branch, or network failures
                // would be reported as UnexpectedError.
                CentrifugoTokenResult.NetworkError
            } catch (e: Exception) {
                // Any other Exception ends here, including a CancellationException thrown out of
                // withContext.
                CentrifugoTokenResult.UnexpectedError
            }
        } ?: CentrifugoTokenResult.UnexpectedError
    }

    /**
     * This when has no else, so it compiles only while it covers every ApiError subtype. Adding a
     * subtype means placing it here. ForbiddenError maps to NoPermissions, CertificateKeyModel to
     * Unauthorized, and the remaining types to UnexpectedError.
     */
    private fun mapErrorToResult(error: ApiError): CentrifugoTokenResult = when (error) {
        is ForbiddenError -> CentrifugoTokenResult.NoPermissions
        is CertificateKeyModel -> CentrifugoTokenResult.Unauthorized
        is ClientErrorResponse, is BadRequestError, is NotFoundError, is HttpErrorResponse -> CentrifugoTokenResult.UnexpectedError
    }
}
