/*
 * Has the same shape and key as the local step's args, so a bundle written by either class can be
 * read by the other.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import androidx.core.os.BundleCompat

/** A wizard step fragment's arguments: the wizard data so far. */
class PortForwardingDataForRemoteRuleArgs private constructor(val wizardData: PortForwardingWizardData) {

    fun toBundle(): Bundle = Bundle().apply { putParcelable(KEY, wizardData) }

    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = PortForwardingDataForRemoteRuleArgs(wizardData)
    }

    companion object {
        private const val KEY = "wizardData"

        /**
         * checkNotNull throws IllegalStateException when the bundle holds no wizard data.
         */
        fun fromBundle(bundle: Bundle): PortForwardingDataForRemoteRuleArgs =
            PortForwardingDataForRemoteRuleArgs(
                checkNotNull(BundleCompat.getParcelable(bundle, KEY, PortForwardingWizardData::class.java))
            )
    }
}
