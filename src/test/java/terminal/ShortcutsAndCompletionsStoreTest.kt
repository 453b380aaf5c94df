package terminal

import app.assist.CompletionListLoader
import app.di.RepositoryProvider
import app.shortcuts.ShortcutsDefaults
import com.server.auditor.ssh.client.database.models.CompletionDBModel
import com.server.auditor.ssh.client.database.models.ShortcutsTrainDBModel
import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.ShortcutGroup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The extra-keys groups and the completion commands kept in the local database. */
@RunWith(RobolectricTestRunner::class)
class ShortcutsAndCompletionsStoreTest {

    @Test
    fun shortcutGroupsAreStoredInRowsOfFourAndReadBackInSortOrder() {
        val adapter = RepositoryProvider.getInstance().shortcutsTrainDBAdapter
        // Ten keys: two full rows are stored, the last two keys are dropped.
        ShortcutsDefaults.saveShortcutGroups(listOf("Esc", "Tab", "Ctrl", "Alt", "←", "↑", "↓", "→", "|", "/"))
        val stored = adapter.getItemList(null)
        assertEquals(listOf(listOf("Esc", "Tab", "Ctrl", "Alt"), listOf("←", "↑", "↓", "→")), stored.map { it.keys.toList() })
        assertEquals(listOf(0.0, 100.0), stored.map { it.sortPosition })

        // Dragging the second group above the first, as the editor saves it.
        val moved = ShortcutGroup(stored[1]).apply { sortPosition = -100.0 }
        adapter.editByLocalId(moved.localId, ShortcutsTrainDBModel(moved))
        assertEquals(listOf("←", "Esc"), adapter.getItemList(null).map { it.keys[0] })
        assertEquals(-100.0, adapter.minOrder, 0.0)

        // Restoring the defaults replaces every stored group.
        ShortcutsDefaults.populateDefaults(false)
        assertEquals(4, adapter.getItemList(null).size)
        assertEquals("Ctrl+C", adapter.getItemList(null)[0].keys[0])
    }

    @Test
    fun completionsAreStoredAndLoadedBack() {
        val adapter = RepositoryProvider.getInstance().completionDBAdapter
        adapter.add(CompletionDBModel("git status"))
        adapter.add(CompletionDBModel("docker ps -a"))
        val loaded = runBlocking { CompletionListLoader(adapter).loadCompletions() }
        assertEquals(listOf("git status", "docker ps -a"), loaded.map { it.command })
    }
}
