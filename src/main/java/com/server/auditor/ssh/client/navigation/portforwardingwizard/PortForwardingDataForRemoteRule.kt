package com.server.auditor.ssh.client.navigation.portforwardingwizard

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingPortAndAddressViewModel

/**
 * The remote rule's port-and-address step: the port the SSH server listens on and the address it
 * binds it to there. Continue stores both in the wizard data and goes on to the destination step.
 */
class PortForwardingDataForRemoteRule : PortForwardingDataForLocalRule() {

    override val portHint = R.string.pfrules_remote_port_hint

    override fun readWizardData() = PortForwardingDataForRemoteRuleArgs.fromBundle(requireArguments()).wizardData

    override fun goOn(wizardData: PortForwardingWizardData) {
        PortForwardingPortAndAddressViewModel.getInstance()
            ?.navigate(PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute(wizardData))
    }
}
