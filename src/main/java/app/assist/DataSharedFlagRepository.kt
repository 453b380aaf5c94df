/*
 * Stores a one-way boolean flag in a key-value store, doing reads and writes on the injected
 * dispatcher; nothing here sets it back to false.
 */
package app.assist

import androidx.core.content.edit
import app.di.KeyValueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class DataSharedFlagRepository(
    private val insensitiveKeyValueRepository: KeyValueRepository,
    private val ioDispatcher : CoroutineDispatcher
) {
    suspend fun markDataShared() = withContext(ioDispatcher) {
        // Skips the write when the flag already reads true, so repeat calls leave the store
        // untouched.
        if (isDataShared()) {
            return@withContext
        }
        insensitiveKeyValueRepository.edit {
            putBoolean(WAS_DATA_SHARED_KEY, true)
        }
    }

    fun markDataSharedAsync() = runBlocking { markDataShared() }

    suspend fun isDataShared() = withContext(ioDispatcher) {
        insensitiveKeyValueRepository.getBoolean(WAS_DATA_SHARED_KEY, false)
    }

    companion object {
        private const val WAS_DATA_SHARED_KEY = "was_data_shared"
    }
}
