/*
 * Runs a password sign-in as one coroutine. signIn starts it, login walks the SRP steps in order,
 * onFailure turns any refused server answer into one callback, and saveKeys waits for
 * ApiKeySaver's callback. The SRP state lives in srpSessionRepository from initSession through
 * verifyServerProof, so those calls must run in that order within one sign-in. That state is
 * cleared when the coroutine ends.
 */
package login

import app.sync.CurrentApiKeyRepository
import app.sync.SrpSessionRepository
import app.sync.StartupAnalyticsReporter
import app.di.EncryptionCredentials
import app.di.KeyValueRepository
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.utils.analytics.Analytics
import keygen.LoginKeyGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CompletableDeferred
import apikey.ApiKeySaver
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import kotlinx.coroutines.withContext
import team.sync.TeamSyncManager

/**
 * Signs an account in with its password through the SRP exchange and tells [callback] how it
 * ended. On success the account's API key and the personal vault's key (made from the password)
 * are kept, the team data of a team the account no longer belongs to is dropped, and the first
 * sync is marked pending; the callback gets whether the account syncs (the user's choice, else
 * its pro mode). The password never leaves the device.
 */
class LoginInteractor(
    private val constraintSet: LoginKeyGenerator,
    private val authRepository: AuthRepository,
    private val srpSessionRepository: SrpSessionRepository,
    private val sessionKeyRepository: CurrentApiKeyRepository,
    deviceInfoProvider: EncryptionCredentials,
    private val appPreferences: KeyValueRepository,
    startupAnalyticsReporter: StartupAnalyticsReporter,
    syncServiceHelper: SyncServiceHelper,
    private val storage: TermiusStorage,
    private val teamSyncManager: TeamSyncManager,
    analyticsAdapter: Analytics,
    private val coroutineScope: CoroutineScope,
    private val callback: Callback,
) {
    /**
     * login ends by calling one of these, on failure or on success (onSyncPreferenceChanged),
     * unless a step throws first.
     */
    interface Callback {
        fun onSyncPreferenceChanged(isSyncEnabled: Boolean)
        fun onAuthyTokenError(errorModel: AuthyTokenErrorModel)
        fun onKeyGenerationFailed(error: String)
        fun onTeamSsoRequired()
        fun onSessionInitFailed()
        fun onClientNotAgreeServerData()
        fun onNetworkError()
        fun onMinimalVersionError(errorModel: MinimalVersionErrorModel)
        fun onUnexpectedError()
        fun onLoginFailed()
        fun onLoginDetailsReceived(loginDetails: String)
        fun onAuthBlocked(minutes: Int?)
        fun onLoginError(loginErrorDetails: String)
        fun onUserScheduledToDelete(message: String)
        fun onInvalidCredentials(email: String)
        fun onAppOutdated(errorMessage: String)
    }

    /**
     * Returns at once; the outcome arrives only through callback, from the coroutine launched in
     * coroutineScope.
     */
    fun signIn(authenticationModel: AuthenticationModel, encodedPassword: ByteArray) {
        coroutineScope.launch {
            try {
                login(authenticationModel, encodedPassword)
            } finally {
                // Runs on every exit: an early return, a thrown exception or cancellation. The
                // next sign-in therefore never reuses this one's SRP session.
                srpSessionRepository.clear()
            }
        }
    }

    private suspend fun login(authenticationModel: AuthenticationModel, password: ByteArray) {
        val email = authenticationModel.email
        // The challenge carries the salt and the server's public value that the next two steps
        // need; any other result ends the sign-in through onFailure.
        val challenge = when (val result = authRepository.requestChallenge(email)) {
            is AuthRepository.Result.Challenge -> result
            else -> return onFailure(result)
        }
        // Opens the SRP session inside the repository; computeClientProof and verifyServerProof
        // read that state, so this must come first.
        val clientPublic = srpSessionRepository.initSession(email, password, challenge.salt)
            ?: return callback.onSessionInitFailed()
        val clientProof = srpSessionRepository.computeClientProof(challenge.serverPublic)
            ?: return callback.onClientNotAgreeServerData()
        // Only an EmailAuthentication carries a one-time code; other models send null, and a
        // server that wants one answers OtpRequired.
        val otpToken = (authenticationModel as? EmailAuthentication)?.code
        val signedIn = when (val result = authRepository.login(email, clientPublic, clientProof, otpToken)) {
            is AuthRepository.Result.Success -> result
            else -> return onFailure(result)
        }
        // Checked before anything is stored, so a server proof that doesn't match leaves no API
        // key or encryption secret behind.
        if (!srpSessionRepository.verifyServerProof(signedIn.serverProof)) {
            return callback.onClientNotAgreeServerData()
        }
        val apiKey = signedIn.authResponse.apiKey ?: return callback.onLoginFailed()
        // Without a salt personalKey stays null and no encryption secret is set. The return in the
        // catch leaves login itself, because let is inline.
        val personalKey = apiKey.salt?.let { salt ->
            try {
                constraintSet.generateKey(password, salt)
            } catch (e: IllegalArgumentException) {
                return callback.onKeyGenerationFailed(e.message.orEmpty())
            }
        }
        val bulkAccountResponse = signedIn.authResponse.bulkAccountResponse
        // Only the team handling is moved to the IO dispatcher; the other steps run on
        // coroutineScope's dispatcher.
        withContext(Dispatchers.IO) {
            teamSyncManager.handleBulkAccountResponse(TermiusApplication.getAppContext(), bulkAccountResponse)
        }
        sessionKeyRepository.saveApiKey(apiKey)
        personalKey?.let { storage.setEncryptionSecret(it) }
        storage.setInitialSyncPending(true)
        // The account's key set (made and posted on its first sign-in, else opened with the password), kept with the API key.
        saveKeys(storage, apiKey, email, bulkAccountResponse.team?.id ?: 0, password)?.let { return callback.onKeyGenerationFailed(it) }
        // A missing account or proMode counts as false.
        val isProModeActive = bulkAccountResponse.account?.proMode == true
        callback.onSyncPreferenceChanged(appPreferences.getBoolean(TermiusStorage.SYNC_ENABLED_KEY, isProModeActive))
    }

    /**
     * Maps a refused result to its callback. A result not listed here, even Challenge or Success,
     * goes to onUnexpectedError. AuthIsBlocked gives no time; Throttled passes its seconds.
     */
    private fun onFailure(result: AuthRepository.Result) = when (result) {
        is AuthRepository.Result.InvalidCredentials -> callback.onInvalidCredentials(result.message)
        AuthRepository.Result.AuthIsBlocked -> callback.onAuthBlocked(null)
        AuthRepository.Result.OtpRequired -> callback.onAuthyTokenError(AuthyTokenErrorModel())
        is AuthRepository.Result.LoginApprovalRequired -> callback.onLoginDetailsReceived(result.message)
        is AuthRepository.Result.Throttled -> callback.onAuthBlocked(result.seconds)
        is AuthRepository.Result.MinimalVersionError -> callback.onMinimalVersionError(result.error)
        AuthRepository.Result.NetworkError -> callback.onNetworkError()
        else -> callback.onUnexpectedError()
    }
}

/** Null once ApiKeySaver kept the keys, else its error. It takes the password hex-encoded. */
suspend fun saveKeys(storage: TermiusStorage, apiKey: ApiKey, email: String, teamId: Int, password: ByteArray): String? {
    // Turns ApiKeySaver's callback into a suspend result: the first complete wins, and later calls
    // are ignored.
    val result = CompletableDeferred<String?>()
    // Each byte becomes two lowercase hex digits, negative ones by their unsigned value: bytes
    // 0x0A, 0xFF give "0aff", four UTF-8 bytes, so n password bytes become 2n.
    val encodedPassword = password.joinToString("") { "%02x".format(it) }.toByteArray(Charsets.UTF_8)
    ApiKeySaver(storage.keyValueStorage, object : ApiKeySaver.ApiKeyCallback {
        // The flag passed to onSuccess is not used; success alone gives null.
        override fun onSuccess(z: Boolean) { result.complete(null) }
        override fun onError(message: String) { result.complete(message) }
    }).saveKey(apiKey, email, teamId, encodedPassword, false)
    return result.await()
}
