package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import android.os.Parcelable
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The destinations of the port forwarding screen's graph: the rule list, the rule editor and the
 * wizard's steps. Each step carries what the wizard collected so far ([PortForwardingWizardData],
 * as JSON).
 */
@Serializable
sealed interface PortForwardingNavGraphRoute {

    @Serializable
    data object PortForwardingRoute : PortForwardingNavGraphRoute

    /** Also the list's detail-pane content key for a new rule, kept in the pane's saved state. */
    @Serializable
    @Parcelize
    data object TypeSelectionScreenRoute : PortForwardingNavGraphRoute, Parcelable

    @Serializable
    @Parcelize
    data class EditRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute, Parcelable

    @Serializable
    data class PortAndAddressForLocalRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

    @Serializable
    data class PortAndAddressForRemoteRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

    @Serializable
    data class IntermediateHostForLocalRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

    @Serializable
    data class IntermediateHostForDynamicRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

    @Serializable
    data class IntermediateHostSelectorRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

    @Serializable
    data class DestinationHostForLocalRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

    @Serializable
    data class DestinationHostForRemoteRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

    @Serializable
    data class RemoteHostForRemoteRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

    @Serializable
    data class LocalPortForDynamicRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

    @Serializable
    data class LabelForRuleRoute(val wizardData: PortForwardingWizardData) : PortForwardingNavGraphRoute

}
