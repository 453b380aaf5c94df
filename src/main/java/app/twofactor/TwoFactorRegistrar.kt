/*
 * Registers a phone number for two-factor authentication through the authenticated sync REST
 * client and folds every outcome into a RegisterResult. register makes the call on
 * networkDispatcher and returns Success with the caller's own secureToken when the HTTP response
 * succeeds. Otherwise it maps the response through KeyResponseMapper into an ApiError, which
 * parseErrorResponse turns into a result. Error bodies are decoded with the JSON serializer from
 * ServiceLocator. A body that cannot be decoded, or that carries no message, ends as
 * UnexpectedError.
 */
package app.twofactor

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
import com.server.auditor.ssh.client.synchronization.api.models.TwoFactorRegisterBadRequestResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.CellPhoneModel
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import org.json.JSONException
import java.io.IOException

class TwoFactorRegistrar(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {
    /**
     * Only the two error classes carry server text; NetworkError stands for an IOException, and
     * UnexpectedError covers every other failure.
     */
    sealed class RegisterResult {
        data class Success(
            val secureToken: String
        ) : RegisterResult()

        data class BadRequestError(
            val error: String
        ) : RegisterResult()

        data class UnauthenticatedError(
            val error: String
        ) : RegisterResult()

        data object NetworkError : RegisterResult()

        data object UnexpectedError : RegisterResult()
    }

    private fun parseErrorResponse(error: ApiError): RegisterResult = when (error) {
        is BadRequestError -> {
            // kotlinx.serialization decode failures are IllegalArgumentException subclasses, so a
            // malformed or empty body yields null here instead of throwing.
            val response = try {
                val jsonConverter = ServiceLocator.instance.jsonSerializer
                jsonConverter.decodeFromString<TwoFactorRegisterBadRequestResponse>(
                    error.body()?.string().orEmpty()
                )
            } catch (e: IllegalArgumentException) {
                null
            }

            // Only the first entry of errors is reported; a missing or empty list gives
            // UnexpectedError.
            response?.errors?.firstOrNull()?.let { message ->
                RegisterResult.BadRequestError(message)
            } ?: RegisterResult.UnexpectedError
        }
        is NotFoundError,
        is ForbiddenError,
        is ClientErrorResponse,
        is HttpErrorResponse -> {
            RegisterResult.UnexpectedError
        }
        is CertificateKeyModel -> {
            val response = try {
                val jsonConverter = ServiceLocator.instance.jsonSerializer
                jsonConverter.decodeFromString<CommonApiErrorResponse>(
                    error.body()?.string().orEmpty()
                )
            } catch (e: IllegalArgumentException) {
                null
            }

            response?.errorMessage?.let { message ->
                RegisterResult.UnauthenticatedError(message)
            } ?: RegisterResult.UnexpectedError
        }
    }

    /**
     * The token comes from the caller, not the response, so a successful request with an empty
     * token still yields UnexpectedError.
     */
    private fun toSuccessResult(secureToken: String): RegisterResult =
        if (secureToken.isNotEmpty()) {
            RegisterResult.Success(secureToken)
        } else {
            RegisterResult.UnexpectedError
        }

    suspend fun register(phoneNumber: String, secureToken: String): RegisterResult {
        // Without an authenticated client no request is sent.
        val api = restApiClientFactory.createAuthenticatedRestApiClient() ?: return RegisterResult.UnexpectedError

        return try {
            val response = withContext(networkDispatcher) {
                api.register2faByAuthy(CellPhoneModel(phoneNumber))
            }
            if (response.isSuccessful) {
                toSuccessResult(secureToken)
            } else {
                // For example, if the mapper yields a BadRequestError whose body lists errors
                // ["x"], the result is BadRequestError("x").
                parseErrorResponse(KeyResponseMapper.map(response))
            }
        } catch (e: JSONException) {
            RegisterResult.UnexpectedError
        } catch (e: IOException) {
            RegisterResult.NetworkError
        } catch (e: Exception) {
            RegisterResult.UnexpectedError
        }
    }
}
