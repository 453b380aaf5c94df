/*
 * Checks that the SFTP announcement sheet shows over a freshly opened SFTP page, can be stepped
 * through or closed, and is then no longer pending in the settings. Each test first clears the
 * stored flag through openPage, then opens the page against a loopback SSH server. It drives the
 * sheet with the shared window helpers, which settle every window and return the first non-null
 * find. The phone test also brings the guide back through the page's view model, and the tablet
 * test runs on a wide screen.
 */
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

/** The SFTP announcement shows over the first SFTP page opened (from the start, through the host picker); once closed it stays seen until asked for. */
@RunWith(RobolectricTestRunner::class)
class SftpAnnouncementTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, closed in stop.
     */
    private val server = LoopbackSshServer()
    /**
     * Set by openPage and read by stop and by the guide lookup; it stays null if a test fails
     * before the page opens, hence the null-checked calls in stop.
     */
    private var controller: ActivityController<com.server.auditor.ssh.client.navigation.MainActivity>? = null

    @After
    fun stop() {
        // The activity is taken down first, then every session the SessionManager holds is
        // disconnected, then the server closes.
        controller?.pause()?.stop()?.destroy()
        SessionManager.getInstance().disconnectAllSessions()
        server.close()
    }

    private fun openPage(): ComposeSftpContainerFragment {
        // A fresh install: the settings' singleton keeps what an earlier test wrote.
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit().remove("key_is_new_sftp_onboarding_shown").commit()
        // The helper returns a pair, destructured here into the activity controller, which is kept
        // for stop and the view model lookup, and the page.
        return openSftpPageFromStart(server).let { (main, page) -> controller = main; page }
    }

    /**
     * Exact match against one of a node's Text values, searched across every window, so sheets and
     * popups count too.
     */
    private fun shown(text: String) = windowNodes().any { text in texts(it) }

    /**
     * A new status object over the same singleton repository, so it reads what the sheet wrote.
     */
    private fun pending() = SftpOnboardingStatus(TermiusStorage.getInstance().insensitiveKeyValueRepository).isOnboardingPending

    @Test
    fun phonePagesLeadToDoneAndTheGuideBringsThemBack() {
        openPage()
        // takeIf turns false into null, which waitForSheet treats as not yet, so it keeps settling
        // for up to 30 s and fails if the title never shows.
        waitForSheet { shown("Files, side by side").takeIf { it } }
        // Each tap waits for a Next button anew, since the sheet shows a new page after each tap;
        // after three taps the last page with Done is shown.
        repeat(3) { clickSheet(waitForSheet { clickable("Next") }) }
        waitForSheet { shown("Find files").takeIf { it } }
        clickSheet(waitForSheet { clickable("Done") })
        // Waits until the last page's text has left every window, so the flag is read only after
        // the sheet is gone.
        waitForSheet { (!shown("Find files")).takeIf { it } }
        assertFalse(pending())

        // The page's "Show guide" option brings it back.
        findViewModel(controller!!.get().viewModelStore, ComposeSftpPageViewModel::class.java)!!.onActionClick("sftp_option_title_show_guide")
        waitForSheet { shown("Files, side by side").takeIf { it } }
    }

    /**
     * A 1000dp by 800dp screen, where the announcement is closed from a Close button rather than
     * paged through.
     */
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
