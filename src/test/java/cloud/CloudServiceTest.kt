package cloud

import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.sessionlogs.MultipartWriteUrlPart
import app.sessionlogs.PresignSessionLogChunkRepository
import app.sessionlogs.SessionLogUploadRepository
import app.sessionlogs.SessionLogUploader
import app.sessionlogs.SessionLogUploader2
import app.sync.BulkAccountFetcher
import app.sync.CurrentApiKeyRepository
import app.sync.SrpSessionRepository
import app.vault.update.PersonalVaultLogsSettingRepository
import app.vault.update.UpdatePersonalVaultRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModelFullData
import com.server.auditor.ssh.client.synchronization.api.models.host.HostFullData
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyFullData
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result
import com.server.auditor.ssh.client.ui.sessionlogs.data.InitiateSessionLogFileUploadRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload
import com.server.auditor.ssh.client.ui.vaults.data.UpdatePersonalVaultApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.security.MessageDigest
import java.util.Base64

/** The app's API client against the loopback cloud service: sign-in, bulk account, bulk sync. */
@RunWith(RobolectricTestRunner::class)
class CloudServiceTest {
    private val server = CloudServer().start()
    private val factory get() = ServiceLocator.syncApiClientFactory

    @Before
    fun pointAtServer() {
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
    }

    @After
    fun stop() = server.stop()

    /** Signs in through the app's own sign-in code (the SRP exchange); a success leaves the account's key stored. */
    private fun login(password: String) = runBlocking {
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

    /** I1: sign in, keep the API key, and the signed client fetches the bulk account. */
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
            repeat(200) { if (results.isEmpty()) { Thread.sleep(25); ShadowLooper.idleMainLooper() } }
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

    /** G4: a session log is opened, one chunk is presigned and uploaded, and the upload completes. */
    @Test
    fun sessionLogUploadInPresignedChunks() = runBlocking {
        signIn()
        val io = Dispatchers.IO
        val bytes = "ls -la\n".toByteArray()
        val checksum = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(bytes))
        val log = (SessionLogUploadRepository(factory, io).uploadSessionLog(
            InitiateSessionLogFileUploadRequest(5, bytes.size.toLong(), checksum, "2026-12-14T04:00:00")
        ) as SessionLogUploadRepository.UploadResult.Success).response
        val part = (PresignSessionLogChunkRepository(factory, io).fetchPresignedChunk(
            log.id, listOf(MultipartWriteUrlPart(bytes.size, checksum, 1))
        ) as PresignSessionLogChunkRepository.Result.Success).response.single()
        val uploaded = SessionLogUploader2(factory, io).uploadChunk(part.presignedUrl, bytes, part.presignedChecksum)
            as SessionLogUploader2.UploadResult.Success
        assertEquals(part.presignedChecksum, uploaded.responseChecksum)
        val done = SessionLogUploader(factory, io).completeUpload(log.id, listOf(uploaded.entityTag))
            as SessionLogUploader.UploadResult.Success
        assertEquals("uploaded", done.response.uploadStatus)
        assertTrue(SessionLogUploadRepository(factory, io).uploadSessionLog(
            InitiateSessionLogFileUploadRequest(5, 1, checksum, "2026-12-14T04:00:00")
        ) is SessionLogUploadRepository.UploadResult.ConflictOccurred)
    }

    /** L1: one device sends two hosts and a key; a second device's sync gets them back. */
    @Test
    fun bulkSyncCarriesObjectsToSecondDevice() = runBlocking {
        fun device(): ApiKey = signIn()
        val first = factory.createCustomApiKeyApiClient(device())
        val sent = first.postBulk(BulkModelFullData(
            hosts = listOf(HostFullData(content = "h1", localId = 1), HostFullData(content = "h2", localId = 2)),
            sshKeys = listOf(SshKeyFullData(content = "k1", localId = 7)),
        )).body()!!
        assertEquals(setOf(1L, 2L), sent.hosts.map { it.localId }.toSet())
        assertTrue(sent.hosts.all { it.remoteId > 0 })

        val second = factory.createCustomApiKeyApiClient(device())
        val received = second.postBulk(BulkModelFullData()).body()!!
        assertEquals(setOf("h1", "h2"), received.hosts.map { it.content }.toSet())
        assertEquals(listOf("k1"), received.sshKeys.map { it.content })

        val again = second.postBulk(BulkModelFullData(lastSync = received.lastSync)).body()!!
        assertTrue(again.hosts.isEmpty() && again.sshKeys.isEmpty())
    }
}
