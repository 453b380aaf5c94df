/*
 * Builds the flat, searchable list for the keychain screen and its two picker modes from
 * identities, SSH keys and multi keys. `search` loads on `dbDispatcher` only the sources the mode
 * needs, then applies vault filtering, keyword matching and a stored sort order. It returns a
 * single list of section headers and entries. The comparator maps and header titles in the
 * companion are shared by every instance, and the sort type read from `keyValueStore` orders both
 * identities and SSH keys.
 */
package app.assist

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.adapters.MultiKeyDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.fragments.hostngroups.HostSortDefaults
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.di.KeyValueRepository
import app.keychain.KeychainListItem
import app.keygen.SshKeyVaultItem
import app.vaults.filter.VaultFilter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import storage.VaultRepository

/**
 * Holds no mutable state of its own, so repeated `search` calls depend only on the arguments and
 * on what the injected repositories, adapters and stores return.
 */
class KeychainItemsLoader(
    private val identityRepository: SyncManager,
    private val sshKeyAdapter: SshKeyDBAdapter,
    private val sshCertificateAdapter: SshCertificateDBAdapter,
    private val multiKeyAdapter: MultiKeyDBAdapter,
    private val dbDispatcher: CoroutineDispatcher,
    private val filterHelper: VaultFilter,
    private val keyValueStore: KeyValueRepository,
    private val termiusStorage: TermiusStorage,
    private val vaultsRepository: VaultRepository,
) {

    /**
     * These values are static fields, so the three header strings are resolved once, when the
     * class is first initialized. They keep the language that was active at that moment.
     */
    companion object {
        private val identityHeaderTitle = TermiusApplication.getInstance()
            .getString(R.string.identity_header_title)
        private val sshKeysHeaderTitle = TermiusApplication.getInstance()
            .getString(R.string.shh_keys_header_title)
        private val multiKeysHeaderTitle = TermiusApplication.getInstance()
            .getString(R.string.shh_multi_keys_header_title)

        /**
         * For name sorts, an identity whose title is null or empty is ordered by its username, and
         * by "" if both are missing. The comparison ignores case, so "alice" and "Bob" sort as a,
         * b. Date sorts compare `id` values, which treats a higher id as newer.
         */
        private val identityComparators: Map<TermiusSortType, Comparator<Identity>> = mapOf(
            TermiusSortType.ByNameAscending to Comparator<Identity> { a, b ->
                String.CASE_INSENSITIVE_ORDER.compare(
                    a.title?.takeIf { it.isNotEmpty() } ?: a.username ?: "",
                    b.title?.takeIf { it.isNotEmpty() } ?: b.username ?: ""
                )
            },
            TermiusSortType.ByNameDescending to Comparator<Identity> { a, b ->
                String.CASE_INSENSITIVE_ORDER.compare(
                    b.title?.takeIf { it.isNotEmpty() } ?: b.username ?: "",
                    a.title?.takeIf { it.isNotEmpty() } ?: a.username ?: ""
                )
            },
            TermiusSortType.ByDateAscending to Comparator<Identity> { a, b ->
                compareValues(a.id, b.id)
            },
            TermiusSortType.ByDateDescending to Comparator<Identity> { a, b ->
                compareValues(b.id, a.id)
            }
        )

        /**
         * Keys with a null label sort as "" and so come first in ascending name order. Date sorts
         * use `idInDatabase` in the same way that identities use `id`.
         */
        private val keyComparators: Map<TermiusSortType, Comparator<SshKeyVaultItem>> = mapOf(
            TermiusSortType.ByNameAscending to Comparator<SshKeyVaultItem> { a, b ->
                String.CASE_INSENSITIVE_ORDER.compare(a.label ?: "", b.label ?: "")
            },
            TermiusSortType.ByNameDescending to Comparator<SshKeyVaultItem> { a, b ->
                String.CASE_INSENSITIVE_ORDER.compare(b.label ?: "", a.label ?: "")
            },
            TermiusSortType.ByDateAscending to Comparator<SshKeyVaultItem> { a, b ->
                compareValues(a.idInDatabase, b.idInDatabase)
            },
            TermiusSortType.ByDateDescending to Comparator<SshKeyVaultItem> { a, b ->
                compareValues(b.idInDatabase, a.idInDatabase)
            }
        )
    }

    /**
     * Gives each mode its own stored sort preference. Identity picker takes precedence when both
     * flags are true, matching the branch order in `search`.
     */
    private fun sortPreferenceKey(
        isIdentityPicker: Boolean,
        isSshObleZa: Boolean,
    ): String = when {
        isIdentityPicker -> "termius_identity_picker_sort_type"
        isSshObleZa -> "termius_ssh_key_picker_sort_type"
        else -> "termius_keychain_sort_type"
    }

    /**
     * With `isIdentityPicker` true, the result contains at most identities. With `isSshObleZa`
     * true, it contains at most SSH keys. Otherwise it can contain all three kinds.
     */
    suspend fun search(
        query: String,
        isIdentityPicker: Boolean,
        isSshObleZa: Boolean,
        defaultVaultKeyId: VaultKeyId,
    ): KeychainScreenViewModel.SearchResult {
        // Load only the data the current picker mode needs
        val (identities, storageKeys, multiKeys) = withContext(dbDispatcher) {
            // For every key it loads, each SSH-key branch runs one certificate lookup. It sets
            // `isSelected` to true when that key has at least one certificate.
            when {
                isIdentityPicker -> Triple(
                    identityRepository.getVisibleIdentities(),
                    emptyList<SshKeyVaultItem>(),
                    emptyList<SshMultiKeyItem>(),
                )
                isSshObleZa -> Triple(
                    emptyList<Identity>(),
                    sshKeyAdapter.getStorageKeysItemListView().also { keys ->
                        keys.forEach { key ->
                            key.isSelected = sshCertificateAdapter
                                .getCertificatesBySshKeyId(key.idInDatabase.toLong()).isNotEmpty()
                        }
                    },
                    emptyList<SshMultiKeyItem>(),
                )
                else -> Triple(
                    identityRepository.getVisibleIdentities(),
                    sshKeyAdapter.getStorageKeysItemListView().also { keys ->
                        keys.forEach { key ->
                            key.isSelected = sshCertificateAdapter
                                .getCertificatesBySshKeyId(key.idInDatabase.toLong()).isNotEmpty()
                        }
                    },
                    run {
                        // When no ids are stored, null bytes decode to an empty string. The
                        // adapter is then skipped and the multi-key list stays empty.
                        val idsBytes = termiusStorage.getMultiKeyIdsBytes()
                        val idsString = String(idsBytes ?: ByteArray(0), Charsets.UTF_8)
                        val result = ArrayList<SshMultiKeyItem>()
                        if (idsString.isNotEmpty()) {
                            result.addAll(multiKeyAdapter.getItemsForBaseAdapter(idsString))
                        }
                        result
                    },
                )
            }
        }

        // This flag is computed once for `defaultVaultKeyId`. The picker filters below pass it to
        // `shouldIncludeVault` for items that are not in the default vault.
        val hasPremium = VaultRepository.hasVaultAccess(defaultVaultKeyId)
        // Keywords are OR-matched, so "prod db" keeps anything containing "prod" or "db". A
        // whitespace-only query such as "  " trims to "" and splits to [""]. Every item contains
        // "", so everything matches even though `query.isEmpty()` is false.
        val keywords = query.trim().split(Regex("\\s+"))
        // Vault filtering through `filterHelper` is skipped in the matching picker mode. That mode
        // instead keeps items in the default vault or items `shouldIncludeVault` accepts. Outside
        // that mode the second filter passes everything.
        val allVaults = vaultsRepository.getAllVaultsOnce()

        // Filter identities by search
        val filteredIdentities = identities
            .let { if (isIdentityPicker) it else filterHelper.filterIdentities(allVaults, it) }
            .filter { identity ->
                query.isEmpty() || keywords.any { kw ->
                    (identity.title ?: "").contains(kw, ignoreCase = true) ||
                            (identity.username ?: "").contains(kw, ignoreCase = true)
                }
            }
            .filter { identity ->
                !isIdentityPicker || identity.vaultKeyId == defaultVaultKeyId ||
                        VaultFilter.COMPANION.shouldIncludeVault(identity.vaultKeyId, hasPremium)
            }

        // Sort identities by the stored sort type, falling back to ByNameAscending
        val storedIdSortPref = keyValueStore.getString(
            sortPreferenceKey(isIdentityPicker, isSshObleZa),
            HostSortDefaults.DEFAULT_SORT_TYPE.name
        )
        // The stored value is matched by enum name. An unknown or renamed value falls back to
        // ByNameAscending. A sort type with no comparator in the maps leaves the list in load
        // order.
        val idSortType = TermiusSortType.entries.find { it.name == storedIdSortPref }
            ?: TermiusSortType.ByNameAscending
        // `sortedWith` is stable, so identities that compare equal keep their load order.
        val sortedIdentities = filteredIdentities.let { list ->
            identityComparators[idSortType]?.let { list.sortedWith(it) } ?: list
        }

        // Filter SSH keys by search
        val filteredKeys = storageKeys
            .let { if (isSshObleZa) it else filterHelper.filterSshKeys(allVaults, it) }
            .filter { key ->
                query.isEmpty() || keywords.any { kw ->
                    (key.label ?: "").contains(kw, ignoreCase = true)
                }
            }
            .filter { key ->
                !isSshObleZa || key.vaultKeyId == defaultVaultKeyId ||
                        VaultFilter.COMPANION.shouldIncludeVault(key.vaultKeyId, hasPremium)
            }

        // Sort SSH keys with the same sort type
        val sortedKeys = filteredKeys.let { list ->
            keyComparators[idSortType]?.let { list.sortedWith(it) } ?: list
        }

        // Filter multi keys (vault filter applies regardless of picker mode)
        val filteredMultiKeys = multiKeys
            .let { filterHelper.filterMultiKeys(allVaults, it) }
            .filter { item ->
                query.isEmpty() || keywords.any { kw ->
                    (item.name + " " + "Multikey").contains(kw, ignoreCase = true)
                }
            }

        // Assemble flat list with section headers, multi keys first
        val finalList = mutableListOf<KeychainListItem.Entry>()
        // Multi-key names are matched together with the literal suffix " Multikey". A keyword such
        // as "multi" therefore matches every multi key.
        if (filteredMultiKeys.isNotEmpty()) {
            // A header is added only for a non-empty section, so an empty search yields an empty
            // list with no headers.
            finalList.add(KeychainListItem.Entry(multiKeysHeaderTitle))
            finalList.addAll(filteredMultiKeys.map { KeychainListItem.Entry(value = it) })
        }
        if (sortedIdentities.isNotEmpty()) {
            finalList.add(KeychainListItem.Entry(identityHeaderTitle))
            finalList.addAll(sortedIdentities.map { KeychainListItem.Entry(value = it) })
        }
        if (sortedKeys.isNotEmpty()) {
            finalList.add(KeychainListItem.Entry(sshKeysHeaderTitle))
            finalList.addAll(sortedKeys.map { KeychainListItem.Entry(value = it) })
        }

        // The query string is returned unchanged alongside the list it produced.
        return KeychainScreenViewModel.SearchResult(finalList, query)
    }
}
