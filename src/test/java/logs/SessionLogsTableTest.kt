/*
 * Renders SessionLogsScreenContent with one table row in a Robolectric ComponentActivity and
 * checks that the date header, host and time appear. composeRoot finds the Compose root in the
 * activity's view tree, and texts gathers every Text value from its unmerged semantics tree into a
 * flat list.
 */
package logs

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.hosticon.HostIcon
import app.vault.settings.AccountDataState
import app.vault.settings.LogsSettingAvailability
import app.vault.settings.SessionLogHeader
import app.vault.settings.SessionLogItem
import app.vault.settings.SessionLogsTableData
import com.server.auditor.ssh.client.fragments.history.ConnectionStatus
import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceType
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sessionlogs.presentation.SessionLogsScreenContent

/** The session logs table shows each stored log under its date, with its host, time and user. */
@RunWith(RobolectricTestRunner::class)
class SessionLogsTableTest {

    /**
     * Depth-first, each node's own Text entries come first, then its children's. Nodes without
     * text add nothing, and the unmerged tree keeps texts that merging would fold into parents.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { texts(it) }

    /**
     * Searches the view hierarchy depth-first and returns the first view that is a
     * ViewRootForTest. It returns null if none is found, which the caller's !! turns into a
     * failure.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun storedLogsAreListedUnderTheirDate() {
        // Of the row's positional values, only the host "db.example.lan" and the time "14:05" are
        // asserted.
        val log = SessionLogItem(
            AccountDataState.NoAccountData.INSTANCE, HostIcon.FedoraIcon.INSTANCE, "db.example.lan", "ssh",
            ConnectionStatus.success, "14:05", "3m", HistoryDeviceType.DESKTOP, "Workstation", "Berlin", "127.0.0.1",
        )
        // There is one date header, "Today", holding the single row, and three columns, so the
        // time, user and host cells can be shown.
        val table = SessionLogsTableData(
            listOf(SessionLogsColumn.Time(), SessionLogsColumn.User(), SessionLogsColumn.Host()),
            mapOf(SessionLogHeader("Today") to listOf(log)),
        )
        // setup() takes the activity through create, start and resume, so the content set next
        // gets a window to attach to.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Only the table matters to the asserts. The other arguments are fixed flags, a null,
            // the Common availability and empty callbacks.
            SessionLogsScreenContent(
                false, false, {}, null, table, LogsSettingAvailability.Common.INSTANCE,
                {}, {}, {}, {}, {},
            )
        }
        // Idling the main looper lets composition run before the semantics tree is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val shown = texts(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // The message carries the full list of shown texts, so a failure shows what was rendered
        // instead.
        assertTrue(shown.toString(), "Today" in shown)
        assertTrue(shown.toString(), "db.example.lan" in shown)
        assertTrue(shown.toString(), "14:05" in shown)
    }
}
