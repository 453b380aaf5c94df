package hosts

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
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
import shared.nodes
import shared.roots
import shared.settle
import shared.texts
import shared.waitFor

/** The host editor's proxy row opens the proxy editor; the proxy saved there comes back to the
 * host editor and is stored with the host. */
@RunWith(RobolectricTestRunner::class)
class ProxyEditorTest {

    @Test
    fun proxySavedInTheEditorIsStoredWithTheHost() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        val addressField = waitFor { nodes(root).firstOrNull { SemanticsActions.SetText in it.config } }
        addressField.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("10.0.0.9"))
        settle(root)
        click(root, waitFor(root) { nodes(root).firstOrNull { texts(it).contains("Create host") && SemanticsActions.OnClick in it.config } })

        waitFor<TextView>(root) { root.findViewById(R.id.host_editor_proxy) }.performClick()
        // The form takes typing once its listeners are set (the type list is filled with them).
        waitFor(root) { root.findViewById<Spinner>(R.id.proxy_type_spinner)?.takeIf { it.adapter != null } }
        root.findViewById<EditText>(R.id.address_edit_text)!!.setText("proxy.local")
        root.findViewById<EditText>(R.id.port_edit_text)!!.setText("3128")
        click(root, topRightButton(root))
        waitFor(root) { root.findViewById<TextView>(R.id.host_editor_proxy)?.takeIf { it.text.toString() == "Proxy: http proxy.local:3128" } }

        click(root, topRightButton(root))
        val repositories = RepositoryProvider.getInstance()
        val stored = waitFor(root) { repositories.getHostsDBAdapter().itemListWhichNotDeleted.firstOrNull { it.address == "10.0.0.9" } }
        val config = repositories.getSshConfigDBAdapter().getItemByLocalId(stored.sshConfigId!!)!!
        val proxy = repositories.getProxyDBAdapter().getItemByLocalId(config.proxyId!!)!!
        assertEquals(listOf("http", "proxy.local", 3128), listOf(proxy.type, proxy.host, proxy.port))
        waitFor(root) { root.takeIf { it.findViewById<View>(R.id.host_editor_proxy) == null } }
        controller.pause().stop().destroy()
    }

    private fun topRightButton(root: View): SemanticsNode = nodes(root).filter { SemanticsActions.OnClick in it.config }
        .minWith(compareBy<SemanticsNode> { it.boundsInRoot.top }.thenByDescending { it.boundsInRoot.right })

    private fun <T> waitFor(find: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            find()?.let { return it }
        }
        throw AssertionError("not shown in time")
    }
}
