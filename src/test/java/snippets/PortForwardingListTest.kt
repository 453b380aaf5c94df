/*
 * Exercises PortForwardingRulesProvider against the shared rules adapter. Two rules are stored,
 * then searchRules is called once with an empty query and once with a single word. Each time the
 * test compares the displayed items' labels and the remembered query.
 */
package snippets

import app.assist.PortForwardingRulesProvider
import app.di.RepositoryProvider
import app.vaults.filter.VaultFilter
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.RuleDBModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.VaultRepository

/** Stored rules come back sorted by name, searched by label or rule type. */
@RunWith(RobolectricTestRunner::class)
class PortForwardingListTest {

    @Test
    fun rulesAreListedSortedAndSearched() = runBlocking {
        val adapter = RepositoryProvider.getInstance().pfRulesDBAdapter
        adapter.add(RuleDBModel(1, "Local Rule", "127.0.0.1", 8080, "web", 80, "web"))
        adapter.add(RuleDBModel(1, "Dynamic Rule", "127.0.0.1", 1080, "", 0, "Socks"))
        val provider = PortForwardingRulesProvider(
            adapter, Dispatchers.IO, VaultFilter.COMPANION.createVaultFilter(),
            TermiusStorage.getInstance().insensitiveKeyValueRepository, VaultRepository.getInstance(),
        )

        // With an empty query both rules are shown, with "Socks" ahead of "web".
        assertEquals(listOf("Socks", "web"), provider.searchRules("", emptyList()).displayed.map { it.item.label })
        val found = provider.searchRules("dynamic", emptyList())
        // Neither label contains "dynamic", so the match comes through the rule type "Dynamic
        // Rule", and it ignores case.
        assertEquals(listOf("Socks"), found.displayed.map { it.item.label })
        // lastUserSearch echoes the query exactly as it was passed in.
        assertEquals("dynamic", found.lastUserSearch)
    }
}
