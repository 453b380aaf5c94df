/*
 * Builds SnippetListLoader on the shared adapters and asks buildScreenState for two lists: the top
 * level, with package id -1, and one package. The returned containers mix header, package and
 * snippet entries. Each assertion picks out one kind with mapNotNull on its field.
 */
package snippets

import app.assist.SnippetListLoader
import app.di.RepositoryProvider
import app.vaults.filter.VaultFilter
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.VaultRepository

/** The snippets list shows packages (with counts) and loose snippets; a package shows its own. */
@RunWith(RobolectricTestRunner::class)
class SnippetListLoaderTest {

    @Test
    fun topLevelListsPackagesAndLooseSnippetsAndAPackageItsSnippets() = runBlocking {
        val repos = RepositoryProvider.getInstance()
        // add returns the new package's id. It is used both as the snippet's packageId and as the
        // package opened below.
        val pack = repos.snippetPackageDBAdapter.add(SnippetPackageDBModel("Deploy"))
        repos.snippetDBAdapter.add(SnippetDBModel("restart", "systemctl restart app").apply { packageId = pack })
        repos.snippetDBAdapter.add(SnippetDBModel("uptime", "uptime"))
        val loader = SnippetListLoader(
            repos.snippetDBAdapter, repos.snippetPackageDBAdapter, Dispatchers.IO,
            VaultFilter.COMPANION.createVaultFilter(), TermiusStorage.getInstance().insensitiveKeyValueRepository,
            vaultsRepository = VaultRepository.getInstance(),
        )

        // -1 asks for the top level, with an empty search, false, and null for the remaining
        // parameters.
        val top = loader.buildScreenState(-1L, "", false, null).containers
        assertEquals(listOf("Deploy"), top.mapNotNull { it.packageItem?.label })
        // Deploy counts its one snippet, restart, and restart does not appear among the loose
        // snippets.
        assertEquals(1, top.mapNotNull { it.packageItem }.single().snippetsCount)
        assertEquals(listOf("uptime"), top.mapNotNull { it.snippet?.title })
        // Two header entries are expected besides the one package and the one loose snippet.
        assertEquals(2, top.count { it.header != null })
        // Any one word of the search matches.
        assertEquals(listOf("uptime"), loader.buildScreenState(-1L, "nothing uptime", false, null).containers.mapNotNull { it.snippet?.title })

        // Passing the package id lists only that package's snippet; the loose uptime snippet is
        // left out.
        val inside = loader.buildScreenState(pack, "", false, null)
        assertEquals(listOf("restart"), inside.containers.mapNotNull { it.snippet?.title })
        // Inside the package the state reports canUseVaultKey as true.
        assertEquals(true, inside.canUseVaultKey)
    }
}
