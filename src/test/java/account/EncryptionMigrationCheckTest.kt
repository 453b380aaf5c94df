/*
 * Runs the migration check interactor against a local cloud server after full setup: the account
 * is created and signed in, TeamKeyManager makes its key set, and one device is registered. The
 * shared helper points the API base URL at the server and waits out each asynchronous step on the
 * main looper. It then builds the interactor from repositories over the same settings and sync
 * client factory, and starts it through offMain. Callback outcomes are logged as strings in a
 * shared list, so each test compares the whole sequence. The after-hook waits for any sync to end,
 * then clears the key and stops the server.
 */
package account

import app.assist.EncryptedKeySetRepository
import app.assist.SyncServiceWatchRepository
import app.auth.MigrationCheckInteractor
import app.di.ServiceLocator
import app.keys3.KeyPassphraseStore
import app.sync.StaleSyncRepository
import app.sync.crypto.TeamKeyManager
import app.team.TeamOwnerFlag
import app.vault.update.DeviceRegistrar
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.auth.EncryptionSchemaRepository
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.StaleDeviceObject
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import cryptosystem.CryptoSystem
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.awaitMain
import shared.offMain
import shared.signIn

/** The encryption migration check against the cloud service: it saves the key, syncs, then lists the devices still to move. */
@RunWith(RobolectricTestRunner::class)
class EncryptionMigrationCheckTest {
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()
    private val settings = storage.insensitiveKeyValueRepository

    @After
    fun stop() {
        // Waits for the sync flag to clear, so the key is not cleared and the server not stopped
        // while a sync is still running.
        awaitMain { !settings.getBoolean("sync_in_progress", false) }
        storage.setApiKey(null)
        server.stop()
    }

    /**
     * One tag per callback, in call order. A test that expects exactly one outcome therefore also
     * fails on an extra or doubled callback.
     */
    private val outcomes = mutableListOf<String>()
    /**
     * Holds the devices from the last devices-only callback; it stays empty if that callback never
     * comes.
     */
    private var shown: List<StaleDeviceObject> = emptyList()

    /** Signs Ann in with her personal key set made, registers her phone, then runs the check as it starts. */
    private fun signInAndCheck(beforeCheck: () -> Unit = {}) {
        // Points the sync API base URL setting at the local server before any request is made.
        settings.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
        signIn(server, "ann@example.com", "correct horse")
        var keysReady: Boolean? = null
        // The password is passed as its bytes written in lowercase hex, two digits per byte ('c'
        // is 0x63 and becomes "63"), and then turned back into bytes. The two callbacks set
        // keysReady to true or false; null means still pending.
        TeamKeyManager().initEncryption(storage.getApiKey()!!, "correct horse".toByteArray().joinToString("") { "%02x".format(it) }.toByteArray(),
            1, { keysReady = true }, object : TeamKeyManager.ErrorCallback { override fun onError(errorMessage: String) { keysReady = false } })
        // Only waits for either callback. A failed key setup is not asserted here and would show
        // up later as a wrong outcome.
        awaitMain { keysReady != null }
        offMain { DeviceRegistrar().register("Pixel", true) }
        awaitMain { !settings.getBoolean("sync_in_progress", false) }
        // Precondition for both tests: after registration and its sync, the locally stored schema
        // is still v3.
        assertEquals("v3", EncryptionSchemaRepository(settings).encryptionSchema)
        // The hook runs after the v3 check but before the interactor is built, so a server-side
        // change made here is seen only by the check itself.
        beforeCheck()

        val callback = object : MigrationCheckInteractor.MigrationCallback {
            override fun onAlreadyMigrated() { outcomes += "migrated" }
            override fun onShowDevicesAndMembersToUpdate(devices: List<StaleDeviceObject>, members: List<Any>) { outcomes += "devices+members" }
            override fun onShowDevicesToUpdate(devices: List<StaleDeviceObject>) { outcomes += "devices"; shown = devices }
            override fun onCheckingSetupError() { outcomes += "error" }
            override fun onCheckingSetupException() { outcomes += "exception" }
            override fun onCheckingSetupNetworkError() { outcomes += "network" }
        }
        val factory = ServiceLocator.syncApiClientFactory
        // The settings store and the sync client factory are shared by several collaborators, so
        // the interactor reads the same state the setup just wrote.
        val interactor = MigrationCheckInteractor(callback, StaleSyncRepository(factory, Dispatchers.IO), TeamOwnerFlag(settings),
            EncryptionSchemaRepository(settings), SyncServiceWatchRepository(ServiceLocator.syncServiceHelper),
            EncryptedKeySetRepository(factory, Dispatchers.IO), KeyPassphraseStore(TermiusStorage.getKeyStorage(), CryptoSystem.CryptoSystemFactory()))
        offMain { interactor.start() }
    }

    @Test
    fun accountOnTheOldEncryptionListsItsDevicesToUpdate() {
        signInAndCheck()
        assertEquals(listOf("devices"), outcomes)
        // Only the registered phone is listed, paired with the account's email.
        assertEquals(listOf("Pixel" to "ann@example.com"), shown.map { it.name to it.userEmail })
    }

    /** The schema is read again after the check's sync: an account moved meanwhile (from another device) is reported migrated. */
    @Test
    fun accountMovedMeanwhileIsReportedMigratedAfterTheSync() {
        // Switching the schema on the server after the local v3 check leaves the check's own sync
        // as the only way the new value can be seen.
        signInAndCheck { server.setEncryptionSchema("ann@example.com", "v5") }
        assertEquals(listOf("migrated"), outcomes)
    }
}
