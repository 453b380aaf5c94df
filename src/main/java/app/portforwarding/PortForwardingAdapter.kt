package app.portforwarding

import com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem

/** The port forwarding screen's grid of rules. */
class PortForwardingAdapter {

    /** One rule of the grid. */
    class SelectedItem(apiModel: PFRuleViewItem) {
        @JvmField
        val item: PFRuleViewItem = apiModel
    }
}
