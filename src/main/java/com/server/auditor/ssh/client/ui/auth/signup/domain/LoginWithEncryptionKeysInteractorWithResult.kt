package com.server.auditor.ssh.client.ui.auth.signup.domain

import app.sync.CurrentApiKeyRepository
import app.sync.SrpSessionRepository
import app.sync.crypto.RemoteAnnotationCryptor
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import login.saveKeys

/**
 * Signs in with the entered password through the SRP exchange: asks for the challenge, answers
 * with the client's proof, checks the server's proof, keeps the account's API key and the personal vault's key
 * (derived from the password) and starts the profile and bulk sync. An account with two-factor auth also wants the code of the
 * [EmailAuthentication]; without it the result is [Result.LoginOTPError]. Each outcome comes back as a [Result]; the password never leaves the device.
 */
class LoginWithEncryptionKeysInteractorWithResult(
    private val authRepository: AuthRepository,
    private val srpSessionRepository: SrpSessionRepository,
    private val currentApiKeyRepository: CurrentApiKeyRepository,
    private val syncServiceHelper: SyncServiceHelper,
) {
    sealed class Result {
        data class AppIsOutDated(val message: String) : Result()
        data class AuthIsBlocked(val seconds: Int?) : Result()
        data object CannotInitializeClientSession : Result()
        data object ClientNotAgreeServerPublicData : Result()
        data class KeyGenerationFail(val message: String) : Result()
        data class LoginApprovalRequired(val details: String) : Result()
        data class LoginError(val details: String) : Result()
        data object LoginFailed : Result()
        data class LoginMinimalVersionError(val error: MinimalVersionErrorModel) : Result()
        data object LoginNetworkError : Result()
        data class LoginOTPError(val error: AuthyTokenErrorModel = AuthyTokenErrorModel()) : Result()
        data class SignInInvalidCredentials(val message: String) : Result()
        data object SignInUnexpectedError : Result()
        data object TeamSSORequired : Result()
        data class UserScheduledToDelete(val message: String) : Result()
        data class UserSuccessfullySignedIn(val isProModeActive: Boolean) : Result()
    }

    suspend fun login(authenticationModel: AuthenticationModel, password: ByteArray): Result {
        val email = authenticationModel.email
        try {
            val challenge = when (val result = authRepository.requestChallenge(email)) {
                is AuthRepository.Result.Challenge -> result
                else -> return failure(result)
            }
            val clientPublic = srpSessionRepository.initSession(email, password, challenge.salt)
                ?: return Result.CannotInitializeClientSession
            val clientProof = srpSessionRepository.computeClientProof(challenge.serverPublic)
                ?: return Result.ClientNotAgreeServerPublicData
            val otpToken = (authenticationModel as? EmailAuthentication)?.code
            val signedIn = when (val result = authRepository.login(email, clientPublic, clientProof, otpToken)) {
                is AuthRepository.Result.Success -> result
                else -> return failure(result)
            }
            if (!srpSessionRepository.verifyServerProof(signedIn.serverProof)) {
                return Result.ClientNotAgreeServerPublicData
            }
            val apiKey = signedIn.authResponse.apiKey ?: return Result.LoginFailed
            currentApiKeyRepository.saveApiKey(apiKey)
            // The personal vault's key, from the password and the account's salt, for the bulk sync.
            apiKey.salt?.let { TermiusStorage.getInstance().setEncryptionSecret(RemoteAnnotationCryptor.deriveKey(password, it)) }
            // The account's key set (made and posted on its first sign-in, else opened with the password), as the master password sign-in keeps it.
            saveKeys(TermiusStorage.getInstance(), apiKey, email, signedIn.authResponse.bulkAccountResponse.team?.id ?: 0, password)?.let { return Result.KeyGenerationFail(it) }
            syncServiceHelper.startProfileAndBulkSync()
            TermiusStorage.getInstance().loginResult.setValue("success")
            return Result.UserSuccessfullySignedIn(
                isProModeActive = signedIn.authResponse.bulkAccountResponse.account?.proMode == true
            )
        } finally {
            srpSessionRepository.clear()
        }
    }

    private fun failure(result: AuthRepository.Result): Result = when (result) {
        is AuthRepository.Result.InvalidCredentials -> Result.SignInInvalidCredentials(result.message)
        AuthRepository.Result.AuthIsBlocked -> Result.AuthIsBlocked(null)
        AuthRepository.Result.OtpRequired -> Result.LoginOTPError()
        is AuthRepository.Result.LoginApprovalRequired -> Result.LoginApprovalRequired(result.message)
        is AuthRepository.Result.Throttled -> Result.AuthIsBlocked(result.seconds)
        is AuthRepository.Result.MinimalVersionError -> Result.LoginMinimalVersionError(result.error)
        AuthRepository.Result.NetworkError -> Result.LoginNetworkError
        else -> Result.SignInUnexpectedError
    }
}
