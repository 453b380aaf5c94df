/*
 * Runs a user's password change against the sync service through an asynchronous chain of sync
 * actions. startPasswordChange registers a result receiver, snapshots salts and secret keys from
 * storage, then starts either crypto-spec regeneration (device password on) or a full sync.
 * Results come back through onSyncResult, keyed by bundle action. A successful full sync triggers
 * regeneration, and a successful regeneration hands TeamKeyManager a task that either calls
 * authDevicePassword or fetches a key set, encrypts every non-shared local entity with it and
 * sends a ChangePasswordModel. The final outcome is mapped onto PasswordChangeView callbacks, and
 * several error paths restore the snapshotted salts and keys.
 */
package app.lock

import android.os.Build
import android.os.Bundle
import app.crypto.CryptoSystem
import app.crypto.CryptoSystemSettings
import app.di.RepositoryProvider
import app.di.ServiceLocator
import logging.Logger
import app.models.BaseModel
import app.sync.apikey.ApiKeySaltUpdater
import app.sync.crypto.CryptoUtils
import app.sync.crypto.RemoteAnnotationCryptor
import app.sync.crypto.TeamKeyManager
import app.sync.keys.ChangePasswordInteractor
import app.sync.keys.ChangePasswordResult
import app.sync.keys.SyncKeysState
import app.sync.tasks.ReEncryptTask
import app.vault.update.VaultUpdateAuthorization
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.adapters.AdapterInterface
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.interactors.CreateRemoteAnnotationCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateRemoteCryptorUseCase
import com.server.auditor.ssh.client.interactors.HistorySyncProcessInteractor
import com.server.auditor.ssh.client.synchronization.FailedToEncryptException
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.synchronization.api.adapters.ChangePasswordConverters
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.ChangePasswordModel
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.EntityChangePasswordModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.UserLoginErrorModel
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySetRequest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.io.IOException
import java.net.HttpURLConnection
import javax.crypto.SecretKey

/**
 * Holds the in-flight password, device key and salt snapshot between callbacks, so one instance
 * should drive one change at a time.
 */
class PasswordChangePresenter(callback: PasswordChangeView) {
    /**
     * Sink for outcomes; every handler below reports through one of these after removing the sync
     * receiver.
     */
    interface PasswordChangeView {
        fun onChangePasswordSuccess()
        fun onAuthBlocked()
        fun onThrottled(throttlingSeconds: Int)
        fun onSuccess()
        fun onProgress(message: String?)
        fun onFailure()
        fun onOtpError(errorMessage: String?)
        fun onPasswordError(errorMessage: String?)
        fun onKeysError()
    }

    /**
     * Set by startPasswordChange and read later by the re-encryption task and
     * buildChangePasswordModel, possibly on another callback.
     */
    private var newPasswordBytes: ByteArray? = null
    private var oldPasswordBytes: ByteArray? = null
    private var deviceKey: String? = null
    /**
     * Snapshot taken by saveCredentials before any sync starts, and handed back to storage by
     * applySaltsToApiKey when a change fails.
     */
    private var oldSecretKey: SecretKey? = null
    private var newSecretKey: SecretKey? = null
    /**
     * Salts captured at start; applySaltsToApiKey writes these back onto the stored API key,
     * overriding whatever the sync wrote meanwhile.
     */
    private var salt: String? = null
    private var hmacSalt: String? = null
    private val view: PasswordChangeView
    private val storage: TermiusStorage

    private val json: Json

    private val dbAdapters: RepositoryProvider

    private val syncServiceHelper: SyncServiceHelper

    private val changePasswordInteractor: ChangePasswordInteractor
    private val resultReceiver: SyncCallbackResultReceiver
    private val keySetEncryptor: CreateRemoteCryptorUseCase
    private val encryptedKeySetFactory: CreateRemoteAnnotationCryptorUseCase

    /**
     * Passed to reEncryptKeys; on error it detaches the receiver and forwards the message to
     * onProgress.
     */
    private val progressListener: TeamKeyManager.ErrorCallback

    /**
     * Dispatches on the "bundle_action" string; a missing or unrecognised action is ignored, and
     * first and full sync share one handler.
     */
    private fun onSyncResult(resultCode: Int, resultData: Bundle) {
        val action = resultData.getString("bundle_action")
        if (action == null) return
        when (action) {
            "action_change_password" -> handleChangePasswordResult(resultCode, resultData)
            "action_change_password_v4.1" -> handleChangePasswordV41Result(resultCode, resultData)
            "action_full_sync", "action_first_sync" -> handleFullSyncResult(resultCode, resultData)
            "action_regenerate_crypto_specs" -> handleRegenerateCryptoSpecs(resultCode)
        }
    }

    /**
     * 429 reports throttling with the seconds from extras (Bundle.getInt gives 0 when the key is
     * absent); 201 counts as success; any other code goes through the body parser in
     * handleRequestError.
     */
    private fun handleChangePasswordResult(resultCode: Int, extras: Bundle) {
        when (resultCode) {
            HTTP_TOO_MANY_REQUESTS -> {
                unregisterListener()
                val seconds = extras.getInt("throttling_seconds")
                view.onThrottled(seconds)
            }

            // A 201 on this action is reported through onSuccess, not onChangePasswordSuccess.
            HttpURLConnection.HTTP_CREATED -> {
                resetState()
                // Sync is started before the receiver is removed, so this presenter does not see
                // that sync's own result.
                syncServiceHelper.startProfileAndBulkSync()
                unregisterListener()
                view.onSuccess()
            }

            else -> handleRequestError(
                resultCode,
                extras.getString("bundle_error_body")
            )
        }
    }

    private fun resetState() {
    }

    /**
     * The v4.1 action only refreshes the user profile on 201; failures read a prepared message
     * from the bundle instead of parsing a response body.
     */
    private fun handleChangePasswordV41Result(resultCode: Int, extras: Bundle) {
        if (resultCode == HttpURLConnection.HTTP_CREATED) {
            syncServiceHelper.getUserProfile()
            unregisterListener()
            view.onSuccess()
        } else {
            handleChangePasswordErrorBundle(resultCode, extras)
        }
    }

    /**
     * Reads the history sync result parcelable; API 33 and later need the typed getParcelable
     * overload, older releases only have the generic one.
     */
    private fun handleFullSyncResult(resultCode: Int, extras: Bundle) {
        val resultCodeState =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable(
                    "HISTORY_SYNC_RESULT_CODE",
                    HistorySyncProcessInteractor.HistorySyncProcessResultCode::class.java
                )
            } else {
                extras.getParcelable<HistorySyncProcessInteractor.HistorySyncProcessResultCode>("HISTORY_SYNC_RESULT_CODE")
            }

        // Only an explicit Success continues the chain; a missing parcelable or any other state
        // fails with the raw result code and an empty message.
        if (resultCodeState is HistorySyncProcessInteractor.HistorySyncProcessResultCode.Success) {
            syncServiceHelper.regenerateCryptoSpec()
        } else {
            handleChangePasswordError(resultCode, "")
        }
    }

    /**
     * Needs HTTP 200 and a stored API key; the new password then re-encrypts the team keys, and
     * the task built by createPasswordTask performs the actual change.
     */
    private fun handleRegenerateCryptoSpecs(resultCode: Int) {
        val apiKey = storage.apiKey
        if (resultCode == HttpURLConnection.HTTP_OK && apiKey != null) {
            val teamKeyManager = TeamKeyManager()
            // error() throws IllegalStateException when startPasswordChange has not set the new
            // password on this instance.
            val t = newPasswordBytes ?: error("New password is null")
            teamKeyManager.reEncryptKeys(
                apiKey,
                t,
                createPasswordTask(apiKey, teamKeyManager),
                progressListener
            )
        } else {
            handleChangePasswordError(resultCode, "")
        }
    }

    /**
     * 487 with a stored API key is a one-time-code failure; everything else is treated as a login
     * error. An exception from either path is logged, the salts are restored and the generic error
     * mapping runs.
     */
    private fun handleRequestError(resultCode: Int, responseBody: String?) {
        try {
            val apiKey = TermiusStorage.getInstance().apiKey
            if (resultCode == HTTP_AUTHY_REQUIRED && apiKey != null) {
                handleAuthyTokenError(responseBody)
            } else {
                handleLoginError(resultCode, responseBody)
            }
        } catch (t: Exception) {
            Logger.logError(t)
            applySaltsToApiKey()
            handleChangePasswordError(resultCode, "")
        }
    }

    /**
     * Parse failures are caught as IllegalArgumentException, which kotlinx serialization
     * exceptions extend, and leave the model null. A blocked account skips restoring salts;
     * otherwise the code is mapped with an empty message, so a 400 gives onPasswordError("").
     */
    private fun handleLoginError(resultCode: Int, responseBody: String?) {
        var userLoginErrorModel: UserLoginErrorModel? = null
        if (!responseBody.isNullOrEmpty()) {
            try {
                userLoginErrorModel = json.decodeFromString<UserLoginErrorModel>(responseBody)
            } catch (ex: IllegalArgumentException) {
                Logger.logError(ex)
            }
        }

        if (userLoginErrorModel != null && userLoginErrorModel.isAuthBlocked) {
            unregisterListener()
            view.onAuthBlocked()
        } else {
            applySaltsToApiKey()
            handleChangePasswordError(resultCode, "")
        }
    }

    /**
     * Detaches and restores salts before parsing, so even a malformed body leaves storage rolled
     * back.
     */
    private fun handleAuthyTokenError(responseBody: String?) {
        unregisterListener()
        applySaltsToApiKey()
        var errorModel: AuthyTokenErrorModel? = null
        if (!responseBody.isNullOrEmpty()) {
            try {
                errorModel = json.decodeFromString<AuthyTokenErrorModel>(responseBody)
            } catch (ex: IllegalArgumentException) {
                Logger.logError(ex)
            }
        }
        // An unparsable body or an empty error list both give a null here and fall back to the
        // localized invalid-code string.
        val list = errorModel?.authyErrors
        val errorMessage = list?.firstOrNull()
            ?: TermiusApplication.getInstance().getString(R.string.otp_invalid_error)

        view.onOtpError(errorMessage)
    }

    /**
     * Wraps the change so TeamKeyManager can run it as part of reEncryptKeys rather than
     * immediately.
     */
    private fun createPasswordTask(
        key: ApiKey,
        teamKeyManager: TeamKeyManager
    ): ReEncryptTask =
        ReEncryptTask { runChangePasswordTask(teamKeyManager, key) }

    /**
     * The device-password branch sends everything to authDevicePassword; the other branch builds
     * and sends the full re-encrypted model itself.
     */
    private fun runChangePasswordTask(
        teamKeyManager: TeamKeyManager,
        key: ApiKey
    ) {
        // An absent private key becomes an empty array, so encode still gets a value.
        val privateKey = teamKeyManager.termiusKeyStorage.privateKey ?: ByteArray(0)
        val devicePasswordEnabled = storage.isDevicePasswordEnabled()

        if (devicePasswordEnabled) {
            syncServiceHelper.authDevicePassword(
                oldPasswordBytes,
                newPasswordBytes,
                teamKeyManager.termiusKeyStorage.publicKey,
                TeamKeyManager.encode(privateKey),
                storage.salt,
                storage.hmacSalt,
                deviceKey
            )
        } else {
            // Both stored keys are required before the key-set request; without them the flow ends
            // with onKeysError.
            if (storage.masterKey == null || storage.sessionKey == null) {
                unregisterListener()
                view.onKeysError()
                return
            }

            try {
                // runBlocking suspends nothing: it blocks the calling thread until the interactor
                // returns a result.
                val changePasswordResult = runCustomApiKeyRequest(key)
                val keySet = changePasswordResult.keyData
                // A failed result or one without key data ends the flow before any entity is
                // encrypted.
                if (changePasswordResult.isFailed || keySet == null) {
                    unregisterListener()
                    view.onKeysError()
                    return
                }

                // The remote cryptor is built from the fetched key set and then wrapped into the
                // annotation cryptor that encrypts each entity.
                val annotationCryptor =
                    keySetEncryptor.create(devicePasswordEnabled, keySet).let {
                        encryptedKeySetFactory.create(
                            it, devicePasswordEnabled
                        )
                    }
                // Stays null when building throws; those catch blocks have already reported
                // onKeysError, so the send below is skipped.
                var model: ChangePasswordModel? = null

                try {
                    model = buildChangePasswordModel(
                        annotationCryptor, deviceKey,
                        teamKeyManager.termiusKeyStorage.publicKey,
                        TeamKeyManager.encode(privateKey)
                    )
                } catch (e: IllegalAccessException) {
                    Logger.logError(e)
                    unregisterListener()
                    view.onKeysError()
                } catch (ex: FailedToEncryptException) {
                    Logger.logError(ex)
                    unregisterListener()
                    view.onKeysError()
                } finally {
                    // Closed in finally whether encryption succeeded or threw.
                    annotationCryptor.close()
                }
                model?.let { syncServiceHelper.startChangePassword(it) }
            } catch (ex: IOException) {
                Logger.logError(ex)
                unregisterListener()
                view.onKeysError()
            } catch (ex: IllegalStateException) {
                Logger.logError(ex)
                unregisterListener()
                view.onKeysError()
            }
        }
    }

    @Throws(
        FailedToEncryptException::class,
        IllegalAccessException::class
    )
    /**
     * Salts are read from storage at call time, not from the snapshot, and the private key arrives
     * already encoded by the caller.
     */
    private fun buildChangePasswordModel(
        cryptor: RemoteAnnotationCryptor,
        deviceKey: String?,
        publicKey: String,
        privateKey: String,
    ): ChangePasswordModel {
        val newPassword = CryptoUtils.encode(newPasswordBytes)
        val oldPassword = CryptoUtils.encode(oldPasswordBytes)
        // Any encryption failure here aborts the whole model; nothing partial is returned.
        val models = collectModels(cryptor)
        val personalKeys = EncryptedPersonalKeySetRequest(publicKey = publicKey, encryptedPrivateKey = privateKey)

        return ChangePasswordModel(
            newPassword,
            oldPassword,
            storage.salt,
            storage.hmacSalt,
            models,
            deviceKey,
            personalKeys
        )
    }

    /**
     * 487 shows the message the sync layer put under "otp_token_error_message", or the default
     * string; 429 here reports onAuthBlocked rather than onThrottled.
     */
    private fun handleChangePasswordErrorBundle(resultCode: Int, extras: Bundle) {
        when (resultCode) {
            HTTP_AUTHY_REQUIRED -> {
                unregisterListener()
                applySaltsToApiKey()
                val checkNewDevicePresenterError = "otp_token_error_message"
                val defaultMessage = TermiusApplication.getInstance()
                    .getString(R.string.otp_invalid_error)
                val errorMessage = extras.getString(checkNewDevicePresenterError, defaultMessage)
                view.onOtpError(errorMessage)
            }

            HTTP_TOO_MANY_REQUESTS -> {
                unregisterListener()
                view.onAuthBlocked()
            }

            else -> {
                // The bundle's message, or an empty string, becomes the text of onPasswordError
                // when the code is 400.
                val errorMessage = extras.getString("change_password_error_message", "")
                handleChangePasswordError(resultCode, errorMessage)
            }
        }
    }

    /**
     * Maps a code to one callback: 400 to a password error with the message, 0 to a keys error,
     * anything else to onFailure. The receiver is always removed first.
     */
    private fun handleChangePasswordError(resultCode: Int, message: String) {
        unregisterListener()
        when (resultCode) {
            HttpURLConnection.HTTP_BAD_REQUEST -> view.onPasswordError(message)
            SYNCHRONIZE_FAILED -> view.onKeysError()
            else -> {
                view.onFailure()
            }
        }
    }

    /**
     * Registering and removing the same receiver instance lets removeListener match the earlier
     * addListener.
     */
    private fun registerListener() {
        syncServiceHelper.addListener(resultReceiver)
    }

    private fun unregisterListener() {
        syncServiceHelper.removeListener(resultReceiver)
    }

    /**
     * Order matters: the receiver is attached and the salts snapshotted before either sync request
     * is started. With a device password the full sync is skipped and the flow goes straight to
     * regeneration.
     */
    fun startPasswordChange(
        newPassword: ByteArray,
        oldPassword: ByteArray,
        deviceKey: String?,
    ) {
        registerListener()
        newPasswordBytes = newPassword
        oldPasswordBytes = oldPassword
        this.deviceKey = deviceKey
        saveCredentials()

        if (storage.isDevicePasswordEnabled()) {
            syncServiceHelper.regenerateCryptoSpec()
        } else {
            syncServiceHelper.startFullSync()
        }
    }

    /**
     * Only detaches the receiver; the stored password bytes and snapshot stay on the instance.
     */
    fun cancel() {
        unregisterListener()
    }

    /**
     * Must run before any sync so the values captured are the ones in place before the change.
     */
    private fun saveCredentials() {
        salt = storage.salt
        hmacSalt = storage.hmacSalt
        oldSecretKey = storage.oldSecretKey
        newSecretKey = storage.newSecretKey
    }

    /**
     * Puts both secret keys back, writes the snapshotted salts onto the stored API key and
     * persists them; apiKey must be non-null or !! throws NullPointerException.
     */
    private fun applySaltsToApiKey() {
        storage.restoreOldSecretKey(oldSecretKey)
        storage.restoreNewSecretKey(newSecretKey)
        val keyValueStorage = storage.keyValueStorage
        val apiKey = storage.apiKey!!
        apiKey.salt = salt
        apiKey.hmacSalt = hmacSalt
        ApiKeySaltUpdater.update(keyValueStorage, apiKey)
    }

    /**
     * Concatenates the eleven entity kinds in a fixed order; the first exception from any
     * converter or encryption aborts collection and reaches runChangePasswordTask.
     */
    @Throws(IllegalAccessException::class, FailedToEncryptException::class)
    private fun collectModels(encryptor: RemoteAnnotationCryptor): List<EntityChangePasswordModel> =
        mutableListOf<EntityChangePasswordModel>().also {
            it.addAll(sshKeyModels(encryptor))
            it.addAll(certificateModels(encryptor))
            it.addAll(identityModels(encryptor))
            it.addAll(hostModels(encryptor))
            it.addAll(ruleModels(encryptor))
            it.addAll(groupModels(encryptor))
            it.addAll(tagModels(encryptor))
            it.addAll(snippetModels(encryptor))
            it.addAll(knownHostModels(encryptor))
            it.addAll(proxyModels(encryptor))
            it.addAll(snippetPackageModels(encryptor))
        }

    /**
     * SSH keys go through convertSshKeys, which passes a row filter to the adapter instead of
     * null.
     */
    @Throws(IllegalAccessException::class, FailedToEncryptException::class)
    private fun sshKeyModels(encryptor: RemoteAnnotationCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.SshKeyConverter()
        return convertSshKeys(
            converter,
            dbAdapters.sshKeyDBAdapter,
            encryptor
        )
    }

    /**
     * Each builder from here on pairs one converter with its adapter and goes through
     * convertItems, so shared items are left out the same way.
     */
    @Throws(IllegalAccessException::class, FailedToEncryptException::class)
    private fun certificateModels(encryptor: RemoteAnnotationCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.SshCertificateConverter()
        return convertItems(
            converter,
            dbAdapters.sshCertificateDBAdapter,
            encryptor
        )
    }

    @Throws(IllegalAccessException::class, FailedToEncryptException::class)
    private fun identityModels(encryptor: RemoteAnnotationCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.IdentityConverter()
        return convertItems(
            converter,
            dbAdapters.identityDBAdapter,
            encryptor
        )
    }

    @Throws(IllegalAccessException::class, FailedToEncryptException::class)
    private fun hostModels(encryptor: RemoteAnnotationCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.HostConverter()
        return convertItems(
            converter,
            dbAdapters.hostDBAdapter,
            encryptor
        )
    }

    @Throws(IllegalAccessException::class, FailedToEncryptException::class)
    private fun ruleModels(encryptor: RemoteAnnotationCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.RuleConverter()
        return convertItems(
            converter,
            dbAdapters.pfRulesDBAdapter,
            encryptor
        )
    }

    @Throws(IllegalAccessException::class, FailedToEncryptException::class)
    private fun groupModels(encryptor: RemoteAnnotationCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.GroupConverter()
        return convertItems(
            converter,
            dbAdapters.groupDBAdapter,
            encryptor
        )
    }

    @Throws(IllegalAccessException::class, FailedToEncryptException::class)
    private fun tagModels(encryptor: RemoteAnnotationCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.TagConverter()
        return convertItems(
            converter,
            dbAdapters.tagDBAdapter,
            encryptor
        )
    }

    @Throws(IllegalAccessException::class, FailedToEncryptException::class)
    private fun snippetModels(encryptor: RemoteAnnotationCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.SnippetConverter()
        return convertItems(
            converter,
            dbAdapters.snippetDBAdapter,
            encryptor
        )
    }

    @Throws(IllegalAccessException::class, FailedToEncryptException::class)
    private fun knownHostModels(encryptor: RemoteAnnotationCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.KnownHostConverter()
        return convertItems(
            converter,
            dbAdapters.knownHostsDBAdapter,
            encryptor
        )
    }

    @Throws(IllegalAccessException::class, FailedToEncryptException::class)
    private fun proxyModels(encryptor: RemoteAnnotationCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.ProxyConverter()
        return convertItems(
            converter,
            dbAdapters.proxyDBAdapter,
            encryptor
        )
    }

    @Throws(IllegalAccessException::class, FailedToEncryptException::class)
    private fun snippetPackageModels(encryptor: RemoteAnnotationCryptor): List<EntityChangePasswordModel> {
        val converter = ChangePasswordConverters.PackageConverter()
        return convertItems(
            converter,
            dbAdapters.snippetPackageDBAdapter,
            encryptor
        )
    }

    /**
     * Every non-shared row is converted and dropped if the converter returns null, and kept ones
     * are encrypted in place by annotate. Example: three hosts, one shared and one converting to
     * null, give a one-element list.
     */
    private fun <IN : BaseModel, OUT : EntityChangePasswordModel> convertItems(
        converter: ChangePasswordConverters.ConverterToApi<IN, OUT>,
        adapter: AdapterInterface,
        encryptor: RemoteAnnotationCryptor,
    ): List<EntityChangePasswordModel> =
        buildList {
            adapter.getItemList(null).forEach { item ->
                @Suppress("UNCHECKED_CAST")
                val outCasted = item as IN
                val out = if (!isSharedModel(item)) converter.toApiModel(outCasted) else null
                out?.let {
                    encryptor.annotate(it, it.javaClass)
                    add(it)
                }
            }
        }

    /**
     * Only SyncableModel rows can be shared; any other BaseModel is always included.
     */
    private fun isSharedModel(model: BaseModel): Boolean =
        model is SyncableModel && model.isShared

    /**
     * Same skip-shared and drop-null rules as convertItems, but annotate runs inside the
     * non-shared branch.
     */
    private fun <IN : BaseModel, OUT : EntityChangePasswordModel> convertSshKeys(
        converter: ChangePasswordConverters.ConverterToApi<IN, OUT>,
        adapter: AdapterInterface,
        encryptor: RemoteAnnotationCryptor,
    ): List<EntityChangePasswordModel> {
        // only keys without a biometric alias are taken
        val message = String.format("%s is null", "biometric_alias")
        return buildList {
            adapter.getItemList(message).forEach { item ->
                val out = if (!isSharedModel(item)) {
                    @Suppress("UNCHECKED_CAST")
                    converter.toApiModel(item as IN)?.also {
                        encryptor.annotate(it, it.javaClass)
                    }
                } else null

                out?.let { add(it) }
            }
        }
    }

    /**
     * The API client is built for the given key, and the thread blocks until the interactor
     * finishes.
     */
    private fun runCustomApiKeyRequest(it: ApiKey): ChangePasswordResult {
        return runBlocking {
            changePasswordInteractor.changePassword(ServiceLocator.syncApiClientFactory.createCustomApiKeyApiClient(it))
        }
    }

    /**
     * 0 is matched as a keys failure in handleChangePasswordError; 429 and 487 are compared with
     * the result codes the sync layer delivers.
     */
    companion object {
        private const val SYNCHRONIZE_SUCCESS = -1
        private const val SYNCHRONIZE_FAILED = 0
        private const val HTTP_TOO_MANY_REQUESTS = 429
        private const val HTTP_AUTHY_REQUIRED = 487
    }

    /**
     * Collaborators come from process-wide singletons, and the interactor is built with the
     * storage, sync flag and authorization repository it needs.
     */
    init {
        this.view = callback
        this.storage = TermiusStorage.getInstance()
        val serviceLocator = ServiceLocator
        json = serviceLocator.jsonSerializer
        val ioDispatcher = serviceLocator.ioDispatcher
        dbAdapters = RepositoryProvider.getInstance()
        val storage = storage
        val insensitiveKeyValueRepository = storage.insensitiveKeyValueRepository
        val liveDataVault = storage.isSyncingLiveData
        syncServiceHelper = dbAdapters.syncServiceHelper
        val cryptoSystemFactory = CryptoSystem.Factory()
        changePasswordInteractor =
            ChangePasswordInteractor(
                ioDispatcher,
                insensitiveKeyValueRepository,
                liveDataVault,
                storage,
                SyncKeysState(),
                VaultUpdateAuthorization(serviceLocator.authorizationRepository),
                cryptoSystemFactory,
                CryptoSystemSettings.Default()
            )
        keySetEncryptor = CreateRemoteCryptorUseCase(this.storage)
        encryptedKeySetFactory = CreateRemoteAnnotationCryptorUseCase()
        // Detaches before forwarding, so no further sync result reaches this presenter after a
        // re-encryption error.
        progressListener = object : TeamKeyManager.ErrorCallback {
            override fun onError(message: String) {
                unregisterListener()
                view.onProgress(message)
            }
        }
        // Created last; every sync result for this presenter enters through onSyncResult.
        resultReceiver =
            SyncCallbackResultReceiver { resultCode, resultData -> onSyncResult(resultCode, resultData) }
    }
}
