/*
 * Checks the connection models without any UI. Host derives its connection type from which
 * property objects are set, and ActiveConnection builds a URI from its type, user, host and port.
 * Cloning and parcelling must keep the key, password, alias and ids. The parcel test writes a
 * Bundle holding the Host to a Parcel, rewinds it and reads it back.
 */
package hosts

import android.os.Bundle
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.models.properties.LocalProperties
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The connection models: type from the settings present, the URI, copies and parcels. */
@RunWith(RobolectricTestRunner::class)
class ConnectionModelsTest {

    @Test
    fun typeFollowsTheSettingsPresent() {
        val host = Host("example.org")
        // With no properties the type is none. Adding SSH gives ssh, and adding telnet on top
        // gives both_ssh_telnet rather than replacing ssh.
        assertEquals(ConnectionType.none, host.type)
        host.sshProperties = SshProperties(2222)
        assertEquals(ConnectionType.ssh, host.type)
        host.telnetProperties = TelnetProperties(port = 23)
        assertEquals(ConnectionType.both_ssh_telnet, host.type)
        assertEquals(ConnectionType.local, Host("local", "Local", LocalProperties("/system/bin/sh")).type)
    }

    @Test
    fun uriCarriesUserAndDefaultPort() {
        val ssh = ActiveConnection("example.org")
        ssh.setConfig(ConnectionType.ssh, SshProperties(identity = Identity("root", null, null, false)))
        // The expected URI has port 22 although no port was given, and its user part is the
        // identity's user name.
        assertEquals("ssh://root@example.org:22", ssh.uri.toString())
        ssh.safeSshProperties.isUseMosh = true
        // Turning on mosh changes only the scheme; user, host and port stay the same.
        assertEquals("mosh://root@example.org:22", ssh.uri.toString())
        val telnet = ActiveConnection("10.0.0.1")
        telnet.setConfig(ConnectionType.telnet, TelnetProperties(port = 2323))
        assertEquals("telnet://10.0.0.1:2323", telnet.uri.toString())
        // An empty host name yields a null URI rather than a URI with no host.
        assertNull(ActiveConnection("").apply { setConfig(ConnectionType.ssh, SshProperties()) }.uri)
    }

    @Test
    fun cloneAndParcelKeepKeyAndSettings() {
        val key = SshKeyDBModel("key", "pass", "PRIVATE", "PUBLIC").apply { idInDatabase = 7 }
        val host = Host("example.org", "web", SshProperties(22, identity = Identity("root", "pw", key, false)))
        host.hostId = 5L
        val clone = host.cloneConnection() as Host
        // The clone holds its own SshProperties object, so changing fields on that object leaves
        // the original's unchanged. The key's private part and the host id still carry over.
        assertNotSame(host.sshProperties, clone.sshProperties)
        assertEquals("PRIVATE", clone.safeSshProperties.sshKey?.privateKey)
        assertEquals(5L, clone.hostId)

        val bundle = Bundle().apply { putParcelable("connection", host) }
        val parcel = android.os.Parcel.obtain()
        bundle.writeToParcel(parcel, 0)
        // The position is rewound to 0 before reading, because reading from the end of the written
        // data would find nothing.
        parcel.setDataPosition(0)
        val read = Bundle.CREATOR.createFromParcel(parcel)
        // The class loader is set before getParcelable so the Bundle can resolve the Host class
        // while unparcelling it.
        read.classLoader = Host::class.java.classLoader
        @Suppress("DEPRECATION")
        val restored = read.getParcelable<Host>("connection")!!
        assertEquals("web", restored.alias)
        assertEquals(7L, restored.safeSshProperties.sshKey?.idInDatabase)
        assertEquals("pw", restored.safeSshProperties.password)
    }
}
