/*
 * Exercises BillingManager against the purchase list held by the service locator's billing
 * manager: an empty list in one test and a purchase in a chosen state in the other. Each test
 * starts from a reset storage singleton and ends with the list emptied, so purchases do not carry
 * into later tests. runBlocking runs each test body on the test thread in order.
 */
package billing

import app.di.ServiceLocator
import billing.subscription.SubscriptionStorage
import com.android.billingclient.api.Purchase
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.billing.BillingManager
import com.server.auditor.ssh.client.billing.BillingRepository
import com.server.auditor.ssh.client.billing.BillingSubscriptionType
import com.server.auditor.ssh.client.billing.ProSubscriptionType
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import teamdeactivation.SyncStatusStorage

/** The store plan checks, as the introductory offer screen builds its billing manager. */
@RunWith(RobolectricTestRunner::class)
class BillingChecksTest {

    private lateinit var storage: TermiusStorage

    @Before
    fun freshStorage() {
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        storage = TermiusStorage.getInstance()
    }

    @After
    fun emptyStore() = ServiceLocator.getBillingManager().setPurchases(emptyList())

    /**
     * Built fresh on each call. The subscription and sync-status storage sit over the same
     * insensitive repository that the second test reads back.
     */
    private fun billingManager() = BillingManager(
        ServiceLocator.getBillingManager(),
        BillingRepository(ServiceLocator.getBackupSyncApiClientFactory(), ServiceLocator.getIoDispatcher()),
        SubscriptionStorage(storage.insensitiveKeyValueRepository),
        SyncStatusStorage(storage.insensitiveKeyValueRepository),
        Analytics.getInstance(),
    )

    /**
     * Builds a Play Billing Purchase from raw JSON with an empty signature, and only purchaseState
     * varies. The second test uses 4 and 1 and expects only 1 to count as an active subscription.
     */
    private fun purchase(state: Int) =
        Purchase("""{"productId":"pro_annual","purchaseToken":"token-1","purchaseState":$state,"packageName":"p"}""", "")

    @Test
    fun unpaidStoreOffersNothingAndBuysNothing() = runBlocking {
        // The activity is needed only as the host for the purchase call.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val billing = billingManager()
        val annual = BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial)

        assertNull(billing.getProductDetails(annual))
        assertFalse(billing.hasActiveSubscription())
        assertFalse(billing.canRestorePurchases())
        // With an empty list the trial stays available, while restore and purchase both report
        // that nothing can be had.
        assertEquals(BillingManager.TrialCheckResult.Available, billing.checkTrialAvailability())
        assertEquals(BillingManager.RestoreResult.NoProductFound, billing.restorePurchases())
        assertEquals(
            BillingManager.PurchaseResult.Unavailable,
            billing.purchase(activity, annual, Avo.BuyNowButtonLocation.INTRODUCTORY_OFFER_SCREEN),
        )
    }

    @Test
    fun storePurchaseCountsOnlyWhenBoughtAndAcknowledged() = runBlocking {
        val billing = billingManager()
        ServiceLocator.getBillingManager().setPurchases(listOf(purchase(state = 4)))
        // A pending purchase is not a subscription, but it uses up the trial.
        assertFalse(billing.hasActiveSubscription())
        assertEquals(BillingManager.TrialCheckResult.NotAvailable, billing.checkTrialAvailability())

        // Replacing the list with a state-1 purchase makes the subscription active.
        ServiceLocator.getBillingManager().setPurchases(listOf(purchase(state = 1)))
        assertTrue(billing.hasActiveSubscription())
        // Signed out: the restore asks for an account, and nothing is kept as acknowledged.
        assertEquals(BillingManager.RestoreResult.AccountRequired, billing.restorePurchases())
        // The restore left both storages untouched: no saved subscription and no end-of-trial
        // prompt.
        assertNull(SubscriptionStorage(storage.insensitiveKeyValueRepository).getPurchasedSubscription())
        assertFalse(SyncStatusStorage(storage.insensitiveKeyValueRepository).canShowEndOfTrial())
    }
}
