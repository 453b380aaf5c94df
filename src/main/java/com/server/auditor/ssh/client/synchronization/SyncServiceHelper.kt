package com.server.auditor.ssh.client.synchronization

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.di.ServiceLocator
import app.assist.EnterprisePlanInfoRepository
import app.assist.HistorySyncRepository
import app.sessionlogs.HistorySyncRevisionStore
import app.helpers.PreferenceStore
import app.sessionlogs.SessionLogsStorageRepository
import app.sessionlogs.SyncSessionLogFilesUseCase
import app.subscription.TeamPendingActionStore
import app.sync.AccountSyncHandler
import app.sync.AuthorizedFeaturesRepository
import app.sync.BulkAccountFetcher
import app.vault.update.DeviceRegistrar
import app.vault.update.InitMockedVaultsUseCase
import app.vault.update.UnshareVaultsDataLocallyUseCase
import com.server.auditor.ssh.client.fragments.hostngroups.SharingHelper
import com.server.auditor.ssh.client.navigation.NotificationsInteractor
import com.server.auditor.ssh.client.screenwidget.SaListWidgetProvider
import storage.LastConnectionsDaoRepository
import storage.VaultRepository
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.sync.crypto.RemoteAnnotationCryptor
import app.sync.crypto.SyncContext
import com.server.auditor.ssh.client.interactors.LastSyncTimeStorage
import com.server.auditor.ssh.client.interactors.SyncResponse
import com.server.auditor.ssh.client.synchronization.merge.exceptions.FailedToDecryptBulkModel
import com.server.auditor.ssh.client.utils.analytics.Analytics
import logging.Logger
import java.io.IOException
import app.auth.CryptoKeyRegenerator
import app.sync.CurrentApiKeyRepository
import app.sync.SrpSessionRepository
import com.server.auditor.ssh.client.interactors.HistorySyncProcessInteractor
import com.server.auditor.ssh.client.repositories.auth.CryptoRegenerateApiRepository
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.ChangePasswordModel
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.ChangePasswordRequest
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySetRequest
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Starts the syncs with the cloud service and tells its listeners, on the main thread, how each
 * one ended: the result code and a bundle whose "bundle_action" names the sync. The account
 * profile is fetched with [BulkAccountFetcher] and stored by [AccountSyncHandler], whose code the
 * sync ends with unless it is 200; 401 asks for the password again, 490 carries the server's
 * outdated-app message under "bundle_outdated_message". Every sync but the profile's (which does
 * so only as the account's first sync, "action_first_sync")
 * then syncs the vault's objects in bulk: the local changes go up ([BulkRequestBuilder]) and the
 * answer is merged into the local database ([BulkResponseHandler]), again while rows wait for
 * objects they link to. A refused bulk's code is passed on with what the server said: the
 * object it refused (400, "bad_request_error_model"), the outdated-app message (490) or the
 * team's two-factor demand (487).
 */
class SyncServiceHelper(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {
    private val listeners = CopyOnWriteArrayList<SyncCallbackResultReceiver>()
    private val scope = CoroutineScope(SupervisorJob() + networkDispatcher)
    private val mainHandler = Handler(Looper.getMainLooper())

    /** One sync runs at a time: a sync asked for while one runs waits for it, then runs on what it left. */
    private val syncLock = Mutex()
    private val bulkAccountFetcher = BulkAccountFetcher(restApiClientFactory, networkDispatcher, ServiceLocator.jsonSerializer)
    private var accountSyncHandlerStorage: TermiusStorage? = null
    private lateinit var accountSyncHandlerOfStorage: AccountSyncHandler

    /** The account sync handler of the current application's storage (built again with a new application). */
    private val accountSyncHandler: AccountSyncHandler
        @Synchronized get() {
            val storage = TermiusStorage.getInstance()
            if (storage !== accountSyncHandlerStorage) {
                accountSyncHandlerOfStorage = createAccountSyncHandler(storage)
                accountSyncHandlerStorage = storage
            }
            return accountSyncHandlerOfStorage
        }

    private fun createAccountSyncHandler(storage: TermiusStorage): AccountSyncHandler {
        val settings = storage.insensitiveKeyValueRepository
        val vaults = VaultRepository.getInstance()
        return AccountSyncHandler(
            storage.keyValueStorage, storage, Analytics.getInstance(), Logger, ServiceLocator.teamInteractor,
            ServiceLocator.notificationCenter, AuthorizedFeaturesRepository(settings), EnterprisePlanInfoRepository(settings),
            TeamPendingActionStore(PreferenceStore(settings, scope)), SharingHelper(settings), vaults,
            InitMockedVaultsUseCase(vaults), lazy { UnshareVaultsDataLocallyUseCase() },
            lazy { SyncSessionLogFilesUseCase(LastConnectionsDaoRepository.obtain(), SessionLogsStorageRepository()) },
            ServiceLocator.jsonSerializer,
        )
    }

    fun addListener(listener: SyncCallbackResultReceiver) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: SyncCallbackResultReceiver) {
        listeners.remove(listener)
    }

    fun startFullSync() = sync(ACTION_FULL_SYNC)

    fun startProfileAndBulkSync() = sync(ACTION_FULL_PROFILE_BULK_SYNC)

    fun getUserProfile() = sync(ACTION_GET_USER_PROFILE)

    fun reloadAllData() = sync(ACTION_RELOAD_ALL_DATA)

    /** Tells the service this device is an active one of the account (again, e.g. after two-factor setup). */
    fun activateDevice() {
        scope.launch { DeviceRegistrar().register(TermiusStorage.getInstance().deviceName, true) }
    }

    /**
     * Takes a new crypto spec (new salts) for the account onto its stored API key: 200 when taken,
     * else the service's code, 0 offline ("action_regenerate_crypto_specs").
     */
    fun regenerateCryptoSpec() {
        scope.launch {
            val code = try {
                CryptoKeyRegenerator(CryptoRegenerateApiRepository(restApiClientFactory), CurrentApiKeyRepository()).regenerateApiKey()
            } catch (e: IOException) {
                RESULT_NETWORK_ERROR
            } catch (e: Exception) {
                Logger.logException(e)
                RESULT_SERVER_ERROR
            }
            post(code, Bundle().apply { putString(BUNDLE_ACTION, ACTION_REGENERATE_CRYPTO_SPECS) })
        }
    }

    /**
     * Sends a password change ("action_change_password"): the old password for the service to
     * check, the new password's SRP salt and verifier, the new salts and the vault's objects
     * encrypted with the new key. Once accepted (201) the new key is the vault's; otherwise the
     * service's answer goes with the code ("bundle_error_body", "throttling_seconds" on 429).
     */
    fun startChangePassword(model: ChangePasswordModel) {
        scope.launch {
            val data = Bundle().apply { putString(BUNDLE_ACTION, ACTION_CHANGE_PASSWORD) }
            val storage = TermiusStorage.getInstance()
            val code = try {
                val request = changePasswordRequest(storage, model.newPassword, model.oldPassword, model.salt, model.hmacSalt)
                    ?.copy(objects = model.objects, deviceKey = model.deviceKey, personalKeys = model.personalKeys)
                val client = restApiClientFactory.createAuthenticatedRestApiClient()
                if (request == null || client == null) 401 else {
                    val response = client.changePassword(request)
                    if (response.isSuccessful) {
                        storage.newSecretKey?.let { storage.setEncryptionSecret(it.encoded) }
                        storage.restoreNewSecretKey(null)
                    } else {
                        data.putString(BUNDLE_ERROR_BODY, response.errorBody()?.string())
                        response.headers()["Retry-After"]?.toIntOrNull()?.let { data.putInt(BUNDLE_THROTTLING_SECONDS, it) }
                    }
                    response.code()
                }
            } catch (e: IOException) {
                RESULT_NETWORK_ERROR
            }
            post(code, data)
        }
    }

    /**
     * A password change with the keys behind the device password ("action_change_password_v4.1"):
     * the service answers with the new crypto spec and API token, which the stored API key takes.
     */
    fun authDevicePassword(
        oldPassword: ByteArray?,
        newPassword: ByteArray?,
        publicKey: String,
        privateKey: String,
        salt: String?,
        hmacSalt: String?,
        deviceKey: String?,
    ) {
        scope.launch {
            val data = Bundle().apply { putString(BUNDLE_ACTION, ACTION_CHANGE_PASSWORD_V41) }
            val storage = TermiusStorage.getInstance()
            val code = try {
                val request = changePasswordRequest(
                    storage, newPassword?.toString(Charsets.UTF_8), oldPassword?.toString(Charsets.UTF_8), salt, hmacSalt,
                )?.copy(deviceKey = deviceKey, personalKeys = EncryptedPersonalKeySetRequest(privateKey, publicKey))
                val client = restApiClientFactory.createAuthenticatedRestApiClient()
                if (request == null || client == null) 401 else {
                    val response = client.authDevicePassword(request)
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        storage.getApiKey()?.let {
                            it.salt = body.cryptoSpec.salt
                            it.hmacSalt = body.cryptoSpec.hmacSalt
                            it.token = body.token
                            storage.setApiKey(it)
                        }
                    } else if (!response.isSuccessful) {
                        data.putString(BUNDLE_CHANGE_PASSWORD_ERROR, response.errorBody()?.string().orEmpty())
                    }
                    response.code()
                }
            } catch (e: IOException) {
                RESULT_NETWORK_ERROR
            }
            post(code, data)
        }
    }

    /** The change's request without its objects: null without a signed-in account or a new password. */
    private fun changePasswordRequest(
        storage: TermiusStorage,
        newPassword: String?,
        oldPassword: String?,
        salt: String?,
        hmacSalt: String?,
    ): ChangePasswordRequest? {
        val email = storage.getApiKey()?.username ?: return null
        val password = newPassword?.toByteArray(Charsets.UTF_8)?.takeIf { it.isNotEmpty() } ?: return null
        val (srpSalt, verifier) = SrpSessionRepository().createVerifier(email, password)
        password.fill(0)
        return ChangePasswordRequest(oldPassword.orEmpty(), srpSalt, verifier, salt, hmacSalt, emptyList())
    }

    private fun post(code: Int, data: Bundle) {
        mainHandler.post { listeners.forEach { it.onReceiveResult(code, data) } }
    }

    private fun sync(action: String) {
        setSyncInProgress(true)
        scope.launch { syncLock.withLock {
            setSyncInProgress(true)
            val data = Bundle().apply { putString(BUNDLE_ACTION, action) }
            var isFirstSync = false
            val code = when (val result = bulkAccountFetcher.fetchBulkAccount()) {
                is BulkAccountFetcher.SyncResult.Success ->
                    accountSyncHandler.syncBulkAccount(result.bulkAccountResponse, object : AccountSyncHandler.SyncCallbacks {
                        override fun requestUpdateHomeScreenWidget() {
                            val context = TermiusApplication.getTermiusAppContext()
                            context.sendBroadcast(Intent(context, SaListWidgetProvider::class.java).setAction("action_send_connections"))
                        }

                        override fun requestFirstSync() {
                            isFirstSync = true
                        }

                        // A sign-out while the account was fetched leaves nothing to store it for.
                        override fun isSyncAllowed(): Boolean = TermiusStorage.getInstance().hasAccount()
                    })
                is BulkAccountFetcher.SyncResult.Unauthorized -> 401
                is BulkAccountFetcher.SyncResult.AppOutdatedError -> {
                    data.putString(BUNDLE_OUTDATED_MESSAGE, result.message)
                    490
                }
                is BulkAccountFetcher.SyncResult.NetworkError -> RESULT_NETWORK_ERROR
                is BulkAccountFetcher.SyncResult.Error,
                is BulkAccountFetcher.SyncResult.UnexpectedError -> RESULT_UNEXPECTED_ERROR
            }
            if (isFirstSync && action == ACTION_GET_USER_PROFILE) data.putString(BUNDLE_ACTION, ACTION_FIRST_SYNC)
            // The account's sync ends its in-progress mark; the bulk sync that follows takes it up again.
            val finalCode = if (code == 200 && (action != ACTION_GET_USER_PROFILE || isFirstSync)) {
                setSyncInProgress(true)
                syncBulk(data)
            } else code
            // After the vault's objects, the connection history (HistorySyncProcessInteractor).
            val historyCode = if (finalCode == 200 && (action != ACTION_GET_USER_PROFILE || isFirstSync)) {
                HistorySyncProcessInteractor(
                    HistorySyncRepository(restApiClientFactory, networkDispatcher), LastConnectionsDaoRepository.obtain(),
                    HistorySyncRevisionStore(TermiusStorage.getInstance().insensitiveKeyValueRepository),
                    storage.HostInteractionRepository.obtain(), storage.TeamDevicesRepository.obtain(),
                    app.di.RepositoryProvider.getInstance().hostDBAdapter,
                ).syncHistory()
            } else HistorySyncProcessInteractor.HistorySyncProcessResultCode.of(finalCode)
            data.putParcelable(HistorySyncProcessInteractor.HistorySyncProcessResultCode.KEY, historyCode)
            setSyncInProgress(false)
            mainHandler.post { listeners.forEach { it.onReceiveResult(finalCode, data) } }
        } }
    }

    /**
     * One bulk sync of the vault's objects, repeated (up to [MAX_BULK_PASSES] times) while it
     * sends objects and rows still wait for sync; 200 when the answers were merged, 401 without the vault's key or API key,
     * the server's code when it refused the bulk.
     */
    private suspend fun syncBulk(data: Bundle): Int {
        val storage = TermiusStorage.getInstance()
        val secret = storage.getEncryptionSecret() ?: return 401
        val client = restApiClientFactory.createAuthenticatedRestApiClient() ?: return 401
        val settings = storage.insensitiveKeyValueRepository
        val json = ServiceLocator.jsonSerializer
        val cryptor = RemoteAnnotationCryptor(secret)
        val context = SyncContext()
        val builder = BulkRequestBuilder(cryptor, context, json)
        val handler = BulkResponseHandler(settings, Analytics.getInstance(), Logger, json)
        repeat(MAX_BULK_PASSES) {
            val request = builder.build(settings.getString(LAST_BULK_SYNC_KEY, null))
            val response = try {
                client.postBulk(request)
            } catch (e: IOException) {
                Logger.logException(e)
                return RESULT_NETWORK_ERROR
            }
            if (!response.isSuccessful) {
                when (val result = handler.handleErrorResponse(response.code(), response.errorBody()?.string())) {
                    is SyncResponse.SyncResult.FailedSyncResult -> data.putParcelable(BUNDLE_BAD_REQUEST, result.badRequest)
                    is SyncResponse.SyncResult.MinimalVersionSyncResult ->
                        data.putString(BUNDLE_OUTDATED_MESSAGE, result.error.error?.firstOrNull() ?: "Application is outdated.")
                    is SyncResponse.SyncResult.TwoFactorRequiredSyncResult -> data.putString(BUNDLE_TWO_FACTOR_MESSAGE, result.detail)
                    else -> Unit
                }
                return response.code()
            }
            val bulk = response.body() ?: return RESULT_UNEXPECTED_ERROR
            try {
                handler.handleBulkBody(bulk, cryptor, context)
            } catch (e: FailedToDecryptBulkModel) {
                return RESULT_UNEXPECTED_ERROR
            } catch (e: RuntimeException) {
                Logger.logException(e)
                return RESULT_UNEXPECTED_ERROR
            }
            builder.confirmDeleted()
            LastSyncTimeStorage(settings).updateLastSyncTime()
            // Another bulk only when this one sent something and rows still wait (for rows they link to).
            if (builder.lastBuiltCount == 0 || !builder.hasPending()) return 200
        }
        return 200
    }

    private fun setSyncInProgress(inProgress: Boolean) {
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putBoolean("sync_in_progress", inProgress).apply()
    }

    companion object {
        const val BUNDLE_ACTION = "bundle_action"
        const val BUNDLE_OUTDATED_MESSAGE = "bundle_outdated_message"
        const val BUNDLE_BAD_REQUEST = "bad_request_error_model"
        const val BUNDLE_TWO_FACTOR_MESSAGE = "bundle_require_two_factor_auth_for_team_members_message"
        const val ACTION_FULL_SYNC = "action_full_sync"
        const val ACTION_FIRST_SYNC = "action_first_sync"
        const val ACTION_FULL_PROFILE_BULK_SYNC = "action_full_profile_bulk_sync"
        const val ACTION_GET_USER_PROFILE = "action_get_user_profile"
        const val ACTION_RELOAD_ALL_DATA = "action_reload_all_data"
        const val ACTION_REGENERATE_CRYPTO_SPECS = "action_regenerate_crypto_specs"
        const val ACTION_CHANGE_PASSWORD = "action_change_password"
        const val ACTION_CHANGE_PASSWORD_V41 = "action_change_password_v4.1"
        const val BUNDLE_ERROR_BODY = "bundle_error_body"
        const val BUNDLE_THROTTLING_SECONDS = "throttling_seconds"
        const val BUNDLE_CHANGE_PASSWORD_ERROR = "change_password_error_message"

        /** The crypto spec could not be taken for a reason other than the network. */
        private const val RESULT_SERVER_ERROR = 500

        /** No answer from the service (offline). */
        const val RESULT_NETWORK_ERROR = 0
        const val RESULT_UNEXPECTED_ERROR = -1

        /** Where BulkResponseHandler keeps the server's time of the last bulk sync. */
        private const val LAST_BULK_SYNC_KEY = "Last Synced Time for bulk"
        private const val MAX_BULK_PASSES = 3

        /** Whether the account's non-shared keys and identities are synced too (the identity sync setting). */
        @JvmStatic
        fun isIdentitySynced(): Boolean =
            TermiusStorage.getInstance().insensitiveKeyValueRepository.getBoolean(
                TermiusApplication.getTermiusAppContext().getString(R.string.settings_key_sync_identities), false
            )
    }
}
