/*
 * Signs up without the password ever being sent: the SRP salt and verifier are made on the device,
 * then posted together with the email and the optional mailed code through a regular REST client
 * on the IO dispatcher. The HTTP outcome is folded into one Result case. A 400 body is decoded to
 * tell a failed email check, an existing user and other refusals apart. Only IOException is caught
 * around the call, so any other exception reaches the caller.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import app.di.ServiceLocator
import app.sync.SrpSessionRepository
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.synchronization.api.models.srp.SrpSignUpRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.IOException

/**
 * Opens the account: makes the SRP salt and verifier from the password on the device and sends
 * them with the code mailed to the address (an [EmailAuthentication]'s code), which the service
 * checks. Each outcome comes back as a [Result]; the password never leaves the device.
 */
class SignUpInteractorWithResult(
    private val sessionRepository: SrpSessionRepository,
    private val analytics: Analytics,
    private val restApiClientFactory: SyncRestApiClientFactory = ServiceLocator.syncApiClientFactory,
) {
    /**
     * Only a 400 with a decodable body that carries an error text yields a case with a message.
     * The other failures carry no text.
     */
    sealed class Result {
        data object SignUpSuccess : Result()
        data object SignUpFailed : Result()
        data object SignUpNetworkError : Result()
        data object SignUpThrottlingError : Result()
        data object SignUpUnexpectedError : Result()
        data class SignUpInvalidReCaptcha(val message: String) : Result()
        data class SignUpIntegrityCheckFailed(val message: String) : Result()
        data class SignUpError(val message: String) : Result()
        data class SignUpUserAlreadyExists(val message: String) : Result()
        data class SignUpEmailVerificationFailed(val message: String) : Result()
    }

    /** The service's refusal of a sign-up. */
    @Serializable
    private data class SignUpBadRequest(
        @SerialName("error") val error: String? = null,
        @SerialName("email_verification_failed") val emailVerificationFailed: Boolean = false,
        @SerialName("user_exists") val userExists: Boolean = false,
    )

    suspend fun execute(authenticationModel: AuthenticationModel, password: ByteArray): Result {
        val email = authenticationModel.email
        /**
         * The verifier is made before any network call, so an exception thrown here ends the
         * sign-up with nothing sent.
         */
        val (salt, verifier) = sessionRepository.createVerifier(email, password)
        /**
         * Null for any model that is not an EmailAuthentication, and the request is then sent
         * without a code.
         */
        val code = (authenticationModel as? EmailAuthentication)?.code
        val response = try {
            withContext(ServiceLocator.ioDispatcher) {
                restApiClientFactory.createRegularRestApiClient().signUpWithSrp(SrpSignUpRequest(email, salt, verifier, code))
            }
        } catch (e: IOException) {
            return Result.SignUpNetworkError
        }
        /**
         * Any 2xx counts as success; the response body is not read.
         */
        if (response.isSuccessful) return Result.SignUpSuccess
        return when (response.code()) {
            400 -> {
                val body = try {
                    // A missing error body becomes "". Decoding "" or malformed JSON throws a
                    // SerializationException, which is an IllegalArgumentException, so the result
                    // is SignUpFailed.
                    ServiceLocator.jsonSerializer.decodeFromString(SignUpBadRequest.serializer(), response.errorBody()?.string().orEmpty())
                } catch (e: IllegalArgumentException) {
                    return Result.SignUpFailed
                }
                // A 400 without an "error" text is SignUpFailed, even if a flag in it is set.
                val message = body.error ?: return Result.SignUpFailed
                // The flags are checked in this order. For example,
                // {"error":"x","email_verification_failed":true,"user_exists":true} gives
                // SignUpEmailVerificationFailed("x").
                when {
                    body.emailVerificationFailed -> Result.SignUpEmailVerificationFailed(message)
                    body.userExists -> Result.SignUpUserAlreadyExists(message)
                    else -> Result.SignUpError(message)
                }
            }
            // Every other non-success status, 5xx included, is SignUpUnexpectedError.
            429 -> Result.SignUpThrottlingError
            else -> Result.SignUpUnexpectedError
        }
    }
}
