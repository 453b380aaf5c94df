package com.server.auditor.ssh.client.models

import android.os.Parcel
import android.os.Parcelable
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Sign-in credentials of a connection: username, password and/or SSH key. id is the local
 * database id, -1 while the identity is not stored. A visible identity is one the user saved in
 * the keychain; an invisible one belongs to a single host.
 */
class Identity(
    var title: String? = null,
    var username: String? = null,
    var password: String? = null,
    sshKeyModel: SshKeyDBModel? = null,
    var id: Long = -1L,
    var isVisible: Boolean = false,
    vaultKeyId: VaultKeyId? = null,
) : Authentication, Serializable, Parcelable {

    @Transient
    override var sshKey: SshKeyDBModel? = sshKeyModel

    @Transient
    var vaultKeyId: VaultKeyId? = vaultKeyId

    var isShared: Boolean = false

    /** The title of the group this identity is inherited from (set by the settings editors). */
    @Transient
    var groupTitle: String? = null

    /** Where an inherited identity's username, password and key come from (the groups'). */
    @Transient
    var usernameData: com.server.auditor.ssh.client.models.properties.ValueData<String>? = null

    @Transient
    var passwordData: com.server.auditor.ssh.client.models.properties.ValueData<String>? = null

    @Transient
    var sshKeyData: com.server.auditor.ssh.client.models.properties.ValueData<SshKeyDBModel>? = null

    constructor(username: String?, password: String?, sshKey: SshKeyDBModel?, isVisible: Boolean) :
        this(null, username, password, sshKey, -1L, isVisible, null)

    override fun equals(other: Any?): Boolean =
        other is Identity &&
            title == other.title &&
            username == other.username &&
            password == other.password &&
            sshKey == other.sshKey &&
            id == other.id &&
            isVisible == other.isVisible &&
            vaultKeyId == other.vaultKeyId

    override fun hashCode(): Int =
        listOf(title, username, password, sshKey, id, isVisible, vaultKeyId).hashCode()

    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        ModelSerialization.writeSshKey(out, sshKey)
        ModelSerialization.writeVaultKeyId(out, vaultKeyId)
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        sshKey = ModelSerialization.readSshKey(input)
        vaultKeyId = ModelSerialization.readVaultKeyId(input)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }

    companion object {
        @JvmField
        val CREATOR = SerializedParcelCreator(Identity::class.java)
    }
}
