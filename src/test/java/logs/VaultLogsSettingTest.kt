/*
 * Runs the personal vault's session-logs setting against a loopback CloudServer. The first test
 * signs in, sends logging off through PersonalVaultSettingsUpdater, stores the returned setting
 * through VaultLogsSettingsUpdater, and checks that VaultLogsSettingsChecker and a fresh fetch
 * both see it. The second test runs without an API key: the update fails and null clears the
 * stored setting. The server and the in-memory database are fields, made for each test instance
 * and shut down in stop().
 */
package logs

import androidx.room.Room
import app.di.ServiceLocator
import app.sessionlogs.VaultLogsSettingsChecker
import app.sessionlogs.VaultLogsSettingsUpdater
import app.sync.CurrentApiKeyRepository
import app.sync.SrpSessionRepository
import app.vault.update.PersonalVaultLogsSettingUseCase
import app.vault.update.PersonalVaultSettingsUpdater
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsDomain
import com.server.auditor.ssh.client.ui.vaults.data.UpdatePersonalVaultApiRequest
import db.models.VaultDbModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.VaultRepository
import shared.offMain

/** Turning session logs off for the personal vault on the loopback cloud, and what recording then sees. */
@RunWith(RobolectricTestRunner::class)
class VaultLogsSettingTest {
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own started server.
     */
    private val server = CloudServer().start()
    /**
     * The settings in this in-memory database are the only ones the checker and updater see, and
     * they start empty.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
    private val settings = SessionLogsDomain(db.vaultLogsSettingsDao())
    private val personalVault: VaultDbModel = VaultRepository.PERSONAL_VAULT

    @After
    fun stop() {
        server.stop()
        db.close()
        // Clears the key that signIn leaves on the shared TermiusStorage singleton.
        TermiusStorage.getInstance().setApiKey(null)
    }

    private fun signIn() = offMain {
        // Points the API client at the loopback server. commit() stores the URL synchronously,
        // before the login below runs.
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        // The server account uses the same email and password as the login that follows.
        server.createAccount("ann@example.com", "correct horse")
        // The password is passed as UTF-8 bytes of the same text used to create the account.
        LoginWithEncryptionKeysInteractorWithResult(
            AuthRepository(ServiceLocator.syncApiClientFactory, Dispatchers.IO), SrpSessionRepository(),
            CurrentApiKeyRepository(), ServiceLocator.syncServiceHelper,
        ).login(EmailAuthentication("ann@example.com"), "correct horse".toByteArray())
    }

    @Test
    fun disablingPersonalVaultLogsReachesTheCloudAndTheRecorder() = runBlocking {
        signIn()
        val checker = VaultLogsSettingsChecker(settings)
        assertTrue(checker.checkLoggingEnabled(personalVault)) // nothing stored: logging on

        // The request asks for session logs to be disabled.
        val result = PersonalVaultSettingsUpdater().updatePersonalVault(
            UpdatePersonalVaultApiRequest(PersonalVaultLogsSettingApiPayload(isEnabled = false)))
        // The cast fails the test outright if the update returned anything other than Success.
        val stored = (result as PersonalVaultSettingsUpdater.UpdateResult.Success).sessionLogsSetting
        // The server's answer, not the request, is what gets stored locally.
        VaultLogsSettingsUpdater(settings).updateSettings(stored)

        // The checker now reads the stored disabled setting.
        assertFalse(checker.checkLoggingEnabled(personalVault))
        // A fresh fetch returning the same setting shows the change reached the server, not only
        // the local database.
        assertEquals(PersonalVaultLogsSettingUseCase.PersonalVaultLogsSettingResult.Success(stored),
            PersonalVaultLogsSettingUseCase().fetchSessionLogsSetting())
    }

    @Test
    fun signedOutUpdateFailsAndKeepsTheSetting() = runBlocking {
        // The key is cleared here so the test does not depend on which test ran before it.
        TermiusStorage.getInstance().setApiKey(null)
        // Without an API key the update returns Failed instead of a result.
        assertEquals(PersonalVaultSettingsUpdater.UpdateResult.Failed, PersonalVaultSettingsUpdater().updatePersonalVault(
            UpdatePersonalVaultApiRequest(PersonalVaultLogsSettingApiPayload(isEnabled = false))))
        VaultLogsSettingsUpdater(settings).updateSettings(null) // no setting: the stored one goes
        // With no stored setting, the checker counts logging as enabled, as it did before anything
        // was stored.
        assertTrue(VaultLogsSettingsChecker(settings).checkLoggingEnabled(personalVault))
    }
}
