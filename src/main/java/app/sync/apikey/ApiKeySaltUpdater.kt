package app.sync.apikey

import app.sync.keys.ApiKeyStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import storage.KeyValueStorage

/** Stores the API key with the salts it carries (after new salts were taken, or old ones restored). */
object ApiKeySaltUpdater {
    @JvmStatic
    fun update(keyValueStorage: KeyValueStorage, apiKey: ApiKey) = ApiKeyStorage.saveApiKey(keyValueStorage, apiKey)
}
