/*
 * Feeds NsdSearchResult values to NsdConnectionFactory and checks the connection each one becomes.
 * The service type picks the connection type, while the name, address and port carry over. The
 * cases are an SSH service on a non-default port, a Telnet service with an empty name, and an
 * unrecognised service type with no address.
 */
package hosts

import app.sessions.NsdConnectionFactory
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult
import com.server.auditor.ssh.client.utils.analytics.Avo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A service found on the local network becomes a quick connection of its protocol. */
@RunWith(RobolectricTestRunner::class)
class NsdDiscoveryTest {

    private val factory = NsdConnectionFactory()

    @Test
    fun sshServiceBecomesSshConnection() {
        val connection = factory.toActiveConnection(NsdSearchResult("ssh", "nas", "192.168.1.20", 2222))
        assertEquals(ConnectionType.ssh, connection.type)
        // The advertised 2222 reaches the SSH properties as it is, not the SSH default of 22.
        assertEquals(2222, connection.safeSshProperties.port)
        assertEquals("nas", connection.alias)
        assertEquals("192.168.1.20", connection.host)
        assertEquals(Avo.ConnectionOrigin.QUICK_CONNECT, connection.connectionOrigin)
    }

    @Test
    fun otherServicesGetNoProtocolAndEmptyAliasIsUnset() {
        val telnet = factory.toActiveConnection(NsdSearchResult("telnet", "", "10.0.0.9", 23))
        assertEquals(ConnectionType.telnet, telnet.type)
        // An empty service name gives a null alias, not an empty string.
        assertNull(telnet.alias)
        val printer = factory.toActiveConnection(NsdSearchResult("ipp", "printer", null, 631))
        // "ipp" maps to ConnectionType.none, and the null address is turned into an empty host
        // string.
        assertEquals(ConnectionType.none, printer.type)
        assertEquals("", printer.host)
    }
}
