package com.server.auditor.ssh.client.models

import java.io.Serializable

/** Names one stored entity by its local id and its model class (e.g. a rule or a snippet package). */
data class TypedEntityIdentifier(
    val id: Long,
    val type: Class<*>,
) : Serializable
