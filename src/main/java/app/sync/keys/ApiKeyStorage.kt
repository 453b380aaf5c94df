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
}
