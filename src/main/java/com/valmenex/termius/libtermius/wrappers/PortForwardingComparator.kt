/*
 * Orders connection tabs so that port-forwarding sessions sort after all other tabs.
 */
package com.valmenex.termius.libtermius.wrappers

import com.server.auditor.ssh.client.models.ConnectionTabItem
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

class PortForwardingComparator<T> : Comparator<ConnectionTabItem> {
    override fun compare(o1: ConnectionTabItem, o2: ConnectionTabItem): Int {
        val isPortForwarding1 = o1.typedSessionId is TypedSessionId.PortForwarding
        val isPortForwarding2 = o2.typedSessionId is TypedSessionId.PortForwarding
        // compareValues puts false before true, so a non-port-forwarding tab against a
        // port-forwarding one gives a negative result. Two tabs of the same kind give 0, and a
        // stable sort keeps their order.
        return compareValues(isPortForwarding1, isPortForwarding2)
    }
}
