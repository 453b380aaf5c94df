/*
 * Defines the serializable known-host sync record in which hostname and public key are separate
 * strings, each tagged @Encrypt, alongside the id, timestamp and encryption-key fields that
 * KnownHostBulk requires.
 */
package com.server.auditor.ssh.client.synchronization.api.models.knownhost

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable

import encryption.Encrypt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a record still decodes when a key is missing; remoteId then
 * becomes 0, not null.
 */
@Serializable
data class KnownHostBulkV3(
    @SerialName("hostnames")
    @Encrypt
    var hostname: String? = null,

    @SerialName("key")
    @Encrypt
    var publicKey: String? = null,

    @SerialName("local_id")
    override val localId: Long? = 0L,

    @SerialName("id")
    override val remoteId: Long = 0L,

    @SerialName("updated_at")
    override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,

    @SerialName("encrypted_with")
    override var encryptedWith: Long? = null
) : KnownHostBulk()
