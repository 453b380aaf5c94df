/*
 * Unit checks, with no connection, of two inputs that an SSH session's options depend on. The
 * first is the OpenSSH version parsed out of a server banner string; the second is the keep-alive
 * interval and want-reply flag read from shared preferences.
 */
package terminal

import android.content.Context
import app.helpers.OpenSshVersionParser
import com.server.auditor.ssh.client.interactors.VersionChecker
import keepalive.KeepAliveSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rules an SSH session's options rest on: the server's OpenSSH version and the keep-alive settings. */
@RunWith(RobolectricTestRunner::class)
class SshSessionRulesTest {

    @Test
    fun openSshVersionIsReadFromTheServerBanner() {
        val parser = OpenSshVersionParser.companion
        assertEquals(8.9, parser.parseOpenSshVersion("OpenSSH_8.9p1 Ubuntu-3ubuntu0.6")!!, 0.0)
        assertEquals(8.1, parser.parseOpenSshVersion("OpenSSH_for_Windows_8.1")!!, 0.0)
        // A banner that does not start with the OpenSSH_ form yields null rather than a version.
        assertNull(parser.parseOpenSshVersion("dropbear_2022.83"))
        // FIDO2 keys need OpenSSH 8.2 or later on the server.
        assertFalse(VersionChecker.isSupported(8.1))
        assertTrue(VersionChecker.isSupported(8.2))
    }

    @Test
    fun keepAliveTurnedOffSendsNoPackets() {
        // A separate private preferences file keeps this test's keep-alive values apart from the
        // app's own settings.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test_settings", Context.MODE_PRIVATE)
        prefs.edit().putInt(KeepAliveSettings.KEEP_ALIVE_INTERVAL_KEY, 30).apply()
        val settings = KeepAliveSettings(prefs)
        assertEquals(30, settings.getInterval())
        assertEquals(1, settings.getWantReply())
        // Turning keep-alive off makes both getters return 0, even though the stored interval is
        // still 30.
        settings.isKeepAliveEnabled = false
        assertEquals(0, settings.getInterval())
        assertEquals(0, settings.getWantReply())
    }
}
