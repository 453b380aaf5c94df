package com.server.auditor.ssh.client.models.properties

/**
 * An environment variable opened in the add/edit sheet of the host editor; [index] is its place
 * in the host's list, -1 for a new one.
 */
data class EnvVariableEditModel(
    val name: String,
    val value: String,
    val index: Int,
)
