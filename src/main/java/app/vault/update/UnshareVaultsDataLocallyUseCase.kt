package app.vault.update

import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * When the account may no longer keep its other vaults, their objects stay on this device in the
 * personal vault: every synced table's rows of those vaults lose their vault key (encrypted_with
 * NULL is the personal vault).
 */
class UnshareVaultsDataLocallyUseCase {

    suspend fun unshare(vaultKeys: List<VaultKeyId>) = withContext(Dispatchers.IO) {
        val keys = vaultKeys.filter { it != VaultKeyId.personal() }
        if (keys.isEmpty()) return@withContext
        val db = SQLiteHelper.getInstance().writableDatabase
        db.beginTransaction()
        try {
            for (table in SYNCED_TABLES) {
                for (key in keys) {
                    db.execSQL("UPDATE $table SET encrypted_with = NULL WHERE encrypted_with = ?", arrayOf<Any>(key.id))
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private companion object {
        /** The tables with the encrypted_with column (AddEncryptedWithColumnPatch). */
        val SYNCED_TABLES = listOf(
            "group_t", "hosts", "ssh_config", "telnet_config", "multi_key", "ssh_key", "certificate",
            "identity", "proxy", "package", "snippet", "port_forwarding", "chain_hosts", "known_hosts",
            "snippet_host", "tag_host", "tags", "shared_telnet_config_identity", "shared_ssh_config_identity",
            "ssh_config_identity", "telnet_config_identity",
        )
    }
}
