package hosts

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import detection.OsTypeDetector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.OsType
import parsing.ShellOutputParser

/** Host OS detection (A11): from the SSH banner, from the exec probes, and the icon it gives. */
@RunWith(RobolectricTestRunner::class)
class OsDetectionTest {

    @Test
    fun bannerNamesTheDistribution() {
        assertEquals(OsType.Ubuntu, OsTypeDetector.detectOsType("SSH-2.0-OpenSSH_8.9p1 Ubuntu-3ubuntu0.6"))
        assertEquals(OsType.Debian, OsTypeDetector.detectOsType("SSH-2.0-OpenSSH_9.2p1 Debian-2+deb12u3"))
        assertEquals(OsType.RouterOS, OsTypeDetector.detectOsType("SSH-2.0-ROSSSH"))
        assertEquals(OsType.Unknown, OsTypeDetector.detectOsType("SSH-2.0-OpenSSH_9.6"))
    }

    @Test
    fun probeOutputGivesTheOs() {
        // What OsDetectExecCommand's script prints on a Linux host: uname, then the release files
        // echoed unquoted (one line).
        val raspbian = "Linux\n\"PRETTY_NAME=\"Raspbian GNU/Linux 11 (bullseye)\" NAME=\"Raspbian GNU/Linux\" " +
            "VERSION_ID=\"11\" ID=raspbian ID_LIKE=debian\"\n"
        assertEquals(OsType.Raspbian, ShellOutputParser.parseOsType(raspbian))
        assertEquals(OsType.Linux, ShellOutputParser.parseOsType("Linux\n\"ID=alpine\"\n"))
        assertEquals(OsType.MacOS, ShellOutputParser.parseOsType("Darwin\n"))
        assertEquals(OsType.RouterOS, ShellOutputParser.parseOsType("MikroTik\r\n"))
        assertEquals(OsType.Unknown, ShellOutputParser.parseOsType("bad command name uname"))
    }

    @Test
    fun detectedOsPicksTheHostIcon() {
        val type = HostIconUtil.toOsModelType(OsType.Raspbian)
        assertEquals(HostIconUtil.OsModelType.raspbian, type)
        assertEquals(R.drawable.ic_pi, HostIconUtil.getIcon(type).resId)
        assertEquals(HostIconUtil.DefaultIcon, HostIconUtil.getIcon(HostIconUtil.toOsModelType(OsType.Unknown)))
    }
}
