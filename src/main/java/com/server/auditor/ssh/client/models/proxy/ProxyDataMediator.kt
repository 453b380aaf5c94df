package com.server.auditor.ssh.client.models.proxy

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A proxy as the proxy editor route carries it between the host or group editor and the proxy
 * editor: its stored id (null while new), type name ("http", "socks4", "socks5"), address and
 * port, and the identity it signs in with.
 */
@Serializable
@Parcelize
data class ProxyDataMediator(
    val id: Long?,
    val type: String,
    val host: String,
    val port: Int?,
    val identityId: Long?,
    val username: String?,
    val password: String?,
    val sharedWithOthers: Boolean,
    val vaultKeyId: VaultKeyId,
) : Parcelable
