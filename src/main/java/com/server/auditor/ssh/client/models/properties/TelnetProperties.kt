package com.server.auditor.ssh.client.models.properties

import com.server.auditor.ssh.client.models.Identity

/**
 * Telnet settings of a connection.
 */
class TelnetProperties(
    configId: Long? = null,
    colorScheme: String? = null,
    fontSize: Int? = null,
    charset: String? = null,
    port: Int? = null,
    identity: Identity? = null,
) : ConnectionRemoteProperties(configId, colorScheme, fontSize, charset, null, port, identity) {

    /** Where a group's port and identity come from (filled for a group's merged settings). */
    @Transient var portInheritanceData: ValueData<Int> = ValueData()
    @Transient var identityData: ValueData<Identity> = ValueData()

    /** The own charset, else the nearest one the group and its parents set. */
    fun getMergedCharset(groupId: Long): String? =
        charset ?: app.properties.TelnetPropertiesHelper.getGroupProperties(groupId).charset
}
