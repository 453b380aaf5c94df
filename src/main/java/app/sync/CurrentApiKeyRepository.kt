package app.sync

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey

/** The API key of the signed-in account, kept with the app's secrets. */
class CurrentApiKeyRepository(private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()) {

    constructor(holder: apikey.ApiKeyStore.ApiKeyHolder) : this(holder.storage)

    fun saveApiKey(apiKey: ApiKey?) = termiusStorage.setApiKey(apiKey)

    fun getApiKey(): ApiKey? = termiusStorage.getApiKey()

    fun currentApiKey(): ApiKey? = getApiKey()

    fun save(apiKey: ApiKey?) = saveApiKey(apiKey)
}
