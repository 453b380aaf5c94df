package com.server.auditor.ssh.client.models

import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.models.connections.HostType
import com.server.auditor.ssh.client.models.properties.ConnectionProperties
import com.server.auditor.ssh.client.models.properties.LocalProperties
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * A host: a saved one as loaded from the database (id is its local id and its host id), or an
 * unsaved one made for a single session (local shell, serial line, a hop of a host chain). The
 * title is the alias and the address the host.
 */
class Host(
    id: Long,
    var idOnServer: Long,
    address: String?,
    title: String?,
    sshProperties: SshProperties?,
    telnetProperties: TelnetProperties?,
    properties: LocalProperties?,
    group: GroupDBModel?,
    osModelType: String?,
    var updatedAt: String?,
    var recentConnection: String?,
    var interactionDate: String?,
    var useCounter: Int,
    var backspaceType: String?,
    vaultKeyId: VaultKeyId?,
) : BaseConnection(address, title) {

    @Transient
    var group: GroupDBModel? = group

    var groupId: Long? = group?.idInDatabase

    @Transient
    var vaultKeyId: VaultKeyId? = vaultKeyId

    init {
        setId(id)
        if (id >= 0) {
            setHostId(id)
        }
        setSshProperties(sshProperties)
        setTelnetProperties(telnetProperties)
        setLocalProperties(properties)
        setOsModelType(
            HostIconUtil.OsModelType.entries.firstOrNull { it.name == osModelType }
                ?: HostIconUtil.OsModelType.none
        )
    }

    constructor(host: String?) : this(
        -1L, -1L, host, null, null, null, null, null, null, null, null, null, 0, null, null
    )

    constructor(host: String?, alias: String?, properties: ConnectionProperties?) : this(host) {
        this.alias = alias
        setProperties(properties)
    }

    /** A host named by its alias alone, e.g. a serial line named after its device. */
    constructor(alias: String?, properties: ConnectionProperties?) : this(alias, alias, properties)

    val idInDatabase: Long
        get() = id

    var title: String?
        get() = alias
        set(value) {
            alias = value
        }

    var address: String?
        get() = host
        set(value) {
            host = value
        }

    /** The name the host is shown by: its alias, or its address when it has none. */
    val headerText: String?
        get() = if (alias.isNullOrEmpty()) host else alias

    /** Local shells and serial lines run on this device; everything else is remote. */
    val hostType: HostType
        get() = if (type == ConnectionType.local || type == ConnectionType.serial) {
            HostType.local
        } else {
            HostType.remote
        }

    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        ModelSerialization.writeGroup(out, group)
        ModelSerialization.writeVaultKeyId(out, vaultKeyId)
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        group = ModelSerialization.readGroup(input)
        vaultKeyId = ModelSerialization.readVaultKeyId(input)
    }

    companion object {
        @JvmField
        val CREATOR = SerializedParcelCreator(Host::class.java)
    }
}
