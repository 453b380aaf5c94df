package com.server.auditor.ssh.client.models.properties

/** An environment variable opened for editing: its name, value and place in the host's list. */
data class EnvironmentVariableData(
    val name: String,
    val value: String,
    val index: Int,
)
