package vault.store

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils

/** Which way a move between vaults goes, as the names the move code compares. */
class TransferDirection {
    companion object {
        @JvmStatic
        fun resolve(from: VaultKeyId?, to: VaultKeyId?): String {
            val fromPersonal = VaultUtils.isPersonal(from)
            val toPersonal = VaultUtils.isPersonal(to)
            return when {
                fromPersonal && toPersonal -> "WithinPersonal"
                fromPersonal -> "FromPersonalToShared"
                toPersonal -> "FromSharedToPersonal"
                else -> "FromSharedToShared"
            }
        }
    }
}
