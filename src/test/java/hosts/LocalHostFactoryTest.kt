/*
 * Checks the unsaved host that LocalHostFactory builds for a quick local session: local connection
 * type, the local URI, the device shell path, the given title as header text, and the local-host
 * connection origin. A null hostId shows that it has no database row.
 */
package hosts

import app.sessions.LocalHostFactory
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.utils.analytics.Avo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The unsaved host a quick local session starts with. */
@RunWith(RobolectricTestRunner::class)
class LocalHostFactoryTest {

    @Test
    fun localHostRunsTheDeviceShell() {
        val host = LocalHostFactory().createLocalHost("Local terminal")
        assertEquals(ConnectionType.local, host.type)
        assertEquals("local://user@local", host.uri.toString())
        assertEquals("/system/bin/sh", host.localProperties.localPath)
        assertEquals("Local terminal", host.headerText)
        assertEquals(Avo.ConnectionOrigin.LOCAL_HOST, host.connectionOrigin)
        assertNull(host.hostId)
    }
}
