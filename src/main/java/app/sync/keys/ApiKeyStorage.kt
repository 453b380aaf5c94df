package app.sync.keys

import app.di.ServiceLocator
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import storage.KeyValueStorage

/** Writes the account's API key where TermiusStorage reads it (the secure key-value storage, as JSON). */
object ApiKeyStorage {

    @JvmStatic
    fun saveApiKey(keyValueStorage: KeyValueStorage, apiKey: ApiKey) {
        keyValueStorage.putBytes(
            "api_key",
            ServiceLocator.jsonSerializer.encodeToString(ApiKey.serializer(), apiKey).toByteArray(Charsets.UTF_8),
        )
    }

    /**
     * Keeps the account's API key and its username (which SecurityTokenPresenter.loadUsername
     * reads); with none, both are removed.
     */
    @JvmStatic
    fun save(keyValueStorage: KeyValueStorage, apiKey: ApiKey?) {
        if (apiKey == null) {
            keyValueStorage.remove("api_key")
            keyValueStorage.remove(USERNAME_KEY)
            return
        }
        saveApiKey(keyValueStorage, apiKey)
        keyValueStorage.putBytes(USERNAME_KEY, apiKey.username.orEmpty().toByteArray(Charsets.UTF_8))
    }

    /** "api_username" in hex, the key SecurityTokenPresenter reads and SessionCleaner removes. */
    private const val USERNAME_KEY = "6170695F757365726E616D65"
}
