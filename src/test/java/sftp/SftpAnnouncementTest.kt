package sftp

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.RepositoryProvider
import app.keyboard.SessionConnectionListener
import app.sftp.SftpOnboardingStatus
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.ComposeSftpPageViewModel
import com.valmenex.terminal.sessions.common.base.TerminalSession
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import sftp.presentation.ComposeSftpContainerFragment
import shared.await
import shared.clickSheet
import shared.clickable
import shared.texts
import shared.waitForSheet
import shared.windowNodes
import ssh.LoopbackSshServer

/** C4: the SFTP announcement shows over the first SFTP page opened; once closed it stays seen until asked for. */
@RunWith(RobolectricTestRunner::class)
class SftpAnnouncementTest {
    private val server = LoopbackSshServer()
    private var controller: ActivityController<FragmentActivity>? = null

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        SessionManager.getInstance().disconnectAllSessions()
        server.close()
    }

    private fun openPage(): ComposeSftpContainerFragment {
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey))
        )
        var connected = false
        SessionManager.getInstance().connectSftpSession(
            Host("127.0.0.1", "loopback", SshProperties(port = server.port, identity = Identity(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, null, false))),
            object : SessionConnectionListener {
                override fun onSessionConnectFailed(errorCode: Int) = Unit
                override fun onSessionConnected(terminalSession: TerminalSession?) { connected = true }
                override fun onSessionDisconnected(terminalSession: TerminalSession?) = Unit
            })
        assertTrue(await { connected })
        val sessionId = SessionManager.getInstance().sftpSessionHelper.sftpSessionIds.single()
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        return ComposeSftpContainerFragment().apply { arguments = bundleOf("session_id_key" to sessionId) }
            .also { controller!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    private fun shown(text: String) = windowNodes().any { text in texts(it) }

    private fun pending() = SftpOnboardingStatus(TermiusStorage.getInstance().insensitiveKeyValueRepository).isOnboardingPending

    @Test
    fun phonePagesLeadToDoneAndTheGuideBringsThemBack() {
        val fragment = openPage()
        waitForSheet { shown("Files, side by side").takeIf { it } }
        repeat(3) { clickSheet(waitForSheet { clickable("Next") }) }
        waitForSheet { shown("Find files").takeIf { it } }
        clickSheet(waitForSheet { clickable("Done") })
        waitForSheet { (!shown("Find files")).takeIf { it } }
        assertFalse(pending())

        // The page's "Show guide" option brings it back.
        ViewModelProvider(fragment)[ComposeSftpPageViewModel::class.java].onActionClick("sftp_option_title_show_guide")
        waitForSheet { shown("Files, side by side").takeIf { it } }
    }

    @Config(qualifiers = "w1000dp-h800dp")
    @Test
    fun tabletCardClosesFromItsCloseButton() {
        openPage()
        waitForSheet { shown("Files, side by side").takeIf { it } }
        clickSheet(waitForSheet { clickable("Close") })
        waitForSheet { (!shown("Files, side by side")).takeIf { it } }
        assertFalse(pending())
    }
}
