package cloud

import app.di.RepositoryProvider
import app.di.ServiceLocator
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.sessionlogs.SessionLogUploadRepository
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.server.auditor.ssh.client.ui.sessionlogs.worker.SessionLogFileUploadingWorker
import db.models.ConnectionDbModel
import storage.LastConnectionsDaoRepository
import storage.SessionLogRepository
import java.util.UUID
import app.auth.TwoFactorDisabler
import app.sync.BulkAccountFetcher
import app.twofactor.TwoFactorAuthRepository
import app.sync.CurrentApiKeyRepository
import app.sync.SrpSessionRepository
import app.vault.update.PersonalVaultLogsSettingRepository
import app.vault.update.UpdatePersonalVaultRepository
import app.vault.update.UpdateVaultApiRepository
import app.vault.update.UpdateVaultUseCase
import com.server.auditor.ssh.client.ui.sessionlogs.data.VaultLogsSettingApiPayload
import com.server.auditor.ssh.client.ui.vaults.data.UpdateVaultApiRequest
import com.server.auditor.ssh.client.ui.vaults.data.VaultLogsSettingApiModel
import db.models.VaultDbModel
import storage.VaultRepository
import app.sync.crypto.RemoteAnnotationCryptor
import app.sync.crypto.SyncContext
import app.sync.crypto.TeamKeyManager
import com.server.auditor.ssh.client.contracts.DisableTwoFactorAuthView
import com.server.auditor.ssh.client.presenters.totp.DisableTwoFactorAuthPresenter
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.synchronization.BulkResponseHandler
import com.server.auditor.ssh.client.utils.analytics.Analytics
import logging.Logger
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModelFullData
import com.server.auditor.ssh.client.synchronization.api.models.host.HostFullData
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result
import com.server.auditor.ssh.client.ui.sessionlogs.data.InitiateSessionLogFileUploadRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload
import com.server.auditor.ssh.client.ui.vaults.data.UpdatePersonalVaultApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ConfirmLogoutDialog
import com.server.auditor.ssh.client.navigation.MasterPasswordEnterEmailScreen
import com.server.auditor.ssh.client.navigation.MasterPasswordEnterEmailScreenArgs
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeProtectedActivity
import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.server.auditor.ssh.client.R
import java.security.MessageDigest
import java.util.Base64
import shared.offMain
import shared.await
import shared.awaitSyncsEnd

/** The app's API client against the loopback cloud service: sign-in, bulk account, bulk sync into the local database. */
@RunWith(RobolectricTestRunner::class)
class CloudServiceTest {
    private val server = CloudServer().start()
    private val factory get() = ServiceLocator.syncApiClientFactory

    @Before
    fun pointAtServer() {
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse", fullName = "Ann")
    }

    /** Lets the syncs that the case started (signing in starts one) end before the server goes. */
    @After
    fun stop() {
        awaitSyncsEnd()
        server.stop()
    }

    private fun syncKeysAndIdentities() = TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
        .putBoolean(RuntimeEnvironment.getApplication().getString(R.string.settings_key_sync_identities), true).commit()

    /** Signs in through the app's own sign-in code (the SRP exchange); a success leaves the account's key stored. */
    private fun login(password: String) = offMain {
        TermiusStorage.getInstance().setApiKey(null)
        LoginWithEncryptionKeysInteractorWithResult(
            AuthRepository(factory, Dispatchers.IO),
            SrpSessionRepository(),
            CurrentApiKeyRepository(),
            ServiceLocator.syncServiceHelper,
        ).login(EmailAuthentication("ann@example.com"), password.toByteArray())
    }

    private fun signIn(): ApiKey {
        assertEquals(Result.UserSuccessfullySignedIn(isProModeActive = false), login("correct horse"))
        return TermiusStorage.getInstance().getApiKey()!!
    }

    /** Sign in, keep the API key, and the signed client fetches the bulk account. */
    @Test
    fun signInThenFetchBulkAccount() {
        assertEquals("ann@example.com", signIn().username)
        val fetched = runBlocking {
            BulkAccountFetcher(factory, Dispatchers.IO, ServiceLocator.jsonSerializer).fetchBulkAccount()
        } as BulkAccountFetcher.SyncResult.Success
        assertEquals("ann@example.com", fetched.bulkAccountResponse.account!!.email)
    }

    /** A wrong password is refused with the server's message and no key is kept; five in a row block sign-in. */
    @Test
    fun wrongPasswordIsRefused() {
        repeat(5) {
            assertEquals(Result.SignInInvalidCredentials("Unable to log in with provided credentials."), login("wrong"))
        }
        assertNull(TermiusStorage.getInstance().getApiKey())
        assertNull(factory.createAuthenticatedRestApiClient())
        assertEquals(Result.AuthIsBlocked(null), login("correct horse"))
    }

    /** Signing in starts the profile sync; it tells its listeners how it ended: 200 signed in, 401 with a stale key. */
    @Test
    fun profileSyncReportsResultToListeners() {
        val helper = RepositoryProvider.getInstance().getSyncServiceHelper()
        val results = mutableListOf<Pair<Int, String?>>()
        helper.addListener { code, data -> results += code to data.getString("bundle_action") }
        fun awaitResult(): Pair<Int, String?> {
            await { results.isNotEmpty() }
            return results.removeAt(0)
        }
        val key = signIn()
        assertEquals(200 to "action_full_profile_bulk_sync", awaitResult())
        TermiusStorage.getInstance().setApiKey(key.copy(token = "stale"))
        helper.getUserProfile()
        assertEquals(401 to "action_get_user_profile", awaitResult())
    }

    /** H: the personal vault's session log setting is changed and read back through the vault repositories. */
    @Test
    fun personalVaultLogsSettingRoundTrip() = runBlocking {
        signIn()
        val update = UpdatePersonalVaultRepository().updatePersonalVault(
            UpdatePersonalVaultApiRequest(PersonalVaultLogsSettingApiPayload(isEnabled = false))
        ) as UpdatePersonalVaultRepository.UpdatePersonalVaultResult.Success
        assertEquals(false, update.sessionLogsSetting!!.isEnabled)
        val read = PersonalVaultLogsSettingRepository().requestPersonalVault()
            as PersonalVaultLogsSettingRepository.PersonalVaultLogsSettingResult.Success
        assertEquals(false, read.sessionLogsSetting!!.isEnabled)
    }

    /**
     * The upload worker sends a finished session log file in presigned chunks; the server keeps
     * its bytes, the connection is marked uploaded, the local file goes and the session log row comes back.
     */
    @Test
    fun sessionLogFileUploadingWorkerUploadsFile() = runBlocking {
        signIn()
        awaitSyncsEnd() // the sign-in's history sync writes the connection rows it read back
        val context = RuntimeEnvironment.getApplication()
        val bytes = "ls -la\n".toByteArray()
        val checksum = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(bytes))
        val file = java.io.File(context.filesDir, "session_logs/abc.log").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        val connections = LastConnectionsDaoRepository.create()
        val localId = connections.insertLastConnection(ConnectionDbModel(createdAt = "2026-12-14 04:00:00", connectionId = "abc",
            lastConnectionLogFileStatus = SessionLogFileStatus.READY_TO_UPLOAD))
        val input = Data.Builder().putLong("last_connection_local_id", localId).putLong("last_connection_remote_id", 5)
            .putString("session_log_filename", "abc").putString("session_log_file_checksum", checksum)
            .putString("session_log_disconnected_at", "2026-12-14T04:00:00").build()
        val executor = SynchronousExecutor()
        val worker = SessionLogFileUploadingWorker(context, WorkerParameters(UUID.randomUUID(), input, emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.Default, WorkManagerTaskExecutor(executor),
            object : WorkerFactory() {
                override fun createWorker(context: android.content.Context, name: String, params: WorkerParameters) = null
            }, ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() }))
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals(bytes.toList(), server.uploadedChunks.values.single().toList())
        assertEquals(SessionLogFileStatus.UPLOADED, connections.getLastConnectionById(localId)!!.uploadStatus)
        assertTrue(!file.exists())
        // Terminal tests' sessions record logs too, so only this connection's rows are counted.
        assertEquals(1, SessionLogRepository.getInstance().countAll().count { it.lastConnectionId == localId })
        // The same connection's log again: the server has it, so the conflict is met by dropping the local row.
        assertTrue(SessionLogUploadRepository(factory, Dispatchers.IO).uploadSessionLog(
            InitiateSessionLogFileUploadRequest(5, 1, checksum, "2026-12-14T04:00:00")
        ) is SessionLogUploadRepository.UploadResult.ConflictOccurred)
    }

    /**
     * A device that syncs keys signs in, stores two hosts (one with an SSH config) and a key, and syncs;
     * a second device signing in to the account gets them into its own database, decrypted with
     * the key its password gives.
     */
    @Test
    fun bulkSyncCarriesObjectsToSecondDevice() {
        val helper = RepositoryProvider.getInstance().getSyncServiceHelper()
        val db = RepositoryProvider.getInstance()
        val results = mutableListOf<Int>()
        helper.addListener { code, _ -> results += code }
        fun awaitResult(): Int {
            await { results.isNotEmpty() }
            return results.removeAt(0)
        }
        syncKeysAndIdentities()
        signIn()
        assertEquals(200, awaitResult())
        val configId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = 2222 })
        db.hostDBAdapter.add(HostDBModel("web", "10.0.0.1").apply { sshConfigId = configId })
        db.hostDBAdapter.add(HostDBModel("mail", "10.0.0.2"))
        db.sshKeyDBAdapter.add(SshKeyDBModel("deploy", null, "PRIVATE", "ssh-ed25519 AAAA"))
        helper.startFullSync()
        assertEquals(200, awaitResult())
        assertTrue(db.hostDBAdapter.itemListWhichNotDeleted.all { it.idOnServer > 0 && it.status == 0 })

        // The second device: an empty database and no sync time, the same account.
        listOf(db.hostDBAdapter, db.sshConfigDBAdapter, db.sshKeyDBAdapter).forEach { it.remove(null) }
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit().clear().commit()
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        syncKeysAndIdentities()
        signIn()
        assertEquals(200, awaitResult())
        val hosts = db.hostDBAdapter.itemListWhichNotDeleted.associateBy { it.title }
        assertEquals(setOf("web", "mail"), hosts.keys)
        assertEquals(2222, db.sshConfigDBAdapter.getItemByLocalId(hosts.getValue("web").sshConfigId!!).port)
        assertEquals("PRIVATE", db.sshKeyDBAdapter.itemListWhichNotDeleted.single().privateKey)
    }

    /** Content that does not decrypt with the personal key is left out of the merge; the rest is stored. */
    @Test
    fun undecryptableObjectIsLeftOut() {
        val cryptor = RemoteAnnotationCryptor(ByteArray(32) { 1 })
        val good = cryptor.encrypt("""{"label":"ok","address":"10.0.0.3"}""")
        val bad = RemoteAnnotationCryptor(ByteArray(32) { 2 }).encrypt("""{"label":"x"}""")
        val handler = BulkResponseHandler(TermiusStorage.getInstance().insensitiveKeyValueRepository,
            Analytics.getInstance(), Logger, ServiceLocator.jsonSerializer)
        assertTrue(handler.handleBulkBody(BulkModelFullData(
            hosts = listOf(HostFullData(content = good, id = 5), HostFullData(content = bad, id = 6)),
            lastSync = "2026-12-14T05:00:00",
        ), cryptor, SyncContext()))
        assertEquals(listOf("ok"), RepositoryProvider.getInstance().hostDBAdapter.itemListWhichNotDeleted.map { it.title })
    }

    /**
     * The profile sync stores the account (its name); without a team, the vaults shared with a
     * team are let go (their session logs deleted), the personal vault's logs stay.
     */
    @Test
    fun accountSyncWithoutTeamKeepsPersonalVaultLogs() = runBlocking {
        val vaults = VaultRepository.getInstance()
        vaults.insertVault(VaultRepository.PERSONAL_VAULT)
        vaults.insertVault(VaultDbModel(9, "Ops", 9, 77, "Member", false, true))
        val dir = java.io.File(RuntimeEnvironment.getApplication().filesDir, "session_logs").apply { mkdirs() }
        val connections = LastConnectionsDaoRepository.create()
        for ((name, vault) in listOf("mine" to VaultKeyId.personal(), "ops" to VaultKeyId(77))) {
            java.io.File(dir, "$name.log").writeText("ls")
            connections.insertLastConnection(ConnectionDbModel(createdAt = "2026-12-14 04:00:00", connectionId = name, vaultKeyId = vault))
        }
        val results = mutableListOf<Int>()
        RepositoryProvider.getInstance().getSyncServiceHelper().addListener { code, _ -> results += code }
        signIn()
        await { results.isNotEmpty() }
        assertEquals(listOf(200), results)
        assertEquals("Ann", TermiusStorage.getInstance().insensitiveKeyValueRepository.getString("KEY_ACCOUNT_FULL_NAME", null))
        assertEquals(listOf("mine"), connections.getAll().mapNotNull { it.connectionId }.filter { it == "mine" || it == "ops" })
        assertEquals(true to false, java.io.File(dir, "mine.log").exists() to java.io.File(dir, "ops.log").exists())
    }

    /** An account switched to the v5 encryption schema while this device has no key for it is refused (401), none of it applied. */
    @Test
    fun accountSyncRefusesV5WithoutKey() {
        val helper = RepositoryProvider.getInstance().getSyncServiceHelper()
        val results = mutableListOf<Int>()
        helper.addListener { code, _ -> results += code }
        fun awaitResult(): Int {
            await { results.isNotEmpty() }
            return results.removeAt(0)
        }
        signIn()
        assertEquals(200, awaitResult())
        server.setEncryptionSchema("ann@example.com", "v5")
        TermiusStorage.getInstance().setEncryptionSecret(null)
        helper.getUserProfile()
        assertEquals(401, awaitResult())
        assertEquals("v3", TermiusStorage.getInstance().insensitiveKeyValueRepository.getString("feature_toggle_encryption_schema", null))
    }

    /** On the start screen, a sync the service refuses for a stale key (401) asks for the account's password again. */
    @Test
    fun staleKeyOpensMasterPasswordFlow() {
        // Frames only as the test idles: an endless animation on the main screen would keep setup() idling.
        ShadowChoreographer.setPaused(true)
        val key = signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        TermiusStorage.getInstance().setApiKey(key.copy(token = "stale"))
        RepositoryProvider.getInstance().getSyncServiceHelper().getUserProfile()
        var started: android.content.Intent? = null
        repeat(400) { if (started == null) { Thread.sleep(25); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); started = shadowOf(activity).nextStartedActivity } }
        assertEquals("masterPasswordFlow", started!!.action)
        assertEquals("ann@example.com", started!!.getStringExtra("email"))
        val screen = openMasterPasswordFlow(started!!).second
        assertEquals("ann@example.com", screen.requireView().requireViewById<EditText>(R.id.email_edit_text).text.toString())
        assertTrue(screen.requireView().requireViewById<Button>(R.id.continue_button).isEnabled)
        controller.pause().stop().destroy()
    }

    /** The master password flow as the launcher starts it, at its first screen (the email step). */
    private fun openMasterPasswordFlow(intent: Intent): Pair<NavigationPopUpWhenLargeProtectedActivity, MasterPasswordEnterEmailScreen> {
        val flow = Robolectric.buildActivity(NavigationPopUpWhenLargeProtectedActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val host = flow.supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment
        return flow to host.childFragmentManager.primaryNavigationFragment as MasterPasswordEnterEmailScreen
    }

    /** I: logging out from the master password flow, once confirmed, ends the session at the service and on the device, and closes the flow. */
    @Test
    fun masterPasswordFlowLogsOut() {
        // Robolectric has no Android key store, whose entries logging out clears: an empty in-memory one stands in.
        if (java.security.Security.getProvider("AndroidKeyStore") == null) {
            java.security.Security.addProvider(object : java.security.Provider("AndroidKeyStore", "1.0", "in-memory key store") {
                init { put("KeyStore.AndroidKeyStore", "org.bouncycastle.jcajce.provider.keystore.bc.BcKeyStoreSpi\$Std") }
            })
        }
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), NavigationPopUpWhenLargeProtectedActivity::class.java)
            .setAction("masterPasswordFlow").putExtras(MasterPasswordEnterEmailScreenArgs("ann@example.com").toBundle())
        val (flow, screen) = openMasterPasswordFlow(intent)
        screen.requireView().requireViewById<Button>(R.id.action_bar_logout_button).performClick()
        ShadowLooper.idleMainLooper()
        val confirm = screen.childFragmentManager.fragments.plus(screen.parentFragmentManager.fragments)
            .filterIsInstance<ConfirmLogoutDialog>().single()
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { flow.isFinishing }
        assertEquals(1001, shadowOf(flow).resultCode)
        assertEquals(1, server.logoutCount("ann@example.com"))
        assertFalse(TermiusStorage.getInstance().isLoggedIn())
    }

    /** An owner's device sets up the vault keys (its key set and the team key go to the service); another device opens them with the password, not with a wrong one. */
    @Test
    fun teamKeysSetUpAndOpenedOnAnotherDevice() {
        server.createTeam("ann@example.com", "Ann's team")
        val key = signIn()
        fun setUp(password: String): String? {
            var outcome: String? = null
            val encoded = password.toByteArray().joinToString("") { "%02x".format(it) }.toByteArray()
            TeamKeyManager().initEncryption(key, encoded, 1, { outcome = "ok" }, object : TeamKeyManager.ErrorCallback {
                override fun onError(errorMessage: String) { outcome = errorMessage }
            })
            await { outcome != null }
            return outcome
        }
        assertEquals("ok", setUp("correct horse"))
        val keys = TermiusStorage.getKeyStorage()
        val publicKey = keys.secret!!
        keys.withPrivateKey(null).withPublicKey(null).withSecret(null)
        assertTrue(setUp("wrong")!!.startsWith("Error at the step"))
        assertNull(keys.secret)
        assertEquals("ok", setUp("correct horse"))
        assertArrayEquals(publicKey, keys.secret)
    }

    /** Two-factor auth goes off with a current code and the password (a wrong password is refused); sign-in then wants no code. */
    @Test
    fun twoFactorAuthTurnedOff() = runBlocking {
        val secret = "JBSWY3DPEHPK3PXP"
        server.createAccount("bob@example.com", "pw", totpSecret = secret)
        fun login(code: String?) = offMain {
            TermiusStorage.getInstance().setApiKey(null)
            LoginWithEncryptionKeysInteractorWithResult(AuthRepository(factory, Dispatchers.IO), SrpSessionRepository(),
                CurrentApiKeyRepository(), ServiceLocator.syncServiceHelper).login(EmailAuthentication("bob@example.com", code), "pw".toByteArray())
        }
        assertEquals(Result.UserSuccessfullySignedIn(isProModeActive = false), login(server.totp(secret)))
        val outcomes = mutableListOf<String>()
        val disabler = TwoFactorDisabler(TwoFactorAuthRepository(factory, Dispatchers.IO),
            TermiusStorage.getInstance().insensitiveKeyValueRepository, object : TwoFactorDisabler.DisableCallback {
                override fun onCodeRequired() { outcomes += "code" }
                override fun onDisabled() { outcomes += "disabled" }
                override fun onMessage(message: String) { outcomes += message }
                override fun onRetry(seconds: Long) { outcomes += "retry" }
                override fun onRejected() { outcomes += "rejected" }
                override fun onNetworkError() { outcomes += "offline" }
                override fun onClosed() { outcomes += "closed" }
            })
        disabler.disableTwoFactor(server.totp(secret), "wrong")
        disabler.disableTwoFactor(server.totp(secret), "pw")
        assertEquals(listOf("rejected", "disabled"), outcomes)
        assertEquals(Result.UserSuccessfullySignedIn(isProModeActive = false), login(null))
    }

    /** The two-factor off screen's presenter hears how its request ended: a refused password, then off. */
    @Test
    fun disableTwoFactorPresenterReportsOutcome() {
        val secret = "JBSWY3DPEHPK3PXP"
        server.createAccount("bob@example.com", "pw", totpSecret = secret)
        offMain {
            LoginWithEncryptionKeysInteractorWithResult(AuthRepository(factory, Dispatchers.IO), SrpSessionRepository(),
                CurrentApiKeyRepository(), ServiceLocator.syncServiceHelper).login(EmailAuthentication("bob@example.com", server.totp(secret)), "pw".toByteArray())
        }
        fun disable(password: String): List<String> {
            val calls = mutableListOf<String>()
            val view = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DisableTwoFactorAuthView::class.java)) { proxy, method, args ->
                when (method.name) { "hashCode" -> 0; "equals" -> proxy === args[0]; "toString" -> "view"; else -> { calls += method.name; null } }
            } as DisableTwoFactorAuthView
            DisableTwoFactorAuthPresenter(password).apply { attachView(view); submitCode(server.totp(secret)); disable() }
            await { "hideProgress" in calls }
            return calls
        }
        assertTrue("showCodeRequestFailed" in disable("wrong"))
        assertTrue("showDisabled" in disable("pw"))
    }

    /** A vault's session log setting is changed through UpdateVaultUseCase and comes back with the account's vaults. */
    @Test
    fun vaultLogsSettingUpdate() = runBlocking {
        signIn()
        val account = (BulkAccountFetcher(factory, Dispatchers.IO, ServiceLocator.jsonSerializer).fetchBulkAccount()
            as BulkAccountFetcher.SyncResult.Success).bulkAccountResponse.account!!
        val vaults = VaultRepository.createInstance()
        vaults.insertVault(VaultDbModel(7, "Personal", account.userId!!, VaultKeyId.personal().id, "owner", true, true))
        val result = UpdateVaultUseCase(UpdateVaultApiRepository(vaultRepository = vaults))
            .updateVault(7, UpdateVaultApiRequest(VaultLogsSettingApiPayload(account.userId, false)))
        assertEquals(listOf(false), (result as UpdateVaultUseCase.UpdateVaultResult.Success).sessionLogsSettings
            .map { (it as VaultLogsSettingApiModel).isEnabled })
    }
}
