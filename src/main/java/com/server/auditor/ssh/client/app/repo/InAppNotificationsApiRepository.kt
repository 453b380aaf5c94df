package com.server.auditor.ssh.client.app.repo

import app.di.ServiceLocator
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.Meta
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException

/** Lists the account's in-app messages from the service into the cache the screens read. */
class InAppNotificationsApiRepository(
    private val cache: InAppNotificationsCacheRepository,
    private val apiClientFactory: SyncRestApiClientFactory = ServiceLocator.syncApiClientFactory,
    private val ioDispatcher: CoroutineDispatcher = ServiceLocator.ioDispatcher,
) {
    /** A page of messages: its meta (absent where the service sends a plain list) and the messages. */
    data class InAppMessageResponse(
        val meta: Meta?,
        val objects: List<com.server.auditor.ssh.client.navigation.InAppMessageResponse>,
    )

    suspend fun fetch(): Boolean {
        val client = apiClientFactory.createAuthenticatedRestApiClient() ?: return false
        val response = try {
            withContext(ioDispatcher) { client.listInAppMessages() }
        } catch (e: IOException) {
            return false
        }
        val body = response.body() ?: return false
        cache.update(InAppMessageResponse(null, body))
        return true
    }
}
