/*
 * Moves an account's password protection to new server-side crypto through two entry points, one
 * driven by the old password and one by a new password. The old-password path fetches a salt and
 * master key, verifies a local SRP session, trades a hash of the password for a security token,
 * sends the migration request, then cleans the notification cache, marks sync tables as failed and
 * waits on the sync service. The new-password path asks the server to regenerate crypto, snapshots
 * the current salts and keys, re-encrypts the keys, posts a recovery request and, on success,
 * continues into the old-password path. The snapshot fields are shared between these steps, and
 * every failure after the snapshot restores them. Throttling starts a countdown whose ticks come
 * back through the CountdownCallback overrides.
 */
package app.auth

import android.util.Base64
import app.assist.SyncServiceWatchRepository
import callbacks.SuccessCallback
import com.server.auditor.ssh.client.app.repo.InAppNotificationsApiRepository.InAppMessageResponse
import com.server.auditor.ssh.client.app.repo.InAppNotificationsCacheRepository
import com.server.auditor.ssh.client.repositories.auth.CryptoRegenerateApiRepository
import com.server.auditor.ssh.client.repositories.auth.MigrationSecurityTokenApiRepository
import com.server.auditor.ssh.client.repositories.auth.DevicePasswordRecoveryApiRepo
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModelFullData
import com.server.auditor.ssh.client.synchronization.api.models.password.DevicePasswordRecoveryRequest
import com.server.auditor.ssh.client.synchronization.api.models.srp.SrpMigrationOldPasswordRequest
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySetRequest
import app.sync.crypto.CryptoUtils
import app.sync.crypto.TeamKeyManager
import exceptions.SyncWatchFailedException
import extensions.exhaustive
import logging.Logger
import app.sync.CountdownTimer
import app.sync.CurrentApiKeyRepository
import app.sync.ChangePasswordModelProvider
import app.sync.ChangeUpdatedAtRepository
import app.sync.MigrateToNewCryptoRepository
import app.sync.SrpSaltRepository
import app.sync.SrpSessionRepository
import app.sync.TableUpdateFailureMarker
import app.sync.TeamInfoRepository
import javax.crypto.SecretKey
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Acts as its own countdown callback, so every timerRepo.start call passes this and throttling
 * ticks reach both screens through onTick and onFinished.
 */
class PasswordMigrationInteractor(
    private val callback: MigrationView,
    private val srpSessionRepo: MigrationSrpSession,
    private val srpSaltApiRepo: SrpSaltRepository,
    private val currentApiKeyRepo: CurrentApiKeyRepository,
    private val changePasswordModelProvider: ChangePasswordModelProvider,
    private val changeUpdatedAtRepo: ChangeUpdatedAtRepository,
    private val securityTokenApiRepo: MigrationSecurityTokenApiRepository,
    private val cryptoRegenerateApiRepository: CryptoRegenerateApiRepository,
    private val devicePasswordRecoveryApiRepo: DevicePasswordRecoveryApiRepo,
    private val migrateToNewCryptoWithPasswordRepo: MigrateToNewCryptoRepository,
    private val invalidateSyncDBRepo: TableUpdateFailureMarker,
    private val syncServiceWatchRepository: SyncServiceWatchRepository,
    private val timerRepo: CountdownTimer,
    private val inAppNotificationsCacheRepository: InAppNotificationsCacheRepository,
    private val encryptionHelper: TeamKeyManager,
    private val exceptionLogger: Logger,
    private val teamInfoRepo: TeamInfoRepository
) : CountdownTimer.CountdownCallback {

    companion object

    /**
     * These four fields hold the salts and keys captured in changeEncryptionKeys before they are
     * overwritten. restoreSavedKeys writes them back and is the only place that resets them to
     * null.
     */
    private var savedSalt: String? = null
    private var savedHmacSalt: String? = null
    private var savedEncryptionKey: SecretKey? = null
    private var savedHmacKey: SecretKey? = null
    /**
     * If setNotificationId is never called, the filter in removeDismissedNotification drops cached
     * objects whose id is 0.
     */
    private var notificationIdToRemove: Int = 0

    /**
     * Old-password flow: salt request, session check, security token request, migration request,
     * then finishMigration. It is also the last stage of the new-password flow.
     */
    suspend fun migrateWithOldPassword(
        oldPassword: ByteArray,
        scope: CoroutineScope
    ) {
        // Stops any running throttling countdown, so ticks from an earlier throttle do not keep
        // reporting while a new attempt is in progress.
        timerRepo.cancel()
        callback.onMigratingEnterPassword()
        // Only a successful salt result carries the salt and master key needed for verification.
        // Every other result is routed to handleSaltResult.
        when (val result = srpSaltApiRepo.requestSalt()) {
            is SrpSaltRepository.Result.Success ->
                verifyRecoveredPassword(result, oldPassword, scope)
            else ->
                handleSaltResult(result)
        }
    }
    /**
     * New-password flow. A regenerate success feeds its salt and hmacSalt into
     * changeEncryptionKeys. Other outcomes only notify the new-password screen.
     */
    suspend fun changeWithNewPassword(
        newPassword: String,
        passwordHash: ByteArray,
        scope: CoroutineScope
    ) {
        timerRepo.cancel()
        callback.onMigratingNewPassword()
        when (
            val result = cryptoRegenerateApiRepository.regenerate()
        ) {
            is CryptoRegenerateApiRepository.RegenerateResult.Success -> {
                changeEncryptionKeys(result, newPassword, passwordHash, scope)
            }
            is CryptoRegenerateApiRepository.RegenerateResult.Failure -> {
                callback.onMigrationNewPasswordDetailedError(result.message)
            }
            // NetworkError is matched as a single object, not by type. Any result not listed here
            // lands in the else branch.
            CryptoRegenerateApiRepository.RegenerateResult.NetworkError -> {
                callback.onMigrationNewPasswordNetworkError()
            }
            else -> callback.onMigrationNewPasswordUnexpectedError()
        }
    }

    /**
     * Runs only after the keys have been re-encrypted under the new salts. Every failure branch
     * calls restoreSavedKeys first, so the local API key and key storage go back to their earlier
     * state.
     */
    private suspend fun runNewPasswordMigration(
        newPassword: String,
        passwordHash: ByteArray,
        securityToken: CryptoRegenerateApiRepository.RegenerateResult.Success,
        apiKey: ApiKey,
        scope: CoroutineScope
    ) {
        // Persists the API key that already carries the regenerated salts. Later failures undo
        // this through restoreSavedKeys, which saves the old salts again.
        currentApiKeyRepo.saveApiKey(apiKey)
        val recoveryRequest = try {
            // Only an IllegalStateException thrown while the request is being built is caught
            // below. Any other exception propagates to the caller without restoring the keys.
            val passwordHashEncoded = MigrationHashes.decodeHexAndGetSHA256(passwordHash)
            // A missing private key is encoded as an empty byte array rather than aborting the
            // request.
            val keySetRequest = EncryptedPersonalKeySetRequest(
                publicKey = encryptionHelper.getKeyStorage().getPublicKey(),
                encryptedPrivateKey = TeamKeyManager.base64Codec.encode(
                    encryptionHelper.getKeyStorage().getPrivateKey() ?: byteArrayOf()
                )
            )
            // Arguments are positional, so their order must match the
            // DevicePasswordRecoveryRequest constructor: password, hashed password, key set,
            // change models, salt, hmacSalt.
            DevicePasswordRecoveryRequest(
                newPassword,
                passwordHashEncoded,
                keySetRequest,
                requestChangePassword(),
                securityToken.salt,
                securityToken.hmacSalt
            )
        } catch (e: IllegalStateException) {
            restoreSavedKeys()
            callback.onMigrationNewPasswordUnexpectedError()
            return
        }
        when (
            val result = devicePasswordRecoveryApiRepo.recoverPassword(recoveryRequest)
        ) {
            is DevicePasswordRecoveryApiRepo.Result.Success -> {
                // The response username is overwritten with the local key's username before the
                // new ApiKey is built from the response fields.
                result.response.username = apiKey.username
                currentApiKeyRepo.saveApiKey(
                    ApiKey(
                        result.response.username,
                        result.response.token,
                        result.response.salt,
                        result.response.hmacSalt
                    )
                )
                // A null terminalObjects payload is skipped by updateTerminalObjects.
                updateTerminalObjects(result.response.terminalObjects)
                // Continues into the old-password flow with the password hash as the password, so
                // a new-password change finishes through the same salt, session and migration
                // steps.
                migrateWithOldPassword(passwordHash, scope)
            }
            is DevicePasswordRecoveryApiRepo.Result.Failure -> {
                restoreSavedKeys()
                callback.onMigrationNewPasswordUnexpectedError()
            }
            is DevicePasswordRecoveryApiRepo.Result.Throttled -> {
                restoreSavedKeys()
                timerRepo.cancel()
                // The countdown end is an absolute time in epoch seconds. For example, 5,000,900
                // ms integer-divides to 5,000 s, and with result.seconds = 30 the countdown runs
                // to 5,030.
                timerRepo.start(
                    scope,
                    System.currentTimeMillis() / 1000 + result.seconds,
                    this
                )
                // Both screens are told about the throttle because either one may be showing.
                callback.onMigrationEnterPasswordThrottlingError(result.seconds)
                callback.onMigrationNewPasswordThrottlingError(result.seconds)
            }
            is DevicePasswordRecoveryApiRepo.Result.BadRequest -> {
                restoreSavedKeys()
                callback.onMigrationNewPasswordDetailedError(result.message)
            }
            is DevicePasswordRecoveryApiRepo.Result.ServerError -> {
                restoreSavedKeys()
                callback.onMigrationNewPasswordDetailedError(result.message)
            }
            is DevicePasswordRecoveryApiRepo.Result.InvalidCode -> {
                restoreSavedKeys()
                callback.onMigrationNewPasswordFailedCodeInvalid()
            }
            is DevicePasswordRecoveryApiRepo.Result.ExpiredCode -> {
                restoreSavedKeys()
                callback.onMigrationNewPasswordFailedCodeExpired()
            }
            DevicePasswordRecoveryApiRepo.Result.UnexpectedError -> {
                restoreSavedKeys()
                callback.onMigrationNewPasswordUnexpectedError()
            }
            DevicePasswordRecoveryApiRepo.Result.NetworkError -> {
                restoreSavedKeys()
                callback.onMigrationNewPasswordNetworkError()
            }
        }.exhaustive
    }


    /**
     * The declared return type is Any, but every path returns Unit.
     */
    private suspend fun changeEncryptionKeys(
        securityToken: CryptoRegenerateApiRepository.RegenerateResult.Success,
        newPassword: String,
        passwordHash: ByteArray,
        scope: CoroutineScope
    ): Any {
        // With no stored API key, nothing is snapshotted, so a later restoreSavedKeys call would
        // do nothing.
        val localApiKey = currentApiKeyRepo.getApiKey() ?: run {
            callback.onMigrationNewPasswordUnexpectedError()
            return Unit
        }
        // The snapshot must be taken before the salts are replaced below, or restoreSavedKeys
        // would have no original values to write back.
        savedSalt = localApiKey.salt
        savedHmacSalt = localApiKey.hmacSalt
        savedEncryptionKey = encryptionHelper.getKeyStorage().getEncryptionKey()
        savedHmacKey = encryptionHelper.getKeyStorage().getHmacKey()
        // Changes the salts on this ApiKey object. It is persisted only by saveApiKey at the start
        // of runNewPasswordMigration.
        localApiKey.salt = securityToken.salt
        localApiKey.hmacSalt = securityToken.hmacSalt
        when (
            val keyManagerResult = suspendCancellableCoroutine<MigrationResult> {
                encryptionHelper.reEncryptKeys(
                    localApiKey,
                    passwordHash,
                    SuccessListener(it),
                    FailureListener(it)
                )
            }
        ) {
            is MigrationResult.Success -> runNewPasswordMigration(newPassword, passwordHash, securityToken, localApiKey, scope)
            is MigrationResult.Failed -> {
                // The failure message carried by Failed is not shown; the user only sees the
                // generic unexpected error.
                restoreSavedKeys()
                callback.onMigrationNewPasswordUnexpectedError()
            }
        }
        return Unit
    }

    /**
     * Restores either all of the saved values or none. If the API key or any snapshot field is
     * null, it returns without changing anything.
     */
    private fun restoreSavedKeys() {
        val localApiKey = currentApiKeyRepo.getApiKey()
        val salt = savedSalt
        val hmacSalt = savedHmacSalt
        val encryptionKey = savedEncryptionKey
        val hmacKey = savedHmacKey
        if (localApiKey == null || salt == null || hmacSalt == null || encryptionKey == null || hmacKey == null) return
        localApiKey.salt = salt
        localApiKey.hmacSalt = hmacSalt
        // The old salts are saved back to the repository before the old keys are put into key
        // storage.
        currentApiKeyRepo.saveApiKey(localApiKey)
        encryptionHelper.getKeyStorage().setEncryptionKey(encryptionKey)
        encryptionHelper.getKeyStorage().setHmacKey(hmacKey)
        // Clearing the snapshot makes a second call a no-op until changeEncryptionKeys captures
        // new values.
        savedSalt = null
        savedHmacSalt = null
        savedEncryptionKey = null
        savedHmacKey = null
    }

    /**
     * Order: prune the cached notification, mark all sync tables as failed (passing team
     * membership), run the pre-sync hook, then wait on the sync service, which decides the final
     * callback.
     */
    private suspend fun finishMigration() {
        removeDismissedNotification()
        invalidateSyncDBRepo.markAllTablesUpdateFailed(teamInfoRepo.isTeamMember())
        onBeforeSync()
        migrateSyncService()
    }

    // No-op hook before the sync starts.
    private fun onBeforeSync() {}

    /**
     * The migration is reported as successful only after the sync service watch succeeds. A
     * network result and every other failure both notify both screens.
     */
    private suspend fun migrateSyncService() {
        when (
            syncServiceWatchRepository.watchSyncService()
        ) {
            is SyncServiceWatchRepository.WatchResult.Success -> callback.onMigratedSuccessfully()
            SyncServiceWatchRepository.WatchResult.NetworkErrorResult -> {
                callback.onMigrationEnterPasswordNetworkError()
                callback.onMigrationNewPasswordNetworkError()
            }
            else -> {
                // Uses the static Logger.report here, not the injected exceptionLogger used by the
                // other handlers.
                Logger.report(SyncWatchFailedException())
                callback.onMigrationEnterPasswordUnexpectedError()
                callback.onMigrationNewPasswordUnexpectedError()
            }
        }
    }

    private suspend fun updateTerminalObjects(bulkModelFullData: BulkModelFullData?) {
        // Applies the bulk changes only when the server returned them.
        bulkModelFullData?.let { changeUpdatedAtRepo.applyChanges(it) }
    }

    /**
     * Two sets of callbacks, one for the enter-password screen and one for the new-password
     * screen. Most failures notify both; onMigratedSuccessfully and onAlreadyMigrated are shared.
     */
    interface MigrationView {
        fun onMigratingEnterPassword()
        fun onMigrationEnterPasswordInvalid(s: String)
        fun onMigrationEnterPasswordThrottlingError(remainingTime: Int?)
        fun onMigrationEnterPasswordNetworkError()
        fun onMigrationEnterPasswordUnexpectedError()

        fun onMigratingNewPassword()
        fun onMigrationNewPasswordFailedCodeInvalid()
        fun onMigrationNewPasswordFailedCodeExpired()
        fun onMigrationNewPasswordDetailedError(s: String)
        fun onMigrationNewPasswordUnexpectedError()
        fun onMigrationNewPasswordNetworkError()
        fun onMigrationNewPasswordThrottlingError(remainingTime: Int?)

        fun onMigratedSuccessfully()
        fun onAlreadyMigrated()
    }

    /**
     * A null remaining time signals that the throttling countdown has ended.
     */
    override fun onFinished() {
        callback.onMigrationEnterPasswordThrottlingError(null)
        callback.onMigrationNewPasswordThrottlingError(null)
    }

    /**
     * Forwards each countdown tick to both screens with the seconds left.
     */
    override fun onTick(remainingTime: Int) {
        callback.onMigrationEnterPasswordThrottlingError(remainingTime)
        callback.onMigrationNewPasswordThrottlingError(remainingTime)
    }

    /**
     * Must be called before finishMigration runs for the right notification to be pruned from the
     * cache.
     */
    fun setNotificationId(id: Int) {
        notificationIdToRemove = id
    }

    /**
     * Acts only when the cache is in the Loaded state. It rebuilds the response with the same meta
     * and every object except those whose id equals notificationIdToRemove, then writes it back.
     */
    private fun removeDismissedNotification() {
        val notificationsResponce = inAppNotificationsCacheRepository.getCached()
        if (notificationsResponce is InAppNotificationsCacheRepository.State.Loaded){
            val meta = (notificationsResponce.data as InAppMessageResponse).meta
            val objects = (notificationsResponce.data as InAppMessageResponse).objects
            val filteredObjects = objects.filter { it.id != notificationIdToRemove }
            inAppNotificationsCacheRepository.update(InAppMessageResponse(meta,filteredObjects))
        }
    }

    /**
     * In this class, these exception types are only built and passed to a logger, never thrown.
     */
    open class UnexpectedErrorException : MigrationException()
    open class AlreadyMigratedException : MigrationException()
    open class SecurityTokenExistsException : MigrationException()
    open class NetworkErrorException : MigrationException()
    open class ThrottlingErrorException : MigrationException()

    /**
     * The message defaults to an empty string for subclasses that carry no server text.
     */
    abstract class ServerErrorException(message: String = "") : MigrationException(message)
    class GeneralErrorException : ServerErrorException()
    class ServerMessageException(message: String) : ServerErrorException(message)
    class InvalidPasswordException(message: String) : ServerErrorException(message)
    class NetworkFailureException : ServerErrorException()
    class ThrottledRequestException : ServerErrorException()
    class NoSecretException : ServerErrorException()
    class CryptoExpiredException : ServerErrorException()

    class TeamInfoException: MigrationException()

    /**
     * The outcome of reEncryptKeys, delivered through SuccessListener or FailureListener.
     */
    sealed class MigrationResult {
        object Success : MigrationResult()
        data class Failed(val message: String) :
            MigrationResult()
    }
    abstract class MigrationException(message: String = "") : RuntimeException(message)

    class MessageException(message: String) : MigrationException(message)
    /**
     * Both values are folded into the message. For example, code 5 with message "x" gives "code:
     * 5; message: x".
     */
    class CodeMessageException(code: Int, message: String) : MigrationException("code: $code; message: $message")
    /**
     * A null throwable, or one without a localized message, produces an empty message.
     */
    class ThrowableWrapperException(throwable: Throwable?) : MigrationException(throwable?.localizedMessage ?: "")
    class NoConnectionException : MigrationException()

    /**
     * Both listeners wrap the same continuation. A continuation can be resumed only once, so
     * reEncryptKeys is expected to call just one of them.
     */
    class SuccessListener(private val cont: CancellableContinuation<MigrationResult>) :
        SuccessCallback {
        override fun onSuccess() = cont.resume(MigrationResult.Success)
    }

    class FailureListener(private val cont: CancellableContinuation<MigrationResult>) :
        TeamKeyManager.ErrorCallback {
        override fun onError(error: String) = cont.resume(MigrationResult.Failed(error))
    }

    /**
     * Supplies the change-password models placed in the recovery request.
     */
    private suspend fun requestChangePassword() = changePasswordModelProvider.getModels()

    /**
     * Branch order matters. A Failed result that carries a security token is checked first; a
     * Failed result without one falls through to the generic else branch.
     */
    private fun handleMigrationResult(migrationResult: MigrateToNewCryptoRepository.Result, scope: CoroutineScope) {
        when {
            migrationResult is MigrateToNewCryptoRepository.Result.Failed && migrationResult.response.securityToken != null -> {
                callback.onMigrationEnterPasswordUnexpectedError()
                callback.onMigrationNewPasswordUnexpectedError()
                exceptionLogger.logException(SecurityTokenExistsException())
            }
            migrationResult is MigrateToNewCryptoRepository.Result.AlreadyMigrated -> {
                // An already-migrated account gets only onAlreadyMigrated, with no error
                // callbacks, and is still logged.
                callback.onAlreadyMigrated()
                exceptionLogger.logException(AlreadyMigratedException())
            }
            migrationResult is MigrateToNewCryptoRepository.Result.NetworkError -> {
                callback.onMigrationEnterPasswordNetworkError()
                callback.onMigrationNewPasswordNetworkError()
                exceptionLogger.logException(NetworkErrorException())
            }
            migrationResult is MigrateToNewCryptoRepository.Result.Throttled -> {
                timerRepo.cancel()
                // Restarts the countdown to an absolute end time, as in the recovery throttle
                // case.
                timerRepo.start(scope, System.currentTimeMillis() / 1000 + migrationResult.seconds, this)
                callback.onMigrationEnterPasswordThrottlingError(migrationResult.seconds)
                callback.onMigrationNewPasswordThrottlingError(migrationResult.seconds)
                exceptionLogger.logException(ThrottlingErrorException())
            }
            else -> {
                callback.onMigrationEnterPasswordUnexpectedError()
                callback.onMigrationNewPasswordUnexpectedError()
                exceptionLogger.logException(UnexpectedErrorException())
            }
        }
    }

    /**
     * The oldLogin argument receives the security token returned by verifyOldPassword, not a user
     * login.
     */
    private suspend fun migrateSrpPassword(
        oldLogin: String,
        oldPassword: String,
        masterKey: ByteArray,
        scope: CoroutineScope
    ) {
        // Android's Base64.DEFAULT flag adds line breaks to the output, and the encoded string is
        // sent as it is.
        val encodedMasterKey = Base64.encodeToString(masterKey, Base64.DEFAULT)
        val body = SrpMigrationOldPasswordRequest(oldLogin, oldPassword, encodedMasterKey)
        // Only a Success result completes the migration. Every other result goes to
        // handleMigrationResult.
        when (val result = migrateToNewCryptoWithPasswordRepo.migrate(body)) {
            is MigrateToNewCryptoRepository.Result.Success -> {
                finishMigration()
            }
            else -> handleMigrationResult(result, scope)
        }
    }


    private suspend fun verifyOldPassword(
        password: ByteArray,
        masterKey: ByteArray,
        scope: CoroutineScope
    ) {
        // The proof must be read before verifyRecoveredPassword calls srpSessionRepo.clear(),
        // which happens only after this whole chain returns.
        val oldPassword = srpSessionRepo.getOldPasswordProof()
        // The token request sends the password after it passes through
        // MigrationHashes.decodeHexAndGetSHA256, not the raw bytes.
        val srpHash = MigrationHashes.decodeHexAndGetSHA256(password)
        when (val response = securityTokenApiRepo.requestSecurityToken(srpHash)) {
            is MigrationSecurityTokenApiRepository.Result.Success ->
                migrateSrpPassword(response.token, oldPassword, masterKey, scope)
            is MigrationSecurityTokenApiRepository.Result.ServerError -> handleSecurityTokenError(response)
            is MigrationSecurityTokenApiRepository.Result.Throttled -> handleThrottling(response.seconds, scope)
            is MigrationSecurityTokenApiRepository.Result.Failure -> handleCryptoError(response)
            is MigrationSecurityTokenApiRepository.Result.NetworkError -> handleNetworkError()
            is MigrationSecurityTokenApiRepository.Result.CryptoExpired -> handleCryptoExpired()
            is MigrationSecurityTokenApiRepository.Result.NoSecret -> handleNoSecret()
            is MigrationSecurityTokenApiRepository.Result.UnexpectedError -> handleUnexpectedError()
            is MigrationSecurityTokenApiRepository.Result.InvalidPassword ->
                handleInvalidPassword(response)
        }.exhaustive
    }

    /**
     * Verifies the SRP session with the salt and master key from the salt response. The downstream
     * steps run only if that check passes.
     */
    private suspend fun verifyRecoveredPassword(
        response: SrpSaltRepository.Result.Success,
        password: ByteArray,
        scope: CoroutineScope
    ) {
        val masterKey = response.masterKey
        val salt = response.salt
        var isVerified = srpSessionRepo.verifySession(salt, password, masterKey)
        if (isVerified) {
            verifyOldPassword(password, masterKey, scope)
        } else {
            // On a failed session check, the session's own error code and message are logged.
            reportUnexpectedError(srpSessionRepo.getErrorCode(), srpSessionRepo.getErrorMessage())
        }

        // Runs after both branches, once the suspend chain has finished, so the session data stays
        // available to verifyOldPassword.
        srpSessionRepo.clear()
    }


    /**
     * The server message goes only to the log. Both screens get the generic unexpected error.
     */
    private fun handleSecurityTokenError(response: MigrationSecurityTokenApiRepository.Result.ServerError) {
        callback.onMigrationEnterPasswordUnexpectedError()
        callback.onMigrationNewPasswordUnexpectedError()
        exceptionLogger.logException(ServerMessageException(response.message))
    }

    /**
     * Uses the failure's localized message, or an empty string when there is none.
     */
    private fun handleCryptoError(response: MigrationSecurityTokenApiRepository.Result.Failure) {
        callback.onMigrationEnterPasswordUnexpectedError()
        callback.onMigrationNewPasswordUnexpectedError()
        exceptionLogger.logException(ServerMessageException(response.error.localizedMessage ?: ""))
    }

    private fun handleUnexpectedError() {
        callback.onMigrationEnterPasswordUnexpectedError()
        callback.onMigrationNewPasswordUnexpectedError()
        exceptionLogger.logException(GeneralErrorException())
    }

    /**
     * Only the enter-password screen receives the server's message. The new-password screen gets
     * the generic error.
     */
    private fun handleInvalidPassword(response: MigrationSecurityTokenApiRepository.Result.InvalidPassword) {
        callback.onMigrationEnterPasswordInvalid(response.message)
        callback.onMigrationNewPasswordUnexpectedError()
        exceptionLogger.logException(InvalidPasswordException(response.message))
    }

    private fun handleNetworkError() {
        callback.onMigrationEnterPasswordNetworkError()
        callback.onMigrationNewPasswordNetworkError()
        exceptionLogger.logException(NetworkFailureException())
    }

    /**
     * Same countdown setup as the other throttle branches: the end time in epoch seconds, with
     * both screens notified.
     */
    private fun handleThrottling(seconds: Int, scope: CoroutineScope) {
        timerRepo.cancel()
        timerRepo.start(scope, System.currentTimeMillis() / 1000 + seconds, this)
        callback.onMigrationEnterPasswordThrottlingError(seconds)
        callback.onMigrationNewPasswordThrottlingError(seconds)
        exceptionLogger.logException(ThrottledRequestException())
    }

    /**
     * Unlike the other handlers, this one notifies only the new-password screen.
     */
    private fun handleNoSecret() {
        callback.onMigrationNewPasswordUnexpectedError()
        exceptionLogger.logException(NoSecretException())
    }

    private fun handleCryptoExpired() {
        callback.onMigrationEnterPasswordUnexpectedError()
        callback.onMigrationNewPasswordUnexpectedError()
        exceptionLogger.logException(CryptoExpiredException())
    }

    /**
     * Receives every salt result except Success. Results not matched below fall into the else
     * branch and are logged as TeamInfoException.
     */
    private fun handleSaltResult(result: SrpSaltRepository.Result) {
        when (result) {
            is SrpSaltRepository.Result.ServerError -> {
                callback.onMigrationEnterPasswordUnexpectedError()
                callback.onMigrationNewPasswordUnexpectedError()
                exceptionLogger.logException(MessageException(result.message))
            }
            is SrpSaltRepository.Result.Failure -> {
                callback.onMigrationEnterPasswordUnexpectedError()
                callback.onMigrationNewPasswordUnexpectedError()
                exceptionLogger.logException(ThrowableWrapperException(result.error))
            }
            is SrpSaltRepository.Result.NetworkError -> {
                callback.onMigrationEnterPasswordNetworkError()
                callback.onMigrationNewPasswordNetworkError()
                exceptionLogger.logException(NoConnectionException())
            }
            else -> {
                callback.onMigrationEnterPasswordUnexpectedError()
                callback.onMigrationNewPasswordUnexpectedError()
                exceptionLogger.logException(TeamInfoException())
            }
        }
    }

    /**
     * Used when the SRP session check fails. The session's code and description are logged through
     * CodeMessageException.
     */
    private fun reportUnexpectedError(code: Int, description: String) {
        callback.onMigrationEnterPasswordUnexpectedError()
        callback.onMigrationNewPasswordUnexpectedError()
        exceptionLogger.logException(CodeMessageException(code, description))
    }
}
