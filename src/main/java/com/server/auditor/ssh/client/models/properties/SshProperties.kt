package com.server.auditor.ssh.client.models.properties

import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.proxy.Proxy

/**
 * SSH settings of a connection. The key, user and password are those of the identity. A session
 * reached through a host chain keeps the chain's session id here.
 */
class SshProperties(
    port: Int? = null,
    colorScheme: String? = null,
    fontSize: Int? = null,
    charset: String? = null,
    identity: Identity? = null,
    configId: Long? = null,
    isUseMosh: Boolean? = false,
    var moshServerCommand: String? = null,
    var environmentVariables: String? = null,
    isUseAgentForwarding: Boolean? = false,
    sshStartupSnippet: SnippetItem? = null,
    var proxy: Proxy? = null,
) : ConnectionRemoteProperties(configId, colorScheme, fontSize, charset, sshStartupSnippet, port, identity) {

    var isUseMosh: Boolean = isUseMosh ?: false

    var isUseAgentForwarding: Boolean = isUseAgentForwarding ?: false

    var hostChainSessionId: Int? = null

    @get:JvmName("isIsPortForwarding")
    var isPortForwarding: Boolean? = null

    /** The identity's key; setting one gives the connection an identity when it has none. */
    var sshKey: SshKeyDBModel?
        get() = identity?.sshKey
        set(value) {
            val current = identity
            if (current != null) {
                current.sshKey = value
            } else if (value != null) {
                identity = Identity(null, null, value, false)
            }
        }

    val user: String?
        get() = identity?.username

    val password: String?
        get() = identity?.password

    /**
     * Where each setting a group gives comes from: the value and the group's title. Filled for
     * a group's merged settings (HostUtils.getGroupSshProperties); empty otherwise.
     */
    @Transient var portInheritanceData: ValueData<Int> = ValueData()
    @Transient var charsetData: ValueData<String> = ValueData()
    @Transient var colorSchemeData: ValueData<String> = ValueData()
    @Transient var startupSnippetData: ValueData<SnippetItem> = ValueData()
    @Transient var moshServerCommandData: ValueData<String> = ValueData()
    @Transient var proxyData: ValueData<Proxy> = ValueData()
    @Transient var useAgentForwardingData: ValueData<Boolean> = ValueData()
    @Transient var identityData: ValueData<Identity> = ValueData()

    /** The host's own charset, else the nearest of its group's and the group's parents'. */
    fun getMergedCharset(groupId: Long): String? =
        charset ?: app.groups.HostUtils.getGroupSshProperties(groupId).charset
}
