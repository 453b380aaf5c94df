/*
 * Moves the wizard data between steps as one Parcelable in a Bundle, built through the Builder and
 * read back with fromBundle.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import androidx.core.os.BundleCompat

/** The local rule's port-and-address step fragment's arguments: the wizard data so far. */
class PortForwardingDataForLocalRuleArgs private constructor(val wizardData: PortForwardingWizardData) {

    fun toBundle(): Bundle = Bundle().apply { putParcelable(KEY, wizardData) }

    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = PortForwardingDataForLocalRuleArgs(wizardData)
    }

    companion object {
        private const val KEY = "wizardData"

        /**
         * A bundle without the wizard data throws IllegalStateException from checkNotNull instead
         * of yielding null data.
         */
        fun fromBundle(bundle: Bundle): PortForwardingDataForLocalRuleArgs =
            PortForwardingDataForLocalRuleArgs(
                checkNotNull(BundleCompat.getParcelable(bundle, KEY, PortForwardingWizardData::class.java))
            )
    }
}
