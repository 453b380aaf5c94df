package hosts

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.groups.HostManager
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.utils.analytics.Avo
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The Vaults tab of the home screen lists the hosts the database holds. */
@RunWith(RobolectricTestRunner::class)
class VaultsTabHostsTest {

    @Test
    fun vaultsTabListsTheStoredHosts() {
        HostManager(null).addHost(Host("10.0.0.9", "staging-db", SshProperties(22)), ChainingHost(), emptyList(),
            Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.window.decorView

        click(content, "Connections")
        click(content, "Vaults")
        val deadline = System.currentTimeMillis() + 10_000
        while (!textViews(content).contains("staging-db") && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }

        val shown = textViews(content)
        assertTrue(shown.toString(), shown.containsAll(listOf("Hosts", "staging-db", "10.0.0.9")))
    }

    /** Taps the navigation item labelled [label]. */
    private fun click(view: View, label: String) {
        val node = composeRoots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } &&
                    node.config.getOrNull(SemanticsActions.OnClick) != null
            }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun textViews(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
