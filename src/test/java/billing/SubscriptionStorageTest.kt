/*
 * Checks the stored purchase that awaits acknowledgement against the singleton's key-value
 * repository. A saved record reads back equal and reads as null once cleared. Removing one of its
 * entries straight from the repository makes the whole record read as null.
 */
package billing

import billing.subscription.SubscriptionStorage
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The purchase waiting for acknowledgement is kept whole or not at all. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionStorageTest {

    private val repository = TermiusStorage.getInstance().insensitiveKeyValueRepository
    private val storage = SubscriptionStorage(repository)
    private val info = AcknowledgeSubscriptionInfo("android", "pro_annual", "token-1", "com.example")

    @Test
    fun savedPurchaseIsReadBackAndCleared() = runBlocking {
        storage.savePurchasedSubscription(info)
        assertEquals(info, storage.getPurchasedSubscription())
        storage.clearPurchasedSubscription()
        assertNull(storage.getPurchasedSubscription())
    }

    @Test
    fun partialRecordReadsAsNone() = runBlocking {
        storage.savePurchasedSubscription(info)
        // Removes one entry under its stored key and commits at once, leaving the rest of the
        // saved record in place.
        repository.edit().remove("sa_pro_purchase_tooken").commit()
        assertNull(storage.getPurchasedSubscription())
    }
}
