package flags

import app.di.KeyValueRepository

/**
 * The remote flag that switches the end-of-trial screen to its offer variant (monthly offer
 * first). Remote config is a stand-in, so the flag reads what the settings hold, off by default.
 */
class TrialFeatureFlags(private val insensitiveKeyValueRepository: KeyValueRepository) {

    fun isEnabled(): Boolean = insensitiveKeyValueRepository.getBoolean(TRIAL_OFFER_FLAG_KEY, false)

    private companion object {
        const val TRIAL_OFFER_FLAG_KEY = "feature_flag_trial_offer"
    }
}
