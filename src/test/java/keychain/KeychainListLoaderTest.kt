/*
 * Builds KeychainItemsLoader from the repository singletons and runs it against one stored key and
 * two identities. An empty search of the personal vault must give four containers: a header, the
 * "Prod admin" identity, a header, and the key. A search for "deploy" must give only the key's
 * header and the key, and must echo the query back.
 */
package keychain

import app.assist.KeychainItemsLoader
import app.assist.SyncManager
import app.di.RepositoryProvider
import app.keychain.KeychainListItem
import app.vaults.filter.VaultFilter
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import app.keygen.SshKeyVaultItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.VaultRepository

/** Stored identities and keys come back as the keychain list, under headers, searched. */
@RunWith(RobolectricTestRunner::class)
class KeychainListLoaderTest {

    @Test
    fun storedIdentitiesAndKeysAreListedAndSearched() = runBlocking {
        val repos = RepositoryProvider.getInstance()
        repos.sshKeyDBAdapter.add(SshKeyDBModel("deploy key", "", "PRIVATE", "ssh-ed25519 AAA"))
        repos.identityDBAdapter.add(IdentityDBModel("root", "pw", "Prod admin", true))
        // This identity differs from "Prod admin" only in its fourth argument, and the expected
        // four rows leave no place for it.
        repos.identityDBAdapter.add(IdentityDBModel("ghost", "pw", "Hidden", false))
        val storage = TermiusStorage.getInstance()
        val loader = KeychainItemsLoader(
            SyncManager(repos.identityDBAdapter, repos.sshKeyDBAdapter), repos.sshKeyDBAdapter,
            repos.sshCertificateDBAdapter, repos.multiKeyDBAdapter, Dispatchers.IO,
            VaultFilter.COMPANION.createVaultFilter(), storage.insensitiveKeyValueRepository, storage,
            VaultRepository.getInstance(),
        )

        // Expected positions: 0 is a header, 1 is the identity, 2 is a header, 3 is the key.
        val all = loader.search("", false, false, VaultKeyId.personal()).containers
        assertEquals(4, all.size)
        assertEquals("Prod admin", (all[1].value as Identity).title)
        assertEquals("deploy key", (all[3].value as SshKeyVaultItem).label)
        // Header rows are the ones with a non-null header, at positions 0 and 2.
        assertEquals(listOf(true, false, true, false), all.map { it.header != null })

        val found = loader.search("deploy", false, false, VaultKeyId.personal())
        // Each container maps to its key label, or to null if it is not a key, so the header
        // becomes null.
        assertEquals(listOf<Any?>(null, "deploy key"), found.containers.map { (it.value as? SshKeyVaultItem)?.label })
        assertEquals("deploy", found.query)
    }
}
