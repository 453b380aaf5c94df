package filters

import app.database.repository.DatabaseRepository
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/** Splits a selection of snippets and packages, and picks those a vault move or copy takes. */
class SyncableModelFilter {
    companion object {
        /** The models not in [vaultKeyId] already: those a move or copy to it has to carry. */
        @Suppress("UNCHECKED_CAST")
        fun <T : SyncableModel> prepareForVault(models: List<SyncableModel>, vaultKeyId: VaultKeyId): List<T> =
            DatabaseRepository.Companion.filterModelsNotInVault(models, vaultKeyId) as List<T>

        fun filterSnippets(models: List<SyncableModel>): List<SyncableModel> =
            models.filter { it is SnippetDBModel }

        fun filterPackages(models: List<SyncableModel>): List<SyncableModel> =
            models.filter { it is SnippetPackageDBModel }
    }
}
