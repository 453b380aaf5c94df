package com.server.auditor.ssh.client.repositories.auth

import app.di.ServiceLocator
import com.server.auditor.ssh.client.synchronization.api.models.srp.CheckEmailRequest
import com.server.auditor.ssh.client.synchronization.api.models.srp.SrpChallengeRequest
import com.server.auditor.ssh.client.synchronization.api.models.srp.SrpLoginRequest
import com.server.auditor.ssh.client.synchronization.api.models.user.AuthResponseModel
import com.server.auditor.ssh.client.synchronization.api.models.user.ResetPasswordRequestModel
import com.server.auditor.ssh.client.synchronization.api.models.sso.SsoDomainRedirectUriBadRequest
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.CheckEmailHasESSOBadRequest
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.UserLoginErrorModel
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import retrofit2.Response
import java.io.IOException

/**
 * Signs in to the cloud service with the two steps of the SRP exchange (the proofs are made by
 * SrpSessionRepository); every outcome comes back as a [Result].
 */
class AuthRepository(
    private val syncRestApiClientFactory: SyncRestApiClientFactory,
    private val ioDispatcher: CoroutineDispatcher,
    private val jsonSerializer: Json = ServiceLocator.jsonSerializer,
) {
    sealed class Result {
        data class Challenge(val salt: String, val serverPublic: String) : Result()
        data class Success(val authResponse: AuthResponseModel, val serverProof: String) : Result()
        data object ResetInstructionsSent : Result()
        data class InvalidCredentials(val message: String) : Result()
        data object AuthIsBlocked : Result()
        data object OtpRequired : Result()
        /** The sign-in waits until it is approved from the email the service sent. */
        data class LoginApprovalRequired(val message: String) : Result()
        data class MinimalVersionError(val error: MinimalVersionErrorModel) : Result()
        data class Throttled(val seconds: Int) : Result()
        data object NetworkError : Result()
        data class UnexpectedError(val code: Int) : Result()
        /** Whether the service holds an account for the email. */
        data class EmailChecked(val exists: Boolean) : Result()
        /** The email's domain signs in through its enterprise SSO. */
        data object EnterpriseSso : Result()
        /** The enterprise SSO sign-in page of the email's domain. */
        data class SsoRedirect(val url: String) : Result()
    }

    /** Asks for the account's salt and the server's public value. */
    suspend fun requestChallenge(email: String): Result =
        call({ syncRestApiClientFactory.createRegularRestApiClient().requestSrpChallenge(SrpChallengeRequest(email)) }) {
            Result.Challenge(it!!.salt, it.serverPublic)
        }

    /** Sends the client's public value and proof; on success the account, its key and the server's proof. */
    suspend fun login(email: String, clientPublic: String, clientProof: String, otpToken: String? = null): Result =
        call({
            syncRestApiClientFactory.createRegularRestApiClient()
                .loginWithSrp(SrpLoginRequest(email, clientPublic, clientProof, otpToken))
        }) {
            Result.Success(AuthResponseModel(it!!.apiKey, it.bulkAccountResponse), it.serverProof)
        }

    /** Asks whether the service holds an account for the email (sign-in and sign-up go on from it). */
    suspend fun checkEmail(email: String): Result =
        call({ syncRestApiClientFactory.createRegularRestApiClient().checkEmail(CheckEmailRequest(email)) }, badRequest = {
            // The service names the email when its domain signs in through enterprise SSO.
            decode(CheckEmailHasESSOBadRequest.serializer(), it)?.let { Result.EnterpriseSso }
        }) {
            Result.EmailChecked(it!!.exists)
        }

    /** Asks for the enterprise SSO sign-in page of the email's domain. */
    suspend fun getSsoDomainRedirectUri(email: String): Result =
        call({ syncRestApiClientFactory.createRegularRestApiClient().getSsoDomainRedirectUri(CheckEmailRequest(email)) }, badRequest = {
            decode(SsoDomainRedirectUriBadRequest.serializer(), it)
                ?.let { error -> Result.InvalidCredentials((error.errors.orEmpty() + error.email.orEmpty()).firstOrNull() ?: "Unable to sign in.") }
        }) {
            Result.SsoRedirect(it!!.redirectUri)
        }

    private fun <T> decode(serializer: KSerializer<T>, text: String): T? = try {
        jsonSerializer.decodeFromString(serializer, text)
    } catch (e: IllegalArgumentException) {
        null
    }

    /** Asks the service to mail the account's password reset instructions. */
    suspend fun resetPassword(email: String): Result =
        call({ syncRestApiClientFactory.createRegularRestApiClient().resetPassword(ResetPasswordRequestModel(email)) }, true) {
            Result.ResetInstructionsSent
        }

    private suspend fun <T> call(
        request: suspend () -> Response<T>,
        isEmptyBodyFine: Boolean = false,
        badRequest: (String) -> Result? = { null },
        success: (T?) -> Result,
    ): Result {
        val response = try {
            withContext(ioDispatcher) { request() }
        } catch (e: IOException) {
            return Result.NetworkError
        }
        val body = response.body()
        if (response.isSuccessful && (body != null || isEmptyBodyFine)) return success(body)
        val errorText = response.errorBody()?.string().orEmpty()
        return when (response.code()) {
            400, 401 -> {
                if (response.code() == 400) badRequest(errorText)?.let { return it }
                val error = try {
                    jsonSerializer.decodeFromString(UserLoginErrorModel.serializer(), errorText)
                } catch (e: IllegalArgumentException) {
                    null
                }
                when {
                    error?.isAuthBlocked == true -> Result.AuthIsBlocked
                    error?.isOtpRequired == true -> Result.OtpRequired
                    error?.isLoginApprovalRequired == true -> Result.LoginApprovalRequired(error.errorMessage.orEmpty())
                    else -> Result.InvalidCredentials(error?.errorMessage ?: "Unable to sign in.")
                }
            }
            429 -> Result.Throttled(response.headers()["Retry-After"]?.toIntOrNull() ?: 0)
            490 -> try {
                Result.MinimalVersionError(jsonSerializer.decodeFromString(MinimalVersionErrorModel.serializer(), errorText))
            } catch (e: IllegalArgumentException) {
                Result.UnexpectedError(490)
            }
            else -> Result.UnexpectedError(response.code())
        }
    }
}
