package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Features the server turns on for this account. */
@Parcelize
@Serializable
data class AuthorizedFeaturesResponse(
    @SerialName("show_multikey_promotion") val showMultiKeyPromotion: Boolean? = null,
    @SerialName("show_presence_effect") val showPresenceEffect: Boolean? = null,
    @SerialName("generate_multi_key_pair") val generateMultiKeyPair: Boolean? = null,
    @SerialName("show_create_team_promotions") val showCreateTeamPromotions: Boolean? = null,
    @SerialName("is_eligible_for_trial_extend") val isEligibleForTrialExtend: Boolean? = null,
    @SerialName("show_bell") val showBell: Boolean? = null,
    @SerialName("multiple_vaults") val multipleVaults: Boolean? = null
) : Parcelable
