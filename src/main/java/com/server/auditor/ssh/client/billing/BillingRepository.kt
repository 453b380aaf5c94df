package com.server.auditor.ssh.client.billing

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** The cloud's side of store billing: it checks a purchase token and makes the account paid. */
class BillingRepository(
    private val apiClientFactory: SyncRestApiClientFactory,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /** False when signed out, when the cloud refuses the token, or when it can't be reached. */
    suspend fun acknowledgeSubscription(info: AcknowledgeSubscriptionInfo): Boolean = withContext(ioDispatcher) {
        val api = apiClientFactory.createAuthenticatedRestApiClient() ?: return@withContext false
        try {
            api.acknowledgeStoreSubscription(
                mapOf(
                    "platform" to info.platform,
                    "product_id" to info.productId,
                    "purchase_token" to info.purchaseToken,
                    "package_name" to info.packageName,
                )
            ).isSuccessful
        } catch (e: java.io.IOException) {
            false
        }
    }
}
