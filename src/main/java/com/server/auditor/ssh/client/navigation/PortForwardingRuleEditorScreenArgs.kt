/*
 * Carries the port forwarding rule editor's data through a bundle, stored as a parcelable under
 * one key.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData

/** The rule editor's arguments: the rule's data (a stored rule's, or the wizard's for a new one). */
class PortForwardingRuleEditorScreenArgs private constructor(val wizardData: PortForwardingWizardData) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable(KEY, wizardData) }

    class Builder(private val wizardData: PortForwardingWizardData) {
        fun build() = PortForwardingRuleEditorScreenArgs(wizardData)
    }

    companion object {
        private const val KEY = "wizardData"

        /**
         * A bundle without the data makes checkNotNull throw IllegalStateException, so the editor
         * cannot open without a rule.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PortForwardingRuleEditorScreenArgs =
            PortForwardingRuleEditorScreenArgs(
                checkNotNull(BundleCompat.getParcelable(bundle, KEY, PortForwardingWizardData::class.java))
            )
    }
}
