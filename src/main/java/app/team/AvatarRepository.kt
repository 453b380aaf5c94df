/*
 * Fetches a user's avatar image bytes through the authenticated REST client and maps the outcome
 * to an AvatarResult. A missing client, an unsuccessful response, a null body or any caught
 * exception yields Error, and only an HTTP 404 yields NotFound.
 */
package app.team

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONException

class AvatarRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    suspend fun fetchAvatar(
        userId: Int
    ): AvatarResult {
        val restApiClient = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return AvatarResult.Error

        return try {
            val response = withContext(networkDispatcher) {
                restApiClient.requestUserAvatar(userId)
            }
            val body = response.body()

            if (!response.isSuccessful || body == null) {
                // A successful response with a null body also lands here and gives Error, since
                // its code is not 404.
                if (response.code() == 404) AvatarResult.NotFound else AvatarResult.Error
            } else {
                AvatarResult.Success(body.bytes())
            }
        } catch (e: JSONException) {
            AvatarResult.Error
        } catch (e: IOException) {
            AvatarResult.Error
        } catch (e: CancellationException) {
            throw e
        } catch (exception: Exception) {
            AvatarResult.Error
        }
    }

    sealed class AvatarResult {
        class Success(val avatarByteArray: ByteArray) : AvatarResult()
        data object Error : AvatarResult()
        data object NotFound : AvatarResult()
    }
}
