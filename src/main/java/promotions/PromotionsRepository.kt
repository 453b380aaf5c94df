package promotions

import app.di.KeyValueRepository

/** Whether the user closed the team promotion (kept in the insensitive settings). */
class PromotionsRepository(private val insensitiveKeyValueStorage: KeyValueRepository) {

    fun isPromotionDismissed(): Boolean = insensitiveKeyValueStorage.getBoolean(TEAM_PROMOTION_DISMISSED_KEY, false)

    companion object {
        private const val TEAM_PROMOTION_DISMISSED_KEY = "team_promotion_dismissed"
    }
}
