package com.server.auditor.ssh.client.navigation.portforwardingwizard

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingRemoteDestinationHostScreenViewModel

/**
 * The remote rule's destination step: the address and port, seen from this device, that the
 * connections made to the server's port reach. Continue stores both and goes on to the label step.
 */
class PortForwardingRemoteDestinationHost : PortForwardingLocalDestinationHost() {

    override fun readWizardData() = PortForwardingRemoteDestinationHostArgs.fromBundle(requireArguments()).wizardData

    override fun goOn(wizardData: PortForwardingWizardData) {
        PortForwardingRemoteDestinationHostScreenViewModel.getInstance()
            ?.sendResult(PortForwardingNavGraphRoute.LabelForRuleRoute(wizardData))
    }
}
