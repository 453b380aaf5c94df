/*
 * Writes and reads the processing-purchase screen's argument. toBundle stores the
 * AcknowledgeSubscriptionInfo as a Parcelable under one key, and fromBundle reads it back under
 * that same key.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo

/** The processing-purchase screen's navigation argument: the store purchase to acknowledge. */
class ProcessingPurchaseScreenArgs(val purchasedSubscriptionInfo: AcknowledgeSubscriptionInfo) : NavArgs {

    fun toBundle(): Bundle = bundleOf(PURCHASED_SUBSCRIPTION_INFO to purchasedSubscriptionInfo)

    companion object {
        private const val PURCHASED_SUBSCRIPTION_INFO = "purchasedSubscriptionInfo"

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProcessingPurchaseScreenArgs {
            // Sets the Bundle's class loader to this class's loader before getParcelable unparcels
            // the app's own type. A missing entry then throws IllegalArgumentException.
            bundle.classLoader = ProcessingPurchaseScreenArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val info = bundle.getParcelable<AcknowledgeSubscriptionInfo>(PURCHASED_SUBSCRIPTION_INFO)
                ?: throw IllegalArgumentException("Required argument \"$PURCHASED_SUBSCRIPTION_INFO\" is missing")
            return ProcessingPurchaseScreenArgs(info)
        }
    }
}
