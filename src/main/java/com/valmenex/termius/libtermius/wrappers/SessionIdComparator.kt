/*
 * Orders connection tabs by the session id inside their typed session id, using that id's natural
 * ascending order.
 */
package com.valmenex.termius.libtermius.wrappers

import com.server.auditor.ssh.client.models.ConnectionTabItem

class SessionIdComparator<T> : Comparator<ConnectionTabItem> {
    override fun compare(o1: ConnectionTabItem, o2: ConnectionTabItem) = compareValues(o1.typedSessionId.sessionId, o2.typedSessionId.sessionId)
}
