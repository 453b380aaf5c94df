/*
 * Tests OS detection at three levels: OsTypeDetector reads the SSH version banner,
 * ShellOutputParser reads the probe command's output, and HostIconUtil maps the result to an icon.
 * The last test runs the whole path against LoopbackSshServer. A stored host is connected through
 * MainActivity's connect-host intent, and the test polls until the host row's osName and some
 * terminal session's history reflect the server's canned replies. Its finally block disconnects
 * all sessions and waits for them to end before closing the server and the activity.
 */
package hosts

import android.content.Intent
import app.di.RepositoryProvider
import app.groups.HostManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.valmenex.termius.libtermius.wrappers.SessionManager
import detection.OsTypeDetector
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import os.OsType
import parsing.ShellOutputParser
import shared.await
import ssh.LoopbackSshServer

/** Host OS detection: from the SSH banner, from the exec probes, and the icon it gives. */
@RunWith(RobolectricTestRunner::class)
class OsDetectionTest {

    @Test
    fun bannerNamesTheDistribution() {
        // The distribution comes from the comment after the OpenSSH version, e.g.
        // "Ubuntu-3ubuntu0.6".
        assertEquals(OsType.Ubuntu, OsTypeDetector.detectOsType("SSH-2.0-OpenSSH_8.9p1 Ubuntu-3ubuntu0.6"))
        assertEquals(OsType.Debian, OsTypeDetector.detectOsType("SSH-2.0-OpenSSH_9.2p1 Debian-2+deb12u3"))
        assertEquals(OsType.RouterOS, OsTypeDetector.detectOsType("SSH-2.0-ROSSSH"))
        // A bare OpenSSH version with no comment names no OS and gives Unknown.
        assertEquals(OsType.Unknown, OsTypeDetector.detectOsType("SSH-2.0-OpenSSH_9.6"))
    }

    @Test
    fun probeOutputGivesTheOs() {
        // What OsDetectExecCommand's script prints on a Linux host: uname, then the release files
        // echoed unquoted (one line).
        val raspbian = "Linux\n\"PRETTY_NAME=\"Raspbian GNU/Linux 11 (bullseye)\" NAME=\"Raspbian GNU/Linux\" " +
            "VERSION_ID=\"11\" ID=raspbian ID_LIKE=debian\"\n"
        // ID=raspbian decides the result even though ID_LIKE=debian is also present.
        assertEquals(OsType.Raspbian, ShellOutputParser.parseOsType(raspbian))
        // A Linux uname with an ID that has no type of its own falls back to generic Linux.
        assertEquals(OsType.Linux, ShellOutputParser.parseOsType("Linux\n\"ID=alpine\"\n"))
        assertEquals(OsType.MacOS, ShellOutputParser.parseOsType("Darwin\n"))
        // The trailing \r\n does not stop the match.
        assertEquals(OsType.RouterOS, ShellOutputParser.parseOsType("MikroTik\r\n"))
        // Output that is an error message rather than uname output gives Unknown.
        assertEquals(OsType.Unknown, ShellOutputParser.parseOsType("bad command name uname"))
    }

    @Test
    fun detectedOsPicksTheHostIcon() {
        // Two steps: OsType to OsModelType, then OsModelType to an icon.
        val type = HostIconUtil.toOsModelType(OsType.Raspbian)
        assertEquals(HostIconUtil.OsModelType.raspbian, type)
        assertEquals(R.drawable.ic_pi, HostIconUtil.getIcon(type).resId)
        // Unknown ends at the default icon rather than failing.
        assertEquals(HostIconUtil.DefaultIcon, HostIconUtil.getIcon(HostIconUtil.toOsModelType(OsType.Unknown)))
    }

    /** A host connected from its launcher shortcut: its row takes the OS the server's uname and
     * release files name, and the terminal's history holds the server's shell history. */
    @Test
    fun connectedHostTakesTheOsTheServerNames() {
        val server = LoopbackSshServer()
        // Canned replies for the uname probe here, then the shell query and the history read;
        // ID=ubuntu is what the osName check below expects.
        server.answer("uname", "Linux\n\"NAME=\"Ubuntu\" VERSION_ID=\"22.04\" ID=ubuntu ID_LIKE=debian\"\n")
        server.answer("echo \$SHELL", "/bin/bash\n")
        server.answer("cat .bash_history", "uptime\ndf -h\n")
        RepositoryProvider.getInstance().knownHostsDBAdapter.add(
            KnownHostsDBModel("[127.0.0.1]:${server.port}", PublicKeyEntry.toString(server.hostKey))
        )
        // Password identity using the loopback server's own user and password.
        val host = Host("127.0.0.1", "loopback", SshProperties(server.port, identity = Identity(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, null, false)))
        // The id addHost returns, made a Long, becomes the shortcut's connection id.
        val id = HostManager(null).addHost(host, ChainingHost(), emptyList(), Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT).toLong()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction("android.intent.action.CONNECT_HOST").putExtra("shortcut_connection_id", id)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        try {
            val hosts = RepositoryProvider.getInstance().getHostsDBAdapter()
            // The row's osName must equal the enum name of the ubuntu model type.
            assertTrue(await { hosts.getItemByLocalId(id)?.osName == HostIconUtil.OsModelType.ubuntu.name })
            val sessions = SessionManager.getInstance()
            // Any one session will do; "uptime" comes from the canned .bash_history reply.
            assertTrue(await { sessions.terminalSessionIds.any { sessions.getTerminalSession(it)?.getHistoryCommands()?.contains("uptime") == true } })
        } finally {
            SessionManager.getInstance().disconnectAllSessions()
            // Waits for every session to end before the server is closed; the result of await is
            // not checked.
            await { SessionManager.getInstance().terminalSessionIds.isEmpty() }
            server.close()
            main.pause().stop().destroy()
        }
    }
}
