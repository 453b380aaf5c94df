package snippets

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.di.RepositoryProvider
import app.ui.snippets.TerminalHistoryFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalHistoryScreenViewModel
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.awaitMain

/** B10: the terminal's command history lists each typed command once; a tap runs it, a selection is saved as snippets. */
@RunWith(RobolectricTestRunner::class)
class TerminalHistoryTest {

    @Test
    fun historyListsCommandsRunsTappedOneAndSavesSelectedAsSnippet() {
        val model = TerminalHistoryScreenViewModel()
        model.commands.addAll(listOf("ls -la", "uptime", "ls -la"))
        TerminalHistoryScreenViewModel.register(model)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TerminalHistoryFragment()).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        fun rows(): List<TextView> =
            views(activity.findViewById<View>(R.id.listView)!!).filterIsInstance<TextView>().filter { it.id == R.id.command_title }
        awaitMain { rows().size >= 2 }
        assertEquals(setOf("ls -la", "uptime"), rows().map { it.text.toString() }.toSet())
        assertEquals(2, rows().size)

        (rows().first { it.text.toString() == "uptime" }.parent as View).performClick()
        val event = runBlocking { withTimeout(5_000) { model.fragmentActions.first() } }
        assertEquals(TerminalHistoryScreenViewModel.Event.Execute("uptime"), event)

        (rows().first { it.text.toString() == "ls -la" }.parent as View).performLongClick()
        model.sendComposeAction(TerminalHistoryScreenViewModel.ComposeAction.Save(R.id.save))
        looper.idle()
        val saved = RepositoryProvider.getInstance().snippetDBAdapter.allSnippetItems
        assertEquals(listOf("ls" to "ls -la"), saved.map { it.title to it.script })
        controller.pause().stop().destroy()
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
