/*
 * Carries the biometric key editor's arguments and flattens them into a Bundle of plain values
 * instead of parcelling EditKeyData. Only the key's id, label and public key, the action, the
 * certificate and the funnel id make the round trip. fromBundle rebuilds a new SshKeyDBModel from
 * these, with its other two constructor strings empty.
 */
package com.server.auditor.ssh.client.fragments.sshkeys

import android.os.Bundle
import androidx.core.os.bundleOf
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData

/** The biometric key editor's arguments: the key it opens with and the funnel id of the flow. */
class BiometricKeyEditorScreenArgs(val editKeyData: EditKeyData, val funnelId: String?) {

    class Builder(private val editKeyData: EditKeyData, private val funnelId: String?) {
        fun build() = BiometricKeyEditorScreenArgs(editKeyData, funnelId)
    }

    /**
     * Label and public key are null here when the model is null; fromBundle reads them back as
     * empty strings.
     */
    fun toBundle(): Bundle = bundleOf(
        KEY_ID to editKeyData.id,
        LABEL to editKeyData.sshKeyDBModel?.label,
        PUBLIC_KEY to editKeyData.sshKeyDBModel?.publicKey,
        ACTION to editKeyData.action,
        CERTIFICATE to editKeyData.certificate,
        FUNNEL_ID to funnelId,
    )

    companion object {
        private const val KEY_ID = "key_id"
        private const val LABEL = "label"
        private const val PUBLIC_KEY = "public_key"
        private const val ACTION = "action"
        private const val CERTIFICATE = "certificate"
        private const val FUNNEL_ID = "funnel_id"

        @JvmStatic
        fun fromBundle(bundle: Bundle): BiometricKeyEditorScreenArgs {
            // 0 when the key is absent; the same value also becomes the model's database id.
            val id = bundle.getInt(KEY_ID)
            val model = SshKeyDBModel(bundle.getString(LABEL).orEmpty(), "", "", bundle.getString(PUBLIC_KEY).orEmpty())
            model.idInDatabase = id.toLong()
            return BiometricKeyEditorScreenArgs(
                EditKeyData(model, bundle.getString(ACTION).orEmpty(), bundle.getString(CERTIFICATE).orEmpty(), id),
                bundle.getString(FUNNEL_ID),
            )
        }
    }
}
