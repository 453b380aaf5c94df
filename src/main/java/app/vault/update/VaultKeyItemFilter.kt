/*
 * Gathers the non-deleted vault records of eight kinds (groups, hosts, snippets, snippet packages,
 * port-forwarding rules, identities, SSH keys and known hosts) whose vault key is in a given list.
 * Each private select method loads the full non-deleted list from its adapter and filters it in
 * memory by vaultKeyId. collectVaultItems starts all eight selects as async tasks in one coroutine
 * scope and joins their results into a single list of SyncableModel. No state is kept between
 * calls, so calls may come in any order.
 */
package app.vault.update

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class VaultKeyItemFilter(
    groupDBAdapter: GroupDBAdapter,
    hostsDBAdapter: HostsDBAdapter,
    snippetPackagesDBAdapter: SnippetPackageDBAdapter,
    snippetsDBAdapter: SnippetDBAdapter,
    identityDBAdapter: IdentityDBAdapter,
    sshKeyDBAdapter: SshKeyDBAdapter,
    knownHostsDBAdapter: KnownHostsDBAdapter,
    portForwardingsDBAdapter: PFRulesDBAdapter
) {

    /**
     * The adapters are copied into private fields and are only read, through
     * itemListWhichNotDeleted; nothing here writes to them.
     */
    private val groupAdapter = groupDBAdapter
    private val hostsAdapter = hostsDBAdapter
    private val snippetPackageAdapter = snippetPackagesDBAdapter
    private val snippetAdapter = snippetsDBAdapter
    private val identityAdapter = identityDBAdapter
    private val sshKeyAdapter = sshKeyDBAdapter
    private val knownHostsAdapter = knownHostsDBAdapter
    private val portForwardingAdapter = portForwardingsDBAdapter

    /**
     * Every select method follows this pattern: it reads all non-deleted records of its kind and
     * keeps those whose vaultKeyId appears in vaultKeys. An empty key list therefore yields an
     * empty result, and duplicate keys change nothing. The key list is scanned linearly for each
     * record, so 1,000 records checked against 3 keys take up to 3,000 comparisons.
     */
    private fun selectGroupsByVaultKeys(vaultKeys: List<VaultKeyId>): List<GroupDBModel> {
        val allGroups = groupAdapter.itemListWhichNotDeleted
        return allGroups.filter {
            vaultKeys.contains(it.vaultKeyId)
        }
    }

    private fun selectHostsByVaultKeys(vaultKeys: List<VaultKeyId>): List<HostDBModel> {
        val allGroups = hostsAdapter.itemListWhichNotDeleted
        return allGroups.filter {
            vaultKeys.contains(it.vaultKeyId)
        }
    }

    private fun selectIdentitiesByVaultKeys(vaultKeys: List<VaultKeyId>): List<IdentityDBModel> {
        val allIdentities = identityAdapter.itemListWhichNotDeleted
        return allIdentities.filter {
            vaultKeys.contains(it.vaultKeyId)
        }
    }

    private fun selectKnownHostsByVaultKeys(vaultKeys: List<VaultKeyId>): List<KnownHostsDBModel> {
        val allKnownHosts = knownHostsAdapter.itemListWhichNotDeleted
        return allKnownHosts.filter {
            vaultKeys.contains(it.vaultKeyId)
        }
    }

    private fun selectRulesByVaultKeys(vaultKeys: List<VaultKeyId>): List<RuleDBModel> {
        // Rules come from the port-forwarding adapter and are returned as RuleDBModel.
        val allRules = portForwardingAdapter.itemListWhichNotDeleted
        return allRules.filter {
            vaultKeys.contains(it.vaultKeyId)
        }
    }

    private fun selectSnippetPackagesByVaultKeys(vaultKeys: List<VaultKeyId>): List<SnippetPackageDBModel> {
        val allSnippetPackages = snippetPackageAdapter.itemListWhichNotDeleted
        return allSnippetPackages.filter {
            vaultKeys.contains(it.vaultKeyId)
        }
    }

    private fun selectSnippetsByVaultKeys(vaultKeys: List<VaultKeyId>): List<SnippetDBModel> {
        val allSnippets = snippetAdapter.itemListWhichNotDeleted
        return allSnippets.filter {
            vaultKeys.contains(it.vaultKeyId)
        }
    }

    private fun selectSshKeysByVaultKeys(vaultKeys: List<VaultKeyId>): List<SshKeyDBModel> {
        val allSshKeys = sshKeyAdapter.itemListWhichNotDeleted
        return allSshKeys.filter {
            vaultKeys.contains(it.vaultKeyId)
        }
    }

    // Queries every item type concurrently and joins the results in a fixed order.
    suspend fun collectVaultItems(vaultKeys: List<VaultKeyId>): List<SyncableModel> = coroutineScope {
        // Each async block inherits the caller's coroutine context. The eight reads run in
        // parallel only when that dispatcher has more than one thread; on a single-threaded
        // dispatcher they run one after another.
        val groupDbModelsList = async { selectGroupsByVaultKeys(vaultKeys) }
        val hostModelsList = async { selectHostsByVaultKeys(vaultKeys) }
        val snippetModelsList = async { selectSnippetsByVaultKeys(vaultKeys) }
        val snippetPackageModelsList = async { selectSnippetPackagesByVaultKeys(vaultKeys) }
        val rulesModelsList = async { selectRulesByVaultKeys(vaultKeys) }
        val identityModelList = async { selectIdentitiesByVaultKeys(vaultKeys) }
        val sshKeyModelsList = async { selectSshKeysByVaultKeys(vaultKeys) }
        val knownHostsModelsList = async { selectKnownHostsByVaultKeys(vaultKeys) }
         // Awaiting in this order sets the output as groups, hosts, snippets, snippet packages,
         // rules, identities, SSH keys, then known hosts. For example, 2 groups and 3 hosts with
         // nothing else give 5 items, with the groups first. If any read throws, coroutineScope
         // cancels the remaining tasks and rethrows the error.
         return@coroutineScope groupDbModelsList.await() + hostModelsList.await() +
                 snippetModelsList.await() + snippetPackageModelsList.await() +
                 rulesModelsList.await() + identityModelList.await() +
                 sshKeyModelsList.await() + knownHostsModelsList.await()
    }
}
