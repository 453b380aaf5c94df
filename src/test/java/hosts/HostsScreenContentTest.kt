package hosts

import android.content.Intent
import android.widget.EditText
import app.groups.HostManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.utils.analytics.Avo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shared.clickable
import shared.waitFor

/**
 * The hosts destination draws the hosts screen through HostsScreenContent: a request to open a
 * stored host's editor (here the app's "view host editor" intent) reaches the screen as its selected
 * host, the editor opens with the navigation bar hidden, and the request is marked handled.
 */
@RunWith(RobolectricTestRunner::class)
class HostsScreenContentTest {

    @Test
    fun hostEditorRequestOpensTheEditorWithTheNavigationBarHidden() {
        val id = HostManager(null).addHost(Host("10.0.0.7", "backup", SshProperties(22)), ChainingHost(), emptyList(),
            Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT).toLong()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction("VIEW_HOST_EDITOR").putExtra("host_id", id)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        try {
            val address = waitFor(root) { root.findViewById<EditText>(R.id.host_editor_address) }
            assertEquals("10.0.0.7", address.text.toString())
            waitFor(root) { root.takeIf { clickable("Connections", root) == null } }
            assertNull(activity.viewModel.openHostEditorRequest.value)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
