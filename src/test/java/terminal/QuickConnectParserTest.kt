package terminal

import app.beltetec.QuickConnectParser
import com.server.auditor.ssh.client.models.connections.ConnectionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The quick-connect field's text becomes a connection the way the new-connection sheet reads it. */
@RunWith(RobolectricTestRunner::class)
class QuickConnectParserTest {
    private val parser = QuickConnectParser()

    @Test
    fun sshSchemeGivesUserHostAndPort() {
        val result = parser.parse("ssh root@example.org:2222")
        assertTrue(result.isValid())
        val connection = result.connection!!
        assertEquals("example.org", connection.host)
        assertEquals(ConnectionType.ssh, connection.type)
        assertEquals(2222, connection.safeSshProperties.port)
        assertEquals("root", connection.safeSshProperties.identity?.username)
    }

    @Test
    fun bareHostGetsSshAndTelnetWithDefaultPorts() {
        val connection = parser.parse("user@10.0.0.5").connection!!
        assertEquals(ConnectionType.both_ssh_telnet, connection.type)
        assertEquals(22, connection.safeSshProperties.port)
    }

    /** The sheet's own form, "user@host -p port": the typed port stands for either type. */
    @Test
    fun bareHostWithTypedPortKeepsItForBothTypes() {
        val connection = parser.parse("user@10.0.0.5 -p 2200").connection!!
        assertEquals(ConnectionType.both_ssh_telnet, connection.type)
        assertEquals(2200 to 2200, connection.safeSshProperties.port to connection.safeTelnetProperties.port)
    }

    /** Only the first space ends the scheme word, so a "-p" port after the host is kept. */
    @Test
    fun sshSchemeWithDashPKeepsThePort() {
        val connection = parser.parse("ssh root@example.org -p 2222").connection!!
        assertEquals(ConnectionType.ssh, connection.type)
        assertEquals(2222, connection.safeSshProperties.port)
    }

    @Test
    fun telnetCommandLineWithLoginAndPort() {
        val connection = parser.parse("telnet -l admin router.lan 2323").connection!!
        assertEquals("router.lan", connection.host)
        assertEquals(ConnectionType.telnet, connection.type)
    }

    /** A login name with a character that URIs escape comes through as typed. */
    @Test
    fun telnetCommandLineKeepsALoginWithAnAtSign() {
        val connection = parser.parse("telnet -l admin@corp router.lan").connection!!
        assertEquals("admin@corp", connection.safeTelnetProperties.identity?.username)
    }

    @Test
    fun blankInputIsInvalidWithoutMessage() {
        val blank = parser.parse("   ")
        assertFalse(blank.isValid())
        assertNull(blank.error)
    }
}
