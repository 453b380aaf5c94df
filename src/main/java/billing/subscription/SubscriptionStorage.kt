/*
 * Persists one acknowledged subscription purchase as four string entries in a key-value store, and
 * reads or removes those entries together. Each method switches to the IO dispatcher before it
 * touches the store. Writes and removals go through one androidx edit block each. A read returns a
 * record only when all four entries are present.
 */
package billing.subscription

import androidx.core.content.edit
import app.di.KeyValueRepository
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionStorage(private val insensitiveKeyValueRepository: KeyValueRepository) {

    companion object {
        /**
         * These key strings name the stored entries. Renaming any of them leaves values saved
         * under the old name unread and never removed.
         */
        private const val PURCHASED_SUBSCRIPTION_PLATFORM = "PURCHASED_SUBSCRIPTION_PLATFORM"
        private const val SUBSCRIPTION_SKU = "sa_pro_subscription_sku"
        private const val PURCHASED_TOKEN = "sa_pro_purchase_tooken"
        private const val PURCHASED_SUBSCRIPTION_PACKAGE_NAME = "PURCHASED_SUBSCRIPTION_PACKAGE_NAME"
    }

    suspend fun savePurchasedSubscription(info: AcknowledgeSubscriptionInfo) {
        withContext(Dispatchers.IO) {
            // The edit extension uses apply by default, because commit defaults to false, so the
            // four puts may reach storage after this function returns.
            insensitiveKeyValueRepository.edit {
                putString(PURCHASED_SUBSCRIPTION_PLATFORM, info.platform)
                putString(SUBSCRIPTION_SKU, info.productId)
                putString(PURCHASED_TOKEN, info.purchaseToken)
                putString(PURCHASED_SUBSCRIPTION_PACKAGE_NAME, info.packageName)
            }
        }
    }

    suspend fun getPurchasedSubscription(): AcknowledgeSubscriptionInfo? =
        withContext(Dispatchers.IO) {
            val platform = insensitiveKeyValueRepository.getString(PURCHASED_SUBSCRIPTION_PLATFORM, null)
            val purchasedToken = insensitiveKeyValueRepository.getString(PURCHASED_TOKEN, null)
            val subscriptionSku = insensitiveKeyValueRepository.getString(SUBSCRIPTION_SKU, null)
            val subscriptionPackageName =
                insensitiveKeyValueRepository.getString(PURCHASED_SUBSCRIPTION_PACKAGE_NAME, null)

            // A partial record counts as no purchase. For example, a token saved without a package
            // name yields null.
            if (platform == null || purchasedToken == null || subscriptionSku == null || subscriptionPackageName == null) return@withContext null

            AcknowledgeSubscriptionInfo(
                platform = platform,
                purchaseToken = purchasedToken,
                productId = subscriptionSku,
                packageName = subscriptionPackageName
            )

        }

    /**
     * Removes all four keys in one batch, so a later getPurchasedSubscription returns null even if
     * some keys were never written.
     */
    suspend fun clearPurchasedSubscription() =
        withContext(Dispatchers.IO) {
            insensitiveKeyValueRepository.edit {
                remove(PURCHASED_SUBSCRIPTION_PLATFORM)
                remove(SUBSCRIPTION_SKU)
                remove(PURCHASED_TOKEN)
                remove(PURCHASED_SUBSCRIPTION_PACKAGE_NAME)
            }
        }
}
