package com.server.auditor.ssh.client.billing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A store purchase that the account still has to have acknowledged by the cloud service. */
@Parcelize
data class AcknowledgeSubscriptionInfo(
    val platform: String,
    val productId: String,
    val purchaseToken: String,
    val packageName: String,
) : Parcelable
