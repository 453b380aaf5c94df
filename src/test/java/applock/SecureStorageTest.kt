/*
 * Covers two parts of secret storage. The first is the key-value storage the app singleton hands
 * out, exercised through put, contains, get and remove. The second is SecureStorageSelector,
 * called with a null first argument and a repository backed by its own SharedPreferences file. The
 * selector tests check the level it records and when it refuses to fall back to plain storage.
 */
package applock

import android.content.Context
import app.di.KeyValueRepository
import app.lock.KeyStorageException
import app.lock2.PlainKeyValueStorage
import app.lock2.SecureStorageSelector
import com.server.auditor.ssh.client.app.TermiusStorage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The secret storage the program hands out, and the selector's rules. */
@RunWith(RobolectricTestRunner::class)
class SecureStorageTest {

    /**
     * Each test passes a different file name so the selector tests never see each other's stored
     * level.
     */
    private fun repository(name: String) = KeyValueRepository(
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)
    )

    @Test
    fun secretsRoundTripThroughTheProgramsStorage() {
        val storage = TermiusStorage.getInstance().keyValueStorage
        storage.putBytes("6170695F73616C74", byteArrayOf(1, 2, 3))
        assertTrue(storage.contains("6170695F73616C74"))
        assertArrayEquals(byteArrayOf(1, 2, 3), storage.getBytes("6170695F73616C74", ByteArray(0)))
        storage.remove("6170695F73616C74")
        assertFalse(storage.contains("6170695F73616C74"))
        // After removal, getBytes returns the supplied default.
        assertArrayEquals(byteArrayOf(9), storage.getBytes("6170695F73616C74", byteArrayOf(9)))
    }

    @Test
    fun withoutKeyStoreEmptyStorageFallsBackToPlainAndStaysPlain() {
        val repository = repository("t1")
        // With a null first argument and an empty repository, the selector returns plain storage
        // and records level 0 under applock_storage_api_int.
        assertTrue(SecureStorageSelector().createStorage(null, repository, 33) is PlainKeyValueStorage)
        assertEquals(0, repository.getInt("applock_storage_api_int", -1))
        // Level 0 is sticky: a later run picks plain storage again.
        assertTrue(SecureStorageSelector().createStorage(null, repository, 34) is PlainKeyValueStorage)
    }

    @Test(expected = KeyStorageException::class)
    fun encryptedDataWithoutKeyStoreIsNotSwitchedToPlain() {
        val repository = repository("t2")
        // The repository holds a stored level of 33 plus other data. With a null first argument,
        // createStorage must throw KeyStorageException here instead of returning plain storage.
        repository.edit().putInt("applock_storage_api_int", 33).putString("x", "data").commit()
        SecureStorageSelector().createStorage(null, repository, 33)
    }
}
