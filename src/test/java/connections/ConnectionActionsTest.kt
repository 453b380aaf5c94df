/*
 * Drives the Connections tab's actions in Robolectric against a loopback SSH server. One test
 * opens an SFTP session through the session manager and duplicates it via the home view model. One
 * taps the serial shortcut and expects the onboarding screen to start, and one picks the SFTP
 * new-connection variant and expects a dialog. Every activity built by main is kept so stop can
 * destroy it. Sessions are then disconnected and the server closed, since the session manager is
 * process-wide and outlives a test.
 */
package connections

import com.server.auditor.ssh.client.onboarding.OnboardingActivity
import org.robolectric.Shadows.shadowOf
import shared.awaitValue
import shared.click
import shared.clickable
import shared.waitFor
import org.junit.Assert.assertEquals
import androidx.lifecycle.ViewModelProvider
import app.di.RepositoryProvider
import app.keyboard.SessionConnectionListener
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import com.valmenex.terminal.sessions.common.base.TerminalSession
import com.valmenex.termius.libtermius.wrappers.SelectedConnectionTab
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import shared.await
import ssh.LoopbackSshServer

/** B: the Connections tab's SFTP actions: duplicating an SFTP session, and the new-connection SFTP request; its serial shortcut without Pro. */
@RunWith(RobolectricTestRunner::class)
class ConnectionActionsTest {
    private val server = LoopbackSshServer()
    /**
     * Filled by main; stop walks it, so an activity that was never built here is never torn down.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun stop() {
        started.forEach { it.pause().stop().destroy() }
        SessionManager.getInstance().disconnectAllSessions()
        server.close()
    }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()

    /** Duplicating an open SFTP session (its cell's duplicate action) opens a second SFTP session and selects its tab. */
    @Test
    fun duplicatingAnSftpSessionOpensAnotherAndSelectsIt() {
        // Clears sessions an earlier test may have left open, so that single() below sees only
        // this test's SFTP session.
        SessionManager.getInstance().disconnectAllSessions()
        // The key is stored under the "[host]:port" form with the server's own host key, so the
        // connect finds the server already known.
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey)))
        // Set by the listener on connect; await polls it until it turns true.
        var connected = false
        SessionManager.getInstance().connectSftpSession(
            Host("127.0.0.1", "loopback", SshProperties(port = server.port, identity = Identity(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, null, false))),
            object : SessionConnectionListener {
                override fun onSessionConnectFailed(errorCode: Int) = Unit
                override fun onSessionConnected(terminalSession: TerminalSession?) { connected = true }
                override fun onSessionDisconnected(terminalSession: TerminalSession?) = Unit
            })
        assertTrue(await { connected })
        val helper = SessionManager.getInstance().sftpSessionHelper
        // single() throws unless exactly one SFTP session is open, which the disconnect above
        // makes the expected case.
        val first = helper.sftpSessionIds.single()

        val activity = main()
        // The duplicate is asked of the activity's HomeScreenViewModel directly, as the cell's
        // duplicate action would.
        ViewModelProvider(activity)[HomeScreenViewModel::class.java].onDuplicateFromConnectionsScreen(TypedSessionId.Sftp(first))
        assertTrue(await { helper.sftpSessionIds.size == 2 })
        // The new session is the only id that differs from the first, once the size check has seen
        // two.
        val second = helper.sftpSessionIds.single { it != first }
        assertTrue(await { SessionManager.getInstance().terminalSessionHelper.selectedConnectionTab.value == SelectedConnectionTab.ConnectionTabSelected(second) })
    }

    /** Without Pro the Connections tab's serial shortcut (its Pro badge) offers the upgrade. */
    @Test
    fun serialShortcutOffersTheUpgradeWithoutPro() {
        val activity = main()
        val root = activity.window.decorView
        click(root, waitFor(root) { clickable("Connections", root) })
        // Drains every start intent queued while the activity was set up, so the read below sees
        // only the one the tap causes.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        click(root, waitFor(root) { clickable("Serial connection", root) })
        // awaitValue waits until the queue yields a non-null intent, which is the screen the
        // shortcut started.
        val started = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(OnboardingActivity::class.java.name, started.component?.className)
    }

    /** The new-connection actions' SFTP variant (the Connections tab's "Connect via SFTP") opens the SFTP host picker. */
    @Test
    fun connectViaSftpOpensTheSftpHostPicker() {
        val activity = main()
        // No dialog is showing beforehand, so a showing dialog afterwards can only come from the
        // call below.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        ViewModelProvider(activity)[HomeScreenViewModel::class.java].onNewConnectionVariantSelected("sftp")
        assertTrue(await { ShadowDialog.getLatestDialog()?.isShowing == true })
    }
}
