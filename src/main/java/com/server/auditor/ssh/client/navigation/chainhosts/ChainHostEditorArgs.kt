package com.server.auditor.ssh.client.navigation.chainhosts

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * The chain-host editor's arguments: the vault whose hosts may be chained, the edited host (left
 * out of the picker; -1 for none), the name of the host the chain ends at, the chain so far and
 * what the chain is for ("host" or "group").
 */
class ChainHostEditorArgs private constructor(private val bundle: Bundle) : NavArgs {

    val filterVaultKeyId: VaultKeyId
        get() = requireNotNull(BundleCompat.getParcelable(bundle, FILTER_VAULT_KEY_ID, VaultKeyId::class.java))

    val finishChainHostId: Long
        get() = bundle.getLong(EDITED_HOST_ID, -1L)

    val finishChainHostNameKey: String
        get() = bundle.getString(FINAL_HOST_FOR_CHAIN).orEmpty()

    val currentChainingHostKey: ChainingHost?
        get() = BundleCompat.getSerializable(bundle, CHAINING_HOST, ChainingHost::class.java)

    val chainingTypeKey: String
        get() = bundle.getString(CHAINING_TYPE) ?: "host"

    fun toBundle(): Bundle = Bundle(bundle)

    class Builder(filterVaultKeyId: VaultKeyId) {
        private val bundle = Bundle().apply { putParcelable(FILTER_VAULT_KEY_ID, filterVaultKeyId) }

        fun setEditedHostId(hostId: Long) = apply { bundle.putLong(EDITED_HOST_ID, hostId) }

        fun setFinalHostForChain(name: String) = apply { bundle.putString(FINAL_HOST_FOR_CHAIN, name) }

        fun setChainingHost(chainingHost: ChainingHost) = apply { bundle.putSerializable(CHAINING_HOST, chainingHost) }

        fun setChainingType(chainingType: String) = apply { bundle.putString(CHAINING_TYPE, chainingType) }

        fun build() = ChainHostEditorArgs(Bundle(bundle))
    }

    companion object {
        private const val FILTER_VAULT_KEY_ID = "filterVaultKeyId"
        private const val EDITED_HOST_ID = "finishChainHostId"
        private const val FINAL_HOST_FOR_CHAIN = "finishChainHostNameKey"
        private const val CHAINING_HOST = "currentChainingHostKey"
        private const val CHAINING_TYPE = "chainingTypeKey"

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChainHostEditorArgs = ChainHostEditorArgs(Bundle(bundle))
    }
}
