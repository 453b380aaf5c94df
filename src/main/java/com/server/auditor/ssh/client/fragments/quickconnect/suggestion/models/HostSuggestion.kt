package com.server.auditor.ssh.client.fragments.quickconnect.suggestion.models

import com.server.auditor.ssh.client.models.connections.Connection

/** A host offered for a quick connection: the connection it opens, its title and the command shown under it. */
class HostSuggestion(
    val connection: Connection,
    val title: CharSequence,
    val command: String,
)
