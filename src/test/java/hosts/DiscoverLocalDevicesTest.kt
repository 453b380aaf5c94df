package hosts

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import org.robolectric.RuntimeEnvironment
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.ui.bonjour.domain.DiscoverLocalDevicesViewModel
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A14: the discovery screen's model lists each resolved local service once, as a connection. */
@RunWith(RobolectricTestRunner::class)
class DiscoverLocalDevicesTest {

    @Test
    fun resolvedServicesBecomeSuggestionsAndSearchEnds() {
        val application = RuntimeEnvironment.getApplication()
        val model = DiscoverLocalDevicesViewModel(application)
        val nsd = shadowOf(application.getSystemService(Context.NSD_SERVICE) as NsdManager)
        assertTrue(model.isSearching.value)

        val found = NsdServiceInfo().apply { serviceName = "nas"; serviceType = "_ssh._tcp." }
        repeat(2) {
            nsd.getDiscoveryListeners("_ssh._tcp")!!.single().onServiceFound(found)
            val resolved = NsdServiceInfo().apply {
                serviceName = "nas"; serviceType = "_ssh._tcp."
                host = InetAddress.getByName("127.0.0.1"); port = 2222
            }
            nsd.getResolveListeners(found)!!.last().onServiceResolved(resolved)
        }

        val suggestion = model.foundHosts.value.single()
        assertEquals("nas", suggestion.title)
        assertEquals(ConnectionType.ssh, suggestion.connection.type)
        assertEquals(2222, suggestion.connection.safeSshProperties.port)
        assertEquals("127.0.0.1", suggestion.connection.host)

        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS)
        assertFalse(model.isSearching.value)
    }
}
