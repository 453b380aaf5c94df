package keychain

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.MultiKeyDBModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The multi-keys the keychain lists are the stored ones it asks for, deleted ones left out. */
@RunWith(RobolectricTestRunner::class)
class MultiKeyListTest {

    @Test
    fun listsTheAskedForMultiKeysThatAreNotDeleted() {
        val adapter = RepositoryProvider.getInstance().multiKeyDBAdapter
        val work = adapter.add(MultiKeyDBModel("work", "deploy", null))
        adapter.add(MultiKeyDBModel("home", "me", null))
        val gone = adapter.add(MultiKeyDBModel("old", "root", null).apply { status = 2 })

        val items = adapter.getItemsForBaseAdapter("$work, $gone")
        assertEquals(listOf("work" to "deploy"), items.map { it.name to it.username })
        assertEquals(work, items.single().id)
        assertEquals(emptyList<Any>(), adapter.getItemsForBaseAdapter(""))
    }
}
