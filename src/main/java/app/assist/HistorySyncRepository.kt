/*
 * Uploads a batch of history connections with a revision marker to the sync API on the given
 * dispatcher, and turns every outcome into one SyncResult value instead of throwing.
 * postHistoryConnections gets an authenticated client and runs the call. It then either copies the
 * response body fields into Success, or maps the failed response through toApiError and the
 * private toSyncResult extension. Failures are caught both while sending and while reading the
 * response, so callers only branch on the sealed result.
 */
package app.assist

import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ForbiddenError
import app.assist.UnauthenticatedError
import com.server.auditor.ssh.client.models.toApiError
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.api.models.history.PostHistoryConnectionsRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import app.di.ServiceLocator
import db.models.ConnectionDbModel
import db.models.HostInteractionDbModel
import db.models.SessionLogDbModel
import db.models.TeamDeviceDbModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException

class HistorySyncRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {
    /**
     * The set of outcomes is closed, so a when over SyncResult can be exhaustive without an else
     * branch.
     */
    sealed class SyncResult() {

        /**
         * Fields are copied one-to-one from the response body; revision is nullable here although
         * the request's revision is not.
         */
        data class Success(
            val historyConnections: List<ConnectionDbModel>,
            val hostInteractions: List<HostInteractionDbModel>,
            val deleteHistoryConnectionIds: List<String>,

            val sessionLogs: List<SessionLogDbModel>,
            val deletedSessionLogIds: List<String>,

            val devicesInfo: List<TeamDeviceDbModel>,
            val revision: String?,
        ) : SyncResult()

        data object NetworkError : SyncResult()

        data object ThrottledError : SyncResult()

        data class NotPermitted(val errorMessage: String?) : SyncResult()

        data class UnauthenticatedError(val error: String?) : SyncResult()

        data class Failed(val responseCode: Int, val errorBody: String) : SyncResult()

        data class Error(val exception: Exception) : SyncResult()

        data object UnexpectedError : SyncResult()

        data object UnknownError : SyncResult()
    }

    suspend fun postHistoryConnections(
        historyConnections: List<ConnectionDbModel>,
        revision: String,
    ): SyncResult {
        // A null client yields UnknownError without any request being sent.
        val api = restApiClientFactory.createAuthenticatedRestApiClient() ?: return SyncResult.UnknownError
        // The call runs on networkDispatcher; IOException is caught before the broader Exception,
        // otherwise every network failure would surface as Error.
        val response = try {
            withContext(networkDispatcher) {
                api.postHistoryConnections(
                    request = PostHistoryConnectionsRequest(
                        historyConnections = historyConnections,
                        revision = revision,
                    )
                )
            }
        } catch (e: IOException) {
            return SyncResult.NetworkError
        } catch (e: Exception) {
            return SyncResult.Error(e)
        }

        // A second try covers reading the body and mapping the error, because errorBody().string()
        // inside toSyncResult reads a stream and may throw.
        return try {
            val body = response.body()
            // A successful code with a null body does not count as Success; it falls through to
            // the error mapping.
            if (response.isSuccessful && body != null) {
                SyncResult.Success(
                    historyConnections = body.historyConnections,
                    hostInteractions = body.hostInteractions,
                    deleteHistoryConnectionIds = body.deleteHistoryConnectionIds,

                    sessionLogs = body.sessionLogs,
                    deletedSessionLogIds = body.deletedSessionLogIds,

                    devicesInfo = body.devicesInfo,
                    revision = body.revision,
                )
            } else {
                response.toApiError().toSyncResult()
            }
        } catch (e: IOException) {
            SyncResult.NetworkError
        } catch (e: Exception) {
            SyncResult.Error(e)
        }
    }

    /**
     * Branch order matters because when picks the first match: BadRequestError and ForbiddenError
     * are handled before the wider ClientErrorResponse branch, so only other client errors become
     * ThrottledError.
     */
    private fun ApiError.toSyncResult(): SyncResult {
        return when (this) {
            is BadRequestError -> {
                // A missing error body becomes an empty string, so Failed always carries a
                // non-null body.
                val errorBody = errorBody()?.string() ?: ""
                SyncResult.Failed(responseCode = code(), errorBody)
            }
            is ForbiddenError -> {
                // If decoding the body as CommonApiErrorResponse throws IllegalArgumentException,
                // the message is null rather than the whole call becoming an error result.
                val errorMessage = try {
                    ServiceLocator.instance.jsonSerializer.decodeFromString(
                        deserializer = CommonApiErrorResponse.serializer(),
                        string = errorBody()?.string() ?: ""
                    )
                } catch (e: IllegalArgumentException) {
                    null
                }?.errorMessage

                SyncResult.NotPermitted(errorMessage)
            }
            is ClientErrorResponse -> {
                SyncResult.ThrottledError
            }
            is UnauthenticatedError -> {
                // Same decoding as the ForbiddenError branch, giving null when decoding throws
                // IllegalArgumentException.
                val errorMessage = try {
                    ServiceLocator.instance.jsonSerializer.decodeFromString(
                        deserializer = CommonApiErrorResponse.serializer(),
                        string = errorBody()?.string() ?: ""
                    )
                } catch (e: IllegalArgumentException) {
                    null
                }?.errorMessage

                SyncResult.UnauthenticatedError(errorMessage)
            }
            else -> SyncResult.Failed(code(), "Unexpected error code: ${code()}")
        }
    }

    companion object
}
