package snippets

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.di.RepositoryProvider
import app.ui.snippets.SnippetsFragment
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import shared.boundRow
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.awaitMain

/** E8: tapping a snippet in the terminal's snippet list hands its script to the terminal. */
@RunWith(RobolectricTestRunner::class)
class TerminalSnippetsListTest {

    @Test
    fun tappedSnippetSendsItsScriptToTheTerminal() {
        RepositoryProvider.getInstance().snippetDBAdapter.add(SnippetDBModel("disk", "df -h"))
        val model = SnippetsScreenViewModel()
        SnippetsScreenViewModel.setInstance(model)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SnippetsFragment()).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        fun row(): View? = views(controller.get().window.decorView).firstOrNull { it is TextView && it.text.toString() == "disk" }
        awaitMain { row()?.let(::boundRow) != null }
        generateSequence(row()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val event = runBlocking { withTimeout(5_000) { model.terminalEvents.first() } }
        assertEquals(SnippetsScreenViewModel.Event.Close("df -h"), event)
        controller.pause().stop().destroy()
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
