/*
 * Decodes the account section of the bulk account answer with kotlinx.serialization. @Parcelize
 * also lets the whole tree be passed between Android components. "email" is the only key without a
 * default, so decoding fails when it is missing. The boolean flags default to false when absent. A
 * missing "feature_toggles" becomes FeatureTogglesResponse(), so featureToggles is never null and
 * always names an encryption schema.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The account part of the bulk account answer. */
@Parcelize
@Serializable
data class AccountResponse(
    @SerialName("email") val email: String,
    @SerialName("user_id") val userId: Long? = null,
    @SerialName("full_name") val fullName: String? = null,
    @SerialName("plan_type") val planType: String? = null,
    @SerialName("pro_mode") val proMode: Boolean = false,
    @SerialName("is_email_confirmed") val isEmailConfirmed: Boolean = false,
    @SerialName("has_sso") val hasSSO: Boolean = false,
    @SerialName("two_factor_auth") val twoFactorAuth: Boolean = false,
    @SerialName("now") val now: String? = null,
    @SerialName("user_type") val userType: String? = null,
    @SerialName("team") val team: Boolean = false,
    @SerialName("current_period") val currentPeriod: CurrentPeriodResponse? = null,
    @SerialName("feature_toggles") val featureToggles: FeatureTogglesResponse = FeatureTogglesResponse(),
    @SerialName("authorized_features") val authorizedFeatures: AuthorizedFeaturesResponse? = null,
    @SerialName("expired_screen_type") val expiredScreenType: String? = null,
    @SerialName("promotions") val promotions: PromotionsResponse? = null
) : Parcelable

/**
 * When "encryption_schema" is absent, or the whole "feature_toggles" object is absent from the
 * account, encryptionSchema reads "v3".
 */
@Parcelize
@Serializable
data class FeatureTogglesResponse(
    @SerialName("encryption_schema") val encryptionSchema: String = "v3"
) : Parcelable
