/*
 * Keeps a single token as bytes under one fixed key in a KeyValueStorage. Clearing writes
 * emptyBytes, and reading falls back to emptyBytes when nothing is stored, so a cleared token and
 * one never saved read back the same.
 */
package app.assist

import kotlinx.coroutines.runBlocking
import storage.KeyValueStorage

class AuthTokenStorage(private val storage: KeyValueStorage) {
    companion object {
        private const val TOKEN_KEY = "63656E747269667567655F617574685F746F6B656E"
        private val emptyBytes = byteArrayOf()
    }

    suspend fun saveToken(token: String) {
        storage.put(TOKEN_KEY, token.toByteArray())
    }

    fun clearTokenAsync() {
        // Blocks the calling thread until clearToken finishes.
        runBlocking { clearToken() }
    }

    suspend fun clearToken() {
        storage.put(TOKEN_KEY, emptyBytes)
    }

    suspend fun getToken(): String {
        return String(storage.get(TOKEN_KEY, emptyBytes))
    }
}
