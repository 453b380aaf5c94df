/*
 * Starts the main activity and checks that the snippet provider it initialises lists each stored
 * snippet's command and title. Each is offered whole and also from every later word onward.
 */
package terminal

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import da.LibraryInitializer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import shared.awaitMain

/** The app's start gives the terminal's autocomplete the snippets, whole and from each later word. */
@RunWith(RobolectricTestRunner::class)
class SnippetCompletionsTest {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        // The null checks skip teardown when the test failed before the controller was assigned.
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun snippetsAreOfferedAsCompletions() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The provider is not ready right after setup, so the test waits on the main looper until
        // it exists before adding the snippet.
        assertTrue(awaitMain { LibraryInitializer.getInstance().snippetProvider != null })
        RepositoryProvider.getInstance().snippetDBAdapter.add(SnippetDBModel("Disk usage", "sudo df -h"))
        val texts = LibraryInitializer.getInstance().snippetProvider!!.getItems().map { it.toString() }
        // The whole list is the failure message, so a miss shows everything that was offered. For
        // "sudo df -h" the later-word suffixes are "df -h" and "-h".
        assertTrue(texts.toString(), texts.containsAll(listOf("sudo df -h", "df -h", "-h", "Disk usage", "usage")))
    }
}
