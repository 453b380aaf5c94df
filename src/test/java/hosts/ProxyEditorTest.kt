package hosts

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import shared.click
import shared.waitFor

/** The host editor's proxy row opens the proxy editor; the proxy saved there comes back to the
 * host editor and is stored with the host. */
@RunWith(RobolectricTestRunner::class)
class ProxyEditorTest {

    @Test
    fun proxySavedInTheEditorIsStoredWithTheHost() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        createHost(root, "10.0.0.9")

        waitFor<TextView>(root) { root.findViewById(R.id.host_editor_proxy) }.performClick()
        // The form takes typing once its listeners are set (the type list is filled with them).
        waitFor(root) { root.findViewById<Spinner>(R.id.proxy_type_spinner)?.takeIf { it.adapter != null } }
        // The address and port are typed only after the wait above confirms the form is ready.
        root.findViewById<EditText>(R.id.address_edit_text)!!.setText("proxy.local")
        root.findViewById<EditText>(R.id.port_edit_text)!!.setText("3128")
        // The first top-right click saves the proxy editor; the one further down saves the host
        // editor.
        click(root, topRightButton(root))
        // The test never touches the type spinner, so "http" is the type the spinner starts on.
        waitFor(root) { root.findViewById<TextView>(R.id.host_editor_proxy)?.takeIf { it.text.toString() == "Proxy: http proxy.local:3128" } }

        click(root, topRightButton(root))
        val repositories = RepositoryProvider.getInstance()
        // The host is found by the address given to createHost.
        val stored = waitFor(root) { repositories.getHostsDBAdapter().itemListWhichNotDeleted.firstOrNull { it.address == "10.0.0.9" } }
        // Host to SSH config to proxy; each !! fails the test if a link is missing.
        val config = repositories.getSshConfigDBAdapter().getItemByLocalId(stored.sshConfigId!!)!!
        val proxy = repositories.getProxyDBAdapter().getItemByLocalId(config.proxyId!!)!!
        assertEquals(listOf("http", "proxy.local", 3128), listOf(proxy.type, proxy.host, proxy.port))
        // Waits for the host editor to close before the activity is destroyed.
        waitFor(root) { root.takeIf { it.findViewById<View>(R.id.host_editor_proxy) == null } }
        controller.pause().stop().destroy()
    }

    private fun <T> waitFor(find: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            find()?.let { return it }
        }
        throw AssertionError("not shown in time")
    }
}
