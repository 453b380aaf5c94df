/*
 * Exercises the terminal screen's tab bar against sessions connected to a loopback SSH server.
 * open allocates a session id, connects it and waits for a shell prompt. terminal builds a
 * TerminalActivity for an intent and records it so stop can destroy it. Tabs and buttons are found
 * through Compose semantics: by their texts, their click or long-click actions and their bounds.
 * Started activities are read from the shadow application's queue, which each test drains before
 * the tap it checks. stop waits until the process-wide registry is empty, so the next test starts
 * without sessions.
 */
package connections

import android.content.Intent
import android.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.di.ServiceLocator
import com.server.auditor.ssh.client.navigation.InAppMessage
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalCardItem
import schemes.SettingsStore
import org.robolectric.shadows.ShadowAlertDialog
import shared.clickSheet
import shared.clickable
import shared.waitForSheet
import shared.windowNodes
import app.di.RepositoryProvider
import app.keyboard.SessionConnectionListener
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import androidx.lifecycle.ViewModelProvider
import com.valmenex.terminal.sessions.common.base.TerminalSession
import com.valmenex.termius.libtermius.wrappers.SelectedConnectionTab
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import parameters.ConnectionParameters
import shared.await
import shared.awaitValue
import shared.click
import shared.nodes
import shared.texts
import shared.waitFor
import ssh.LoopbackSshServer

/** With two open sessions the terminal screen's tab bar shows two tabs; tapping the other one switches to its terminal. */
@RunWith(RobolectricTestRunner::class)
class TerminalTabBarTest {
    private val server = LoopbackSshServer()
    /**
     * Only TerminalActivity controllers go here; the MainActivity built in the SFTP test is
     * destroyed by that test itself.
     */
    private val started = mutableListOf<ActivityController<TerminalActivity>>()

    @After
    fun stop() {
        started.forEach { it.pause().stop().destroy() }
        SessionManager.getInstance().disconnectAllSessions()
        // The connected sessions leave the process-wide registry when their disconnects reach the main thread.
        await { SessionManager.getInstance().terminalSessionIds.isEmpty() }
        server.close()
    }

    /**
     * Returns the session id once the remote shell's prompt is on the emulator screen, so tabs and
     * titles exist before any screen is built.
     */
    private fun open(alias: String): Int {
        val manager = SessionManager.getInstance()
        val host = Host("127.0.0.1", alias,
            SshProperties(port = server.port, identity = Identity(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, null, false)))
        // The id is allocated before the connect, so the caller knows which session to wait for
        // and which id to put in intents.
        val id = manager.allocateNextTerminalSessionId(host)
        // The listener ignores every callback; readiness is judged from the screen text instead.
        manager.connectTerminalSession(host, ConnectionParameters("xterm", 80, 24, 800, 480, null), id,
            object : SessionConnectionListener {
                override fun onSessionConnectFailed(errorCode: Int) = Unit
                override fun onSessionConnected(terminalSession: TerminalSession?) = Unit
                override fun onSessionDisconnected(terminalSession: TerminalSession?) = Unit
            }, false)
        // trimEnd drops the blank tail of the screen. The text then ends in "$" or "#" once a
        // prompt is shown, and takeIf keeps the wait going until then.
        awaitValue { manager.getTerminalSession(id)?.takeIf { it.emulator.getScreenText().trimEnd().let { t -> t.endsWith("$") || t.endsWith("#") } } }
        return id
    }

    /**
     * Every built screen is recorded, so stop destroys it even when an assertion fails first.
     */
    private fun terminal(intent: Intent) = Robolectric.buildActivity(TerminalActivity::class.java, intent).setup().also { started += it }

    @Test
    fun tappingTheOtherTabShowsItsTerminal() {
        // Clears sessions left by an earlier test, so the tab bar holds only the two opened here.
        SessionManager.getInstance().disconnectAllSessions()
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey)))
        val first = open("first")
        val second = open("second")

        val app = RuntimeEnvironment.getApplication()
        val screen = terminal(Intent(app, TerminalActivity::class.java).putExtra(TerminalActivity.EXTRA_SESSION_ID, first)).get()
        val root = screen.window.decorView
        // Only nodes with a click action count as tabs, so a plain label carrying the same title
        // does not match.
        fun tab(title: String) = nodes(root).firstOrNull { title in texts(it) && it.config.contains(SemanticsActions.OnClick) }
        // Waits until both tabs are drawn and returns the "second" one, the tab that is not shown.
        val other = waitFor(root) { tab("second")?.takeIf { tab("first") != null } }

        // Drains the start intents queued during setup, so the next read is the one the tap
        // starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        click(root, other)
        val next = awaitValue { shadowOf(app).nextStartedActivity }
        // -1 is the default when the extra is missing, so the check also fails if the intent
        // carries no id.
        assertEquals(second, next.getIntExtra(TerminalActivity.EXTRA_SESSION_ID, -1))
        // Switching does not swap content in place: the current screen finishes while a new one is
        // started for the other session.
        assertTrue(screen.isFinishing)
        assertEquals(SelectedConnectionTab.ConnectionTabSelected(second),
            SessionManager.getInstance().terminalSessionHelper.selectedConnectionTab.value)
        // Building the started intent checks that the new screen accepts the second id and does
        // not finish itself.
        val shown = terminal(next).get()
        assertTrue(!shown.isFinishing)
    }

    /** The plus button's SFTP variant opens the home screen with its SFTP host picker. */
    @Test
    fun thePlusButtonsSftpVariantOpensTheSftpHostPicker() {
        SessionManager.getInstance().disconnectAllSessions()
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey)))
        val first = open("first")
        val app = RuntimeEnvironment.getApplication()
        val screen = terminal(Intent(app, TerminalActivity::class.java).putExtra(TerminalActivity.EXTRA_SESSION_ID, first)).get()
        val root = screen.window.decorView
        // The plus button: the tab bar's last clickable item without a text of its own.
        val plus = waitFor(root) {
            // Runs only once a "first" tab exists. The long-click filter leaves out the tabs, the
            // bounds filter keeps nodes above the first tab's bottom edge, and the leftmost-most
            // node wins.
            nodes(root).takeIf { all -> all.any { "first" in texts(it) } }
                ?.filter { SemanticsActions.OnClick in it.config && SemanticsActions.OnLongClick !in it.config && texts(it).isEmpty() }
                ?.filter { it.boundsInRoot.top < nodes(root).first { n -> "first" in texts(n) }.boundsInRoot.bottom }
                ?.maxByOrNull { it.boundsInRoot.left }
        }
        // Drains earlier start intents, so the one read after the sheet choice is the home screen
        // it opens.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // The plus button opens a sheet of new-connection variants rather than starting a screen
        // itself.
        clickSheet(plus)
        clickSheet(waitForSheet { clickable("New SFTP connection") })
        val next = awaitValue { shadowOf(app).nextStartedActivity }
        // The SFTP variant hands over to the home screen, with the picker request carried in the
        // intent.
        assertEquals(MainActivity::class.java.name, next.component?.className)

        // This MainActivity is not in started, so try/finally destroys it even when the wait
        // fails.
        val home = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        try {
            val model = ViewModelProvider(home.get())[HomeScreenViewModel::class.java]
            // takeIf keeps waiting while the flag is false, so the wait ends only once the view
            // model has taken the SFTP request from the intent.
            waitFor(home.get().window.decorView) { model.showStartNewConnectionSFTP.value.takeIf { it } }
        } finally {
            home.pause().stop().destroy()
        }
    }

    /**
     * A tab's Rename gives its session the typed title, in the tab bar and the Connections list
     * (both read the session helper's tabs); the shown session's Change theme applies the picked scheme.
     * The account's unread notifications show the bell, which opens them.
     */
    @Test
    fun aTabIsRenamedTheShownOneTakesAPickedSchemeAndTheBellShowsUnreadNotifications() {
        SessionManager.getInstance().disconnectAllSessions()
        // The notification center is process-wide; emptying it first keeps the bell hidden until
        // this test adds a message.
        ServiceLocator.notificationCenter.setMessages(emptyList())
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey)))
        val first = open("first")
        open("second")
        val app = RuntimeEnvironment.getApplication()
        val screen = terminal(Intent(app, TerminalActivity::class.java).putExtra(TerminalActivity.EXTRA_SESSION_ID, first)).get()
        val root = screen.window.decorView
        // Tabs are matched by their long-click action here, since Rename and Change theme sit in
        // the tab's long-press sheet.
        fun tab(title: String) = nodes(root).firstOrNull { title in texts(it) && it.config.contains(SemanticsActions.OnLongClick) }

        // The wait returns the "second" tab, so the rename below applies to the second session,
        // not the one shown.
        waitFor(root) { tab("second")?.takeIf { tab("first") != null } }.config[SemanticsActions.OnLongClick].action!!.invoke()
        clickSheet(waitForSheet { clickable("Rename") })
        // The rename field is the node, in any open window, that accepts SetText.
        val field = waitForSheet { windowNodes().firstOrNull { SemanticsActions.SetText in it.config } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("db-server"))
        clickSheet(waitForSheet { clickable("OK") })
        // The renamed tab must appear in the bar under its new title.
        waitFor(root) { tab("db-server") }
        // The helper's tab items are also what the Connections list reads, so the new title must
        // be there as well.
        assertTrue(SessionManager.getInstance().terminalSessionHelper.connectionTabBarItems.value.items
            .filterIsInstance<TerminalCardItem.ConnectionTabCardItem>().any { it.item.title == "db-server" })

        // "first" still names the shown session, since only the second was renamed.
        tab("first")!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        clickSheet(waitForSheet { clickable("Change theme") })
        val picker = awaitValue { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } as AlertDialog? }
        // The last stored scheme pairs with the last list row clicked below (index count - 1),
        // assuming the picker lists the schemes in store order.
        val scheme = SettingsStore.getInstance(app).getColorSchemes().last()
        picker.listView.performItemClick(null, picker.listView.adapter.count - 1, 0)
        // The active connection keeps the scheme by name, while the renderer holds the scheme
        // object itself, so both are checked.
        assertEquals(scheme.name, SessionManager.getInstance().getActiveConnection(first)!!.colorScheme)
        assertEquals(scheme, SessionManager.getInstance().getTerminalSession(first)!!.renderer.colorScheme)

        // Ids of the clickable nodes before any notification arrives; the bell is then the one
        // clickable node not in this set.
        val before = nodes(root).filter { SemanticsActions.OnClick in it.config }.map { it.id }.toSet()
        ServiceLocator.notificationCenter.showNotifications()
        // One message is set after showNotifications, so the bell has an unread message to show.
        ServiceLocator.notificationCenter.setMessages(
            listOf(InAppMessage(7, "info", "Maintenance tonight", "The service restarts at 23:00.", "2026-12-15", false, null, null, null)))
        val bell = waitFor(root) { nodes(root).firstOrNull { SemanticsActions.OnClick in it.config && it.id !in before } }
        // The notifications sheet must not be open before the bell is tapped.
        assertTrue(windowNodes().none { "Notifications" in texts(it) })
        clickSheet(bell)
        waitForSheet { windowNodes().firstOrNull { "Notifications" in texts(it) } }
        // Empties the process-wide notification center again, so later tests do not start with a
        // bell.
        ServiceLocator.notificationCenter.setMessages(emptyList())
    }
}
