/*
 * Three optional flags, each null when the server omits its key, so a missing flag stays
 * distinguishable from false; the Kotlin names differ from the JSON keys.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PromotionsResponse(
    @SerialName("has_desktop_device") val hasDesktopDevice: Boolean? = null,
    @SerialName("upgrade_to_business_via_vaults") val isUpgradeToBusinessViaVaultsAvailable: Boolean? = null,
    @SerialName("is_enterprise_trial") val isEnterpriseTrial: Boolean? = null
) : Parcelable
