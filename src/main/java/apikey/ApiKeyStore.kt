package apikey

import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import storage.KeyValueStorage

/** Where the signed-in account's API key is kept. */
object ApiKeyStore {

    /** Holds the API key in the app's secrets (TermiusStorage). */
    class ApiKeyHolder(val storage: TermiusStorage = TermiusStorage.getInstance())

    /** Keeps the API key in the given secrets storage, where TermiusStorage reads it. */
    fun save(storage: KeyValueStorage, apiKey: ApiKey) {
        val json = ServiceLocator.jsonSerializer.encodeToString(ApiKey.serializer(), apiKey)
        storage.putBytes(TermiusStorage.API_KEY_KEY, json.toByteArray(Charsets.UTF_8))
    }
}
