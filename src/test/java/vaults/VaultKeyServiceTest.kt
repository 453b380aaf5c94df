/*
 * Builds VaultKeyService over a fresh in-memory Room database, so each test seeds its own vault
 * rows apart from the app's stored vaults. It checks which vault keys are usable. The API key set
 * on TermiusStorage decides whether an account is signed in, and close() clears it along with the
 * database.
 */
package vaults

import androidx.room.Room
import app.di.ServiceLocator
import app.vaults.ui.VaultKeyService
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import db.models.VaultDbModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.VaultRepository

/** Whether an entity's vault key may be used to edit, move or delete it. */
@RunWith(RobolectricTestRunner::class)
class VaultKeyServiceTest {
    /**
     * In memory, so the rows vanish when close() shuts the database after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
    private val storage = TermiusStorage.getInstance()
    private val service = VaultKeyService(VaultRepository(db.vaultDao()), ServiceLocator.workerDispatcher, storage)

    @After
    fun close() {
        db.close()
        storage.setApiKey(null)
    }

    @Test
    fun ownersOfAStoredVaultMayUseItsKeyMembersMayNot() = runBlocking {
        // The rows hold keys 11 and 22, which the checks below pass; 11 has the Owner role and 22
        // the Member role.
        db.vaultDao().insertAll(listOf(
            VaultDbModel(0L, "Ops", 1L, 11L, "Owner", false, true),
            VaultDbModel(0L, "Dev", 2L, 22L, "Member", false, true)))
        // Setting an API key is what makes the service treat the storage as signed in.
        storage.setApiKey(ApiKey(username = "ann@example.com", token = "t"))

        assertTrue(service.canUseVaultKey(VaultKeyId.personal()))
        // The blocking form must agree with the suspending one for an owned vault.
        assertTrue(service.canUseVaultKeyBlocking(VaultKeyId(11L)))
        assertFalse(service.canUseVaultKey(VaultKeyId(22L)))
        // An unknown key is refused rather than treated as personal.
        assertFalse(service.canUseVaultKey(VaultKeyId(33L))) // no such vault
    }

    @Test
    fun signedOutOnlyThePersonalKeyIsUsable() = runBlocking {
        // Without an API key even an owned vault's key must be refused, while the personal key
        // stays usable.
        db.vaultDao().insert(VaultDbModel(0L, "Ops", 1L, 11L, "Owner", false, true))
        assertTrue(service.canUseVaultKey(VaultKeyId.personal()))
        assertFalse(service.canUseVaultKey(VaultKeyId(11L)))
    }
}
