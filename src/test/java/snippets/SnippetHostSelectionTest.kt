/*
 * Pairs SnippetHostSelectionStore, which writes a snippet's chosen host ids to the key-value
 * preferences, with SelectedHostsStore. SelectedHostsStore reads those ids back filtered against
 * the host table. Both share one preferences instance, so a save is visible to the loader. A
 * second test reads a snippet's close-after-run flag through SnippetCloseFlagReader.
 */
package snippets

import app.di.RepositoryProvider
import app.selection2.SelectedHostsStore
import app.selection2.SnippetCloseFlagReader
import app.selection2.SnippetHostSelectionStore
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hosts chosen for a snippet run are remembered per snippet, as the run screen builds its stores. */
@RunWith(RobolectricTestRunner::class)
class SnippetHostSelectionTest {

    private val provider = RepositoryProvider.getInstance()
    private val preferences = TermiusStorage.getInstance().insensitiveKeyValueRepository
    private val saver = SnippetHostSelectionStore(preferences)
    private val loader = SelectedHostsStore(preferences, provider.hostDBAdapter, Dispatchers.IO)

    @Test
    fun lastChoiceIsRememberedPerSnippetWithoutDeletedHosts() = runBlocking {
        val web = provider.hostDBAdapter.add(HostDBModel("web", "10.0.0.1"))
        val gone = provider.hostDBAdapter.add(HostDBModel("old", "10.0.0.2").apply { status = 2 })

        // Saved under snippet id 7: a live host, the status-2 host, and id 999, which no stored
        // host has.
        saver.saveHostIds(7L, setOf(web, gone, 999L))

        // Only the live host survives loading; the status-2 row and the unknown 999 are dropped.
        // Snippet 8 had nothing saved and yields an empty set, not null.
        assertEquals(setOf(web), loader.loadPreviouslySelectedHostIds(7L))
        assertEquals(emptySet<Long>(), loader.loadPreviouslySelectedHostIds(8L))
    }

    @Test
    fun closeAfterRunFollowsTheSnippetAndDefaultsToTrue() = runBlocking {
        val reader = SnippetCloseFlagReader(provider.snippetDBAdapter, Dispatchers.IO)
        // This snippet is created with false as its third argument, and the reader is expected to
        // return false for it.
        val keepOpen = provider.snippetDBAdapter.add(SnippetDBModel("top", "top -b -n1", false))

        assertFalse(reader.readCloseAfterRunDefault(keepOpen))
        // 12345 matches no stored snippet, and the reader falls back to true.
        assertTrue(reader.readCloseAfterRunDefault(12345L))
    }
}
