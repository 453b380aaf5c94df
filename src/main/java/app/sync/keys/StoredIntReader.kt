/*
 * Reads an integer stored as UTF-8 text under a fixed key, on the IO dispatcher, with 0 as the
 * fallback.
 */
package app.sync.keys

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import storage.KeyValueStorage

class StoredIntReader(
    private val keyValueStorage: KeyValueStorage,
    private val ioDispatcher: CoroutineDispatcher
) {
    suspend fun readStoredInt(): Int {
        return withContext(ioDispatcher) {
            val key = "7465616D496E666F4D656D62657273436F756E74"
            // Text that does not parse as a base-10 integer gives 0. Stored bytes "42" give 42.
            keyValueStorage.getBytes(key, ByteArray(0)).toString(Charsets.UTF_8).toIntOrNull() ?: 0
        }
    }

    companion object
}
