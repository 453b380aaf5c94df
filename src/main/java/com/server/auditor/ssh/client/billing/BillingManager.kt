package com.server.auditor.ssh.client.billing

import android.app.Activity
import billing.subscription.SubscriptionStorage
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import teamdeactivation.SyncStatusStorage

/**
 * The app's side of store billing: the Pro plan's store products, buying one, and the cloud's
 * acknowledgement of a purchase, which is what makes the account paid. A purchase counts only once
 * the store reports it PURCHASED and the cloud acknowledged its token.
 */
class BillingManager(
    private val billingService: PlayBillingService,
    private val billingRepository: BillingRepository,
    private val subscriptionStorage: SubscriptionStorage,
    private val syncStatusStorage: SyncStatusStorage,
    private val analytics: Analytics,
) {

    sealed class PurchaseResult {
        data object Pending : PurchaseResult()
        data object Cancelled : PurchaseResult()
        data class Success(val subscriptionInfo: AcknowledgeSubscriptionInfo) : PurchaseResult()
        data object Error : PurchaseResult()
        data object Unknown : PurchaseResult()
        /** The store account owns the product already (bought elsewhere or before). */
        data object AlreadyOwned : PurchaseResult()
        /** The store's billing can't be reached or can't sell on this device. */
        data object Unavailable : PurchaseResult()
    }

    sealed class TrialCheckResult {
        data object Available : TrialCheckResult()
        data object NotAvailable : TrialCheckResult()
        data object Failed : TrialCheckResult()
    }

    sealed class RestoreResult {
        data object ProductDetailsError : RestoreResult()
        data object NoProductFound : RestoreResult()
        data object AccountRequired : RestoreResult()
        data object PurchaseHistoryError : RestoreResult()
        data object Success : RestoreResult()
        data object Restored : RestoreResult()
    }

    /** The store offer of a plan: the free-trial offer for trial types, the base plan otherwise. */
    fun getProductDetails(subscriptionType: BillingSubscriptionType): ProductDetails.SubscriptionOfferDetails? {
        val details = billingService.queryProductDetails(productId(subscriptionType)) ?: return null
        val withTrial = isTrial(subscriptionType)
        return details.subscriptionOfferDetails?.firstOrNull { (it.offerId != null) == withTrial }
    }

    /** Whether the store account holds a bought (not pending) Pro subscription. */
    suspend fun hasActiveSubscription(): Boolean = ownedPurchases().isNotEmpty()

    suspend fun purchase(
        activity: Activity,
        subscriptionType: BillingSubscriptionType.Pro,
        location: Avo.BuyNowButtonLocation,
    ): PurchaseResult {
        val productId = productId(subscriptionType)
        val result = billingService.launchBillingFlow(activity, productId)
        return when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val purchase = billingService.queryPurchases().firstOrNull { productId in it.products }
                when (purchase?.purchaseState) {
                    Purchase.PurchaseState.PURCHASED -> PurchaseResult.Success(purchase.toAcknowledgeInfo(activity.packageName))
                    Purchase.PurchaseState.PENDING -> PurchaseResult.Pending
                    else -> PurchaseResult.Unknown
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> PurchaseResult.Cancelled
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> PurchaseResult.AlreadyOwned
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> PurchaseResult.Unavailable
            else -> PurchaseResult.Error
        }
    }

    /** Has the cloud acknowledge the purchase; only an acknowledged purchase is kept as the account's. */
    suspend fun acknowledgePurchase(purchasedSubscription: AcknowledgeSubscriptionInfo): Boolean {
        if (!billingRepository.acknowledgeSubscription(purchasedSubscription)) return false
        subscriptionStorage.savePurchasedSubscription(purchasedSubscription)
        syncStatusStorage.setPurchaseAcknowledged(true)
        return true
    }

    /** A free trial is for store accounts that never held the subscription. */
    suspend fun checkTrialAvailability(): TrialCheckResult =
        try {
            if (billingService.queryPurchases().isEmpty()) TrialCheckResult.Available else TrialCheckResult.NotAvailable
        } catch (e: Exception) {
            TrialCheckResult.Failed
        }

    suspend fun canRestorePurchases(): Boolean = ownedPurchases().isNotEmpty()

    /** Acknowledges the store's bought subscription again for the signed-in account. */
    suspend fun restorePurchases(): RestoreResult {
        val purchases = try {
            ownedPurchases()
        } catch (e: Exception) {
            return RestoreResult.PurchaseHistoryError
        }
        val purchase = purchases.firstOrNull() ?: return RestoreResult.NoProductFound
        if (!TermiusStorage.getInstance().hasAccount()) return RestoreResult.AccountRequired
        val info = purchase.toAcknowledgeInfo(purchase.packageName)
        if (subscriptionStorage.getPurchasedSubscription() == info) return RestoreResult.Success
        return if (acknowledgePurchase(info)) RestoreResult.Restored else RestoreResult.ProductDetailsError
    }

    private fun ownedPurchases(): List<Purchase> =
        billingService.queryPurchases().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }

    private fun Purchase.toAcknowledgeInfo(packageName: String) = AcknowledgeSubscriptionInfo(
        platform = PLATFORM,
        productId = products.first(),
        purchaseToken = purchaseToken,
        packageName = packageName,
    )

    private fun isTrial(subscriptionType: BillingSubscriptionType): Boolean = when (subscriptionType) {
        is BillingSubscriptionType.Pro -> subscriptionType.type == ProSubscriptionType.AnnualFreeTrial ||
            subscriptionType.type == ProSubscriptionType.MonthlyFreeTrial
    }

    private fun productId(subscriptionType: BillingSubscriptionType): String = when (subscriptionType) {
        is BillingSubscriptionType.Pro -> when (subscriptionType.type) {
            ProSubscriptionType.Annual, ProSubscriptionType.AnnualFreeTrial -> PRO_ANNUAL_PRODUCT_ID
            ProSubscriptionType.Monthly, ProSubscriptionType.MonthlyFreeTrial -> PRO_MONTHLY_PRODUCT_ID
        }
    }

    private companion object {
        const val PLATFORM = "android"
        const val PRO_ANNUAL_PRODUCT_ID = "pro_annual"
        const val PRO_MONTHLY_PRODUCT_ID = "pro_monthly"
    }
}
