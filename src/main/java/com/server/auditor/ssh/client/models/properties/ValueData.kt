package com.server.auditor.ssh.client.models.properties

/**
 * A setting a host or group inherits: its value ([data]) and the title of the group it comes from
 * ([label]); both null where no group sets it.
 */
data class ValueData<T>(
    val data: T? = null,
    val label: String? = null,
)
