package hosts

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import shared.click
import shared.nodes
import shared.texts
import shared.waitFor

/** A1: the hosts screen's top bar shows its search icon (the bar's composable singleton, labelled
 * "Search"); a tap on it opens the search field. */
@RunWith(RobolectricTestRunner::class)
class HostsTopBarSearchTest {

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun destroyActivity() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun searchIconOpensTheSearchField() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        this.controller = controller
        val root = controller.get().window.decorView
        fun tab(label: String) = waitFor(root) { nodes(root).firstOrNull { label in texts(it) && SemanticsActions.OnClick in it.config } }
        click(root, tab("Connections"))
        click(root, tab("Vaults"))
        val fieldsBefore = nodes(root).count { SemanticsActions.SetText in it.config }
        click(root, waitFor(root) {
            nodes(root).firstOrNull { "Search" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config }
        })
        waitFor(root) { nodes(root).takeIf { n -> n.count { SemanticsActions.SetText in it.config } > fieldsBefore } }
    }
}
