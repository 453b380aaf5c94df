package vaultpicker

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import vaultflow.HostSelectorItem

/** The arguments of the vault selector sheet when it moves entities to another vault. */
class VaultSelectorArgs private constructor() {
    companion object {
        /**
         * Moves from the vault [specification] names (preselected), or from several vaults when
         * it names none; [action] is the entry point's name.
         */
        fun create(specification: VaultKeyIdSpecification, action: String): HostSelectorItem {
            val current: VaultKeyId? = (specification as? VaultKeyIdSpecification.Specified)?.vaultKeyId
            return HostSelectorItem(current ?: VaultKeyId.defaultKeyId(), action, true, false, false, current)
        }
    }
}
