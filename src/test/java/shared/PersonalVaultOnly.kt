package shared

import kotlinx.coroutines.runBlocking
import storage.VaultRepository

/** Runs [block] with the personal vault alone in the vault table (as on a fresh start), then puts back the vaults found. */
fun <T> withPersonalVaultOnly(block: () -> T): T {
    val vaults = VaultRepository.getInstance()
    val before = runBlocking { vaults.getAllVaults() }
    runBlocking { vaults.deleteAllVaults(); vaults.insertVault(VaultRepository.PERSONAL_VAULT) }
    try {
        return block()
    } finally {
        runBlocking { vaults.deleteAllVaults(); before.forEach { vaults.insertVault(it) } }
    }
}
