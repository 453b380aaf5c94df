package app.sync

import app.di.KeyValueRepository

/** The features the account's plan authorizes, as the last bulk account stored them. */
class AuthorizedFeaturesRepository(private val preferences: KeyValueRepository) {

    /** Whether the notification bell (in-app notifications) is on for the account. */
    fun isAllowed(): Boolean = preferences.getBoolean("show_bell", false)
}
