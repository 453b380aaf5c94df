/*
 * Checks the local SQLite database and its adapters through the process-wide RepositoryProvider.
 * Each test adds rows with one family's adapters and reads them back, either through those
 * adapters or through a DatabaseRepository field, whose lookups follow the ids that link rows
 * across tables. The second class checks host interactions kept in the Room database through
 * HostInteractionRepository, where a later row for the same host replaces the earlier one.
 */
package data

import app.database.repository.DatabaseRepository
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel
import com.server.auditor.ssh.client.database.patches.tables.AddSharingModeToHostFieldPatch
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The local database as the program opens it on start, family by family of its adapters. */
@RunWith(RobolectricTestRunner::class)
class LocalDataTest {

    private val provider = RepositoryProvider.getInstance()
    /**
     * Every test reads through this repository, built here with all other constructor arguments
     * null.
     */
    private val repository = DatabaseRepository(null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, 262143, null)

    @Test
    fun startCreatesSchemaThroughEveryPatch() {
        val db = SQLiteHelper.getInstance().readableDatabase
        // Equal versions mean that opening the database went through every upgrade step up to the
        // current one.
        assertEquals(SQLiteHelper.DATABASE_VERSION, db.version)
        // Each query only has to compile, which fails if a patched column is missing; the cursor
        // is closed at once.
        db.rawQuery("SELECT sharing_mode, credentials_mode, encrypted_with FROM hosts", null).close()
        db.rawQuery("SELECT biometric_key_id FROM identity", null).close()
        db.rawQuery("SELECT host_local_id, timestamp FROM last_connection_cache", null).close()
        db.rawQuery("SELECT label, encrypted_with FROM package", null).close()
    }

    @Test
    fun hostsWithConfigsAndIdentities() {
        val ssh = SshRemoteConfigDBModel().apply { port = 2222 }
        // The add returns the new row's local id, which is used to link the identity, the host and
        // the lookups.
        val sshId = provider.sshConfigDBAdapter.add(ssh)
        val telnetId = provider.telnetConfigDBAdapter.add(TelnetRemoteConfigDBModel().apply { port = 23 })
        val identityId = provider.identityDBAdapter.add(IdentityDBModel("root", "pw", "", false))
        // The SSH config reaches its identity only through this link row, which
        // getSshConfigIdentity reads below.
        provider.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(sshId, identityId))
        // One host links to the SSH config and one to the Telnet config, so each config lookup
        // finds a different address.
        provider.hostDBAdapter.add(HostDBModel("web", "10.0.0.1").apply { sshConfigId = sshId })
        provider.hostDBAdapter.add(HostDBModel("mail", "10.0.0.2").apply { telnetConfigId = telnetId })

        assertEquals(2, provider.hostsDBAdapter.itemListWhichNotDeleted.size)
        assertEquals("10.0.0.1", repository.getHostBySshConfigId(sshId).address)
        assertEquals("10.0.0.2", repository.getHostByTelnetConfigId(telnetId).address)
        assertEquals(2222, repository.getSshConfig(sshId).port)
        // Follows config to link row to identity, so "root" comes back only if both links were
        // stored.
        assertEquals("root", repository.getIdentity(repository.getSshConfigIdentity(sshId).identityId).username)

        // Applying the host sharing patch again meets "duplicate column": it is logged and passed over.
        AddSharingModeToHostFieldPatch().apply(SQLiteHelper.getInstance().writableDatabase, RuntimeEnvironment.getApplication())
        // The patch run must leave the rows intact: both hosts are still listed afterwards.
        assertEquals(2, provider.hostsDBAdapter.getItemList(null).size)
    }

    @Test
    fun groupsNest() {
        val top = provider.groupDBAdapter.add(GroupDBModel("prod"))
        // db and web get prod as their parent, so prod is the only top-level group.
        provider.groupDBAdapter.add(GroupDBModel("db").apply { parentGroupId = top })
        provider.groupDBAdapter.add(GroupDBModel("web").apply { parentGroupId = top })
        provider.hostDBAdapter.add(HostDBModel("pg", "10.0.1.1").apply { groupId = top })

        // The children come back in insertion order: db before web.
        assertEquals(listOf("db", "web"), repository.getChildGroups(top).map { (it as GroupDBModel).title })
        assertEquals(1, repository.getChildHosts(top).size)
        // A null group id asks for top-level groups, so only "prod" is listed and its two children
        // are left out.
        assertEquals(listOf("prod"), provider.groupDBAdapter.getItemsListByGroupId(null).map { it.title })
        // A null remote id finds nothing rather than matching the unsynced rows (id_on_server -1).
        assertNull(provider.groupDBAdapter.getItemByRemoteId(null))
    }

    @Test
    fun keysCertificatesAndIdentities() {
        val keyId = provider.sshKeyDBAdapter.add(SshKeyDBModel("laptop", "", "PRIVATE", "ssh-ed25519 AAA"))
        provider.sshKeyDBAdapter.add(SshKeyDBModel("ci", "", "PRIVATE2", "ssh-rsa BBB"))
        // Both certificates point at the laptop key; the ci key has none.
        provider.sshCertificateDBAdapter.add(SshCertificateDBModel("cert-1", keyId, false))
        provider.sshCertificateDBAdapter.add(SshCertificateDBModel("cert-2", keyId, true))
        provider.identityDBAdapter.add(IdentityDBModel("deploy", null, "Deploy", true).apply { sshKeyId = keyId })

        assertEquals("ssh-ed25519 AAA", repository.getSshKey(keyId).publicKey)
        // Both keys count, since neither is deleted.
        assertEquals(2, provider.sshKeyDBAdapter.itemsCountWhichNotDeleted)
        assertEquals(listOf("cert-1", "cert-2"), repository.getCertificatesBySshKeyId(keyId).map { (it as SshCertificateDBModel).material })
        // The deploy identity is the only one linked to the laptop key.
        assertEquals(1, repository.getIdentitiesBySshKeyId(keyId).size)
        // A missing key id is answered with null, without a query.
        assertNull(repository.getSshKey(null))
    }

    @Test
    fun snippetsAndPackages() {
        val packageId = provider.snippetPackageDBAdapter.add(SnippetPackageDBModel("ops"))
        provider.snippetDBAdapter.add(SnippetDBModel("uptime", "uptime").apply { this.packageId = packageId })
        // The third argument set to true is what the local-id check below expects to read as
        // close-after-run.
        provider.snippetDBAdapter.add(SnippetDBModel("df", "df -h", true).apply { this.packageId = packageId })
        provider.snippetDBAdapter.add(SnippetDBModel("top", "top"))

        // Only the two snippets given the package id are listed, so top is left out.
        assertEquals(listOf("uptime", "df -h"), repository.getSnippetsByPackageId(packageId).map { (it as SnippetDBModel).expression })
        // Local id 2 is expected to be df, the second snippet added, which was added with the flag
        // set.
        assertTrue(provider.snippetDBAdapter.getItemByLocalId(2).isCloseAfterRun)
        // The snippets were added without a vault key and are expected to sit in the personal
        // vault, so none is filtered out.
        val moved = DatabaseRepository.Companion.filterModelsNotInVault(provider.snippetDBAdapter.getItemList(null), VaultKeyId.personal())
        assertTrue(moved.isEmpty())
    }

    @Test
    fun portForwardingRules() {
        provider.pfRulesDBAdapter.add(RuleDBModel(1, "Local Rule", "127.0.0.1", 8080, "web", 80, "web"))
        provider.pfRulesDBAdapter.add(RuleDBModel(1, "Remote Rule", "", 9000, "db", 5432, "pg"))
        val rules = provider.pfRulesDBAdapter.itemListWhichNotDeleted
        // Rules come back in insertion order, so the local ports read 8080 then 9000.
        assertEquals(listOf(8080, 9000), rules.map { it.localPort })
        // rules[1] is the second rule, whose remote port is 5432.
        assertEquals(5432, provider.pfRulesDBAdapter.getItemByLocalId(rules[1].idInDatabase).remotePort)
        // Removing a rule that is not there removes nothing.
        assertEquals(0, provider.pfRulesDBAdapter.removeItemByLocalId(99))
    }

    @Test
    fun knownHosts() {
        provider.knownHostsDBAdapter.add(KnownHostsDBModel("a.example", "ssh-ed25519 AAA"))
        provider.knownHostsDBAdapter.add(KnownHostsDBModel("b.example", "ssh-rsa BBB"))
        // Hostnames come back in insertion order.
        assertEquals(listOf("a.example", "b.example"), provider.knownHostsDBAdapter.allItems.map { it.hostname })
        // The test expects a null argument to remove both added rows and report a count of 2.
        assertEquals(2, provider.knownHostsDBAdapter.remove(null))
        // After that removal, local id 1 finds no row.
        assertNull(provider.knownHostsDBAdapter.getItemByLocalId(1))
    }

    @Test
    fun tagsOfHosts() {
        val host = provider.hostDBAdapter.add(HostDBModel("web", "10.0.0.1"))
        val prod = provider.tagDBAdapter.add(TagDBModel("prod"))
        val eu = provider.tagDBAdapter.add(TagDBModel("eu"))
        provider.tagHostDBAdapter.add(TagHostDBModel(prod, host))
        provider.tagHostDBAdapter.add(TagHostDBModel(eu, host))
        // 77 is an id no tag row was added for.
        provider.tagHostDBAdapter.add(TagHostDBModel(77, host))
        // The link to the missing tag 77 is skipped.
        assertEquals(listOf("prod", "eu"), repository.getTagTitlesByHostId(host))
    }

    @Test
    fun chainHosts() {
        provider.chainHostsDBAdapter.add(ChainHostsDBModel(5, "3,7,9"))
        provider.chainHostsDBAdapter.add(ChainHostsDBModel(6, "17"))
        // The chain is found by its SSH config id, 6, and its host list comes back as stored.
        assertEquals("17", repository.getChainHostByConfigId(6L).chainigHosts)
        // Host 7 is in the first chain only, not in "17".
        assertEquals(listOf(5L), repository.getChainsForHostAndVault(7L, VaultKeyId.personal()).map { (it as ChainHostsDBModel).sshConfigId })
        // A null config id finds no chain.
        assertNull(repository.getChainHostByConfigId(null))
    }
}

/** Host interactions kept in the Room database, one per remote host. */
@RunWith(RobolectricTestRunner::class)
class HostInteractionsTest {

    @Test
    fun latestInteractionPerHostIsKept() = kotlinx.coroutines.runBlocking {
        val repository = storage.HostInteractionRepository(
            com.server.auditor.ssh.client.room.AppDatabase.getInstance(RuntimeEnvironment.getApplication()).hostInteractionDao())
        // Host 1 appears twice, and the third row is its later interaction.
        repository.insertHostInteractions(listOf(
            db.models.HostInteractionDbModel(1, "2026-01-01T10:00:00Z"),
            db.models.HostInteractionDbModel(2, "2026-01-02T10:00:00Z"),
            db.models.HostInteractionDbModel(1, "2026-01-03T10:00:00Z")))
        // The later interaction is the one kept for host 1.
        assertEquals("2026-01-03T10:00:00Z", (repository.findHostInteraction(1) as db.models.HostInteractionDbModel).lastInteractedAt)
        // Removing host 1 leaves host 2's row alone, as the last assertion checks.
        repository.removeHostInteraction(1)
        assertNull(repository.findHostInteraction(1))
        assertEquals(2L, (repository.findHostInteraction(2) as db.models.HostInteractionDbModel).remoteHostId)
    }
}
