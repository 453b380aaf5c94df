/*
 * Fetches the team member list through the sync REST API and reduces the outcome to this class's
 * own FetchResult, following the same steps as PendingInvitesRepository. An authenticated client
 * is required first. The request then runs on the network dispatcher. A successful non-null body
 * becomes Success, and any other response is mapped to Failed through KeyResponseMapper and
 * mapErrorMessage. Thrown IOExceptions become NetworkError, and other exceptions become Error.
 */
package app.sync.keys

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.CertificateKeyModel
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ForbiddenError
import com.server.auditor.ssh.client.models.HttpErrorResponse
import com.server.auditor.ssh.client.models.KeyResponseMapper
import com.server.auditor.ssh.client.models.NotFoundError
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.api.models.teams.ListTeamMembersResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException

class TeamMembersRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    /**
     * Only Success exposes its payload. Failed and Error hold theirs privately, though data-class
     * equality still compares them.
     */
    sealed class FetchResult {
        data class Success(val inviteResponse: ListTeamMembersResponse) : FetchResult()
        data class Failed(private val error: String) : FetchResult()
        data class Error(private val exception: Exception) : FetchResult()
        data object NetworkError : FetchResult()
    }

    suspend fun fetchTeamMembers(): FetchResult {
        // A missing authenticated client gives Failed with an empty message and no request.
        val sri = restApiClientFactory.createAuthenticatedRestApiClient() ?: return FetchResult.Failed("")

        val response = try {
            withContext(networkDispatcher) {
                sri.listTeamMembers(0, 100)
            }
        } catch (e: IOException) {
            // This catch must stay ahead of the Exception catch, or network failures would be
            // reported as Error.
            return FetchResult.NetworkError
        } catch (e: Exception) {
            return FetchResult.Error(e)
        }

        // Body access, error mapping and error-body reads can throw too. This try sends
        // IOException to NetworkError and anything else to Error.
        return try {
            val body = response.body()
            // A successful status with a null body falls through to the error path.
            if (response.isSuccessful && body != null) {
                FetchResult.Success(body)
            } else {
                mapErrorMessage(KeyResponseMapper.toApiError(response))
            }
        } catch (e: IOException) {
            FetchResult.NetworkError
        } catch (e: Exception) {
            FetchResult.Error(e)
        }
    }

    /**
     * Unlike PendingInvitesRepository, BadRequestError is grouped here with the types whose raw
     * body text becomes the message. An absent body gives an empty string.
     */
    private fun mapErrorMessage(e: ApiError): FetchResult {
        return when (e) {
            is BadRequestError, is NotFoundError, is ClientErrorResponse, is HttpErrorResponse ->
                FetchResult.Failed(e.responseBody()?.string().orEmpty())

            is CertificateKeyModel, is ForbiddenError -> {
                // If the JSON body cannot be decoded, the IllegalArgumentException is swallowed
                // and the result is Failed with an empty message.
                val errorResponse = try {
                    ServiceLocator.instance.jsonSerializer.run {
                        decodeFromString<CommonApiErrorResponse>(e.responseBody()?.string().orEmpty())
                    }
                } catch (ignored: IllegalArgumentException) {
                    null
                }
                FetchResult.Failed(errorResponse?.errorMessage.orEmpty())
            }
        }
    }

    companion object
}
