/*
 * Stores two hosts with different tags, then opens the app and reaches the hosts list through the
 * Connections and Vaults tabs. It finds the search icon by its "Search" content description and
 * taps it. Because there may already be text fields on screen, the test counts them before the tap
 * and waits for the count to grow. The new field gets a tag fragment, and the test waits until
 * only the tagged host is listed.
 */
package hosts

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.groups.HostManager
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import shared.click
import shared.nodes
import shared.textViews
import shared.texts
import shared.waitFor

/** The hosts screen's top bar shows its search icon (the bar's composable singleton, labelled
 * "Search"); a tap on it opens the search field, whose text finds hosts by their tags too. */
@RunWith(RobolectricTestRunner::class)
class HostsTopBarSearchTest {

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun destroyActivity() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun searchIconOpensTheSearchField() {
        // Neither alias contains "bill", so only the "billing" tag can make "ledger" match.
        HostManager(null).addHost(Host("10.0.3.1", "ledger", SshProperties(22)), ChainingHost(), listOf("billing"),
            Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT)
        HostManager(null).addHost(Host("10.0.3.2", "mailer", SshProperties(22)), ChainingHost(), listOf("smtp"),
            Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        this.controller = controller
        val root = controller.get().window.decorView
        // A tab is a clickable semantics node whose texts contain the label.
        fun tab(label: String) = waitFor(root) { nodes(root).firstOrNull { label in texts(it) && SemanticsActions.OnClick in it.config } }
        click(root, tab("Connections"))
        click(root, tab("Vaults"))
        // Counts text fields before the tap, so the search field is recognised by the count
        // growing.
        val fieldsBefore = nodes(root).count { SemanticsActions.SetText in it.config }
        click(root, waitFor(root) {
            nodes(root).firstOrNull { "Search" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config }
        })
        // The newly added field is taken to be the last settable text node.
        val field = waitFor(root) { nodes(root).takeIf { n -> n.count { SemanticsActions.SetText in it.config } > fieldsBefore } }
            .last { SemanticsActions.SetText in it.config }
        // A tag's title finds its host, and only it.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("bill"))
        // Waits until "ledger" is listed and "mailer" is not.
        waitFor(root) { textViews(root).map { it.text.toString() }.takeIf { "ledger" in it && "mailer" !in it } }
    }
}
