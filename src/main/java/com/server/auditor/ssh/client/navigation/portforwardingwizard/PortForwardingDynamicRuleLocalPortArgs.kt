/*
 * Wraps the wizard data as the dynamic rule's local port step arguments. The data is put into a
 * Bundle as a Parcelable under one key and read back from that key. fromBundle throws
 * IllegalStateException if the entry is missing, and the private constructor leaves Builder and
 * fromBundle as the only entry points.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import androidx.core.os.BundleCompat

/** A wizard step fragment's arguments: the wizard data so far. */
class PortForwardingDynamicRuleLocalPortArgs private constructor(val wizardData: PortForwardingWizardData) {

    fun toBundle(): Bundle = Bundle().apply { putParcelable(KEY, wizardData) }

    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = PortForwardingDynamicRuleLocalPortArgs(wizardData)
    }

    companion object {
        private const val KEY = "wizardData"

        fun fromBundle(bundle: Bundle): PortForwardingDynamicRuleLocalPortArgs =
            PortForwardingDynamicRuleLocalPortArgs(
                checkNotNull(BundleCompat.getParcelable(bundle, KEY, PortForwardingWizardData::class.java))
            )
    }
}
