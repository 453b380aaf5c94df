package teamdeactivation

import androidx.core.content.edit
import app.di.KeyValueRepository

/**
 * The account's subscription state kept between syncs. A store purchase acknowledged on this
 * device marks it, and the end-of-trial screen is then not shown for an expired trial.
 */
class SyncStatusStorage(private val insensitiveKeyValueRepository: KeyValueRepository) {

    /** True when a store purchase was acknowledged on this device; the expiry flow skips the screen then. */
    fun canShowEndOfTrial(): Boolean = insensitiveKeyValueRepository.getBoolean(PURCHASE_ACKNOWLEDGED_KEY, false)

    fun setPurchaseAcknowledged(acknowledged: Boolean) {
        insensitiveKeyValueRepository.edit { putBoolean(PURCHASE_ACKNOWLEDGED_KEY, acknowledged) }
    }

    private companion object {
        const val PURCHASE_ACKNOWLEDGED_KEY = "store_purchase_acknowledged"
    }
}
