/*
 * Carries the key editor's input across a Bundle. toBundle flattens EditKeyData and the funnel id
 * into plain entries, including the model's label, passphrase and both keys. fromBundle rebuilds
 * it: a positive id reloads the key from the database. Any other id, or a row that is no longer
 * there, yields a new model built from the flattened fields.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.SshKeyDBModel

/**
 * The key editor's arguments: the key it opens with (a stored row is read again by its id; a key
 * not yet stored travels as its fields), the action that led there and the analytics funnel.
 */
class SshKeyEditorScreenArgs(val sshKeyData: EditKeyData, val funnelId: String) : NavArgs {

    class Builder(private val sshKeyData: EditKeyData, private val funnelId: String) {
        fun build() = SshKeyEditorScreenArgs(sshKeyData, funnelId)
    }

    fun toBundle(): Bundle {
        val model = sshKeyData.sshKeyDBModel
        // A null model writes null for its four fields, and fromBundle reads those back as empty
        // strings.
        return bundleOf(
            ID to sshKeyData.id,
            ACTION to sshKeyData.action,
            CERTIFICATE to sshKeyData.certificate,
            LABEL to model?.label,
            PASSPHRASE to model?.passphrase,
            PRIVATE_KEY to model?.privateKey,
            PUBLIC_KEY to model?.publicKey,
            FUNNEL_ID to funnelId,
        )
    }

    companion object {
        private const val ID = "ssh_key_id"
        private const val ACTION = "action"
        private const val CERTIFICATE = "certificate"
        private const val LABEL = "label"
        private const val PASSPHRASE = "passphrase"
        private const val PRIVATE_KEY = "private_key"
        private const val PUBLIC_KEY = "public_key"
        private const val FUNNEL_ID = "funnel_id"

        @JvmStatic
        fun fromBundle(bundle: Bundle): SshKeyEditorScreenArgs {
            // getInt gives 0 when the entry is absent, which skips the lookup below.
            val id = bundle.getInt(ID)
            // Only a positive id is looked up, since 0 marks a key not yet saved; this reads the
            // database on the calling thread.
            val stored = if (id > 0) RepositoryProvider.getInstance().getSshKeyDBAdapter().getItemByLocalId(id.toLong()) else null
            // Used when no stored row was found; label, passphrase, private key and public key
            // come from the bundle, each null turned into "".
            val model = stored ?: SshKeyDBModel(
                bundle.getString(LABEL).orEmpty(),
                bundle.getString(PASSPHRASE).orEmpty(),
                bundle.getString(PRIVATE_KEY).orEmpty(),
                bundle.getString(PUBLIC_KEY).orEmpty(),
            )
            // The id is kept as passed even when its row was not found, and a missing action or
            // certificate becomes an empty string.
            val data = EditKeyData(model, bundle.getString(ACTION).orEmpty(), bundle.getString(CERTIFICATE).orEmpty(), id)
            return SshKeyEditorScreenArgs(data, bundle.getString(FUNNEL_ID).orEmpty())
        }
    }
}
