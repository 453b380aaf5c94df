/*
 * Holds the shapes that the merges in BulkMerges decode from an object's decrypted content JSON.
 * Every field has a default, so a missing key decodes to that default. When an object has no
 * decrypted content, its merge builds the class with no arguments, so each field gets its default.
 * In both cases the merge then writes those defaults over the stored row.
 */
package com.server.auditor.ssh.client.synchronization.merge

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The encrypted "content" of the synced kinds that have no content model of their own
// (hosts, groups, identities, snippets, packages and known hosts have theirs under
// synchronization.api.newcrypto.content).

@Serializable
data class SshKeyContent(
    @SerialName("label") val label: String = "",
    @SerialName("passphrase") val passphrase: String? = null,
    @SerialName("private_key") val privateKey: String? = null,
    @SerialName("public_key") val publicKey: String? = null,
    @SerialName("key_type") val keyType: String? = null,
    @SerialName("version") val version: Int = 1
)

/**
 * Only the certificate material is carried here; the merge takes the certificate's link to its key
 * from the outer object's sshKeyId, not from this content.
 */
@Serializable
data class SshCertificateContent(@SerialName("material") val material: String? = null)

/**
 * The JSON key "hostname" is read into host. A missing port stays null rather than becoming a
 * number.
 */
@Serializable
data class ProxyContent(
    @SerialName("type") val type: String? = null,
    @SerialName("hostname") val host: String? = null,
    @SerialName("port") val port: Int? = null
)

/**
 * Every field is nullable, and BulkMergeSshConfigs assigns each one unconditionally. So a key the
 * server omits clears that setting on an existing config row.
 */
@Serializable
data class SshConfigContent(
    @SerialName("port") val port: Int? = null,
    @SerialName("color_scheme") val colorScheme: String? = null,
    @SerialName("charset") val charset: String? = null,
    @SerialName("use_mosh") val useMosh: Boolean? = null,
    @SerialName("mosh_server_command") val moshServerCommand: String? = null,
    @SerialName("environment_variables") val environmentVariables: String? = null,
    @SerialName("agent_forwarding") val agentForwarding: Boolean? = null
)

/**
 * Like SshConfigContent, a missing key becomes null and is written over the stored value.
 */
@Serializable
data class TelnetConfigContent(
    @SerialName("port") val port: Int? = null,
    @SerialName("color_scheme") val colorScheme: String? = null,
    @SerialName("charset") val charset: String? = null
)

/**
 * The JSON key "kind" is read into type. The two ports default to 0 rather than null, so a rule
 * without them is stored with port 0.
 */
@Serializable
data class RuleContent(
    @SerialName("kind") val type: String? = null,
    @SerialName("bound_address") val boundAddress: String? = null,
    @SerialName("local_port") val localPort: Int = 0,
    @SerialName("hostname") val host: String? = null,
    @SerialName("remote_port") val remotePort: Int = 0,
    @SerialName("label") val label: String? = null
)

/**
 * The label is non-null, so the tag title written from it is never null.
 */
@Serializable
data class TagContent(@SerialName("label") val label: String = "")

/** The jump hosts of a chain, in order, by their remote ids. */
@Serializable
data class ChainHostContent(@SerialName("hosts") val hosts: List<Long> = emptyList())

/**
 * The JSON key "content" is read into rawApiContent and kept as one unparsed string.
 */
@Serializable
data class MultiKeyContent(
    @SerialName("name") val name: String? = null,
    @SerialName("username") val username: String? = null,
    @SerialName("content") val rawApiContent: String? = null
)
