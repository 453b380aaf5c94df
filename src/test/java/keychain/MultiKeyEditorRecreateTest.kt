package keychain

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.di.RepositoryProvider
import app.publickeys.PublicKeysFragment
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.MultiKeyDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shared.boundRow
import shared.click
import shared.nodes
import shared.roots
import shared.settle
import shared.textViews

/** The multi-key editor open in the keychain's detail pane survives the activity's recreation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1400dp")
class MultiKeyEditorRecreateTest {

    @Test
    fun editorSurvivesRecreation() {
        val adapter = RepositoryProvider.getInstance().multiKeyDBAdapter
        val id = adapter.add(MultiKeyDBModel("team key", "deploy", null))
        val storage = TermiusStorage.getInstance().keyValueStorage
        storage.putBytes("multi_key_ids", id.toString().toByteArray())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val root = controller.get().window.decorView
            click(root, waitFor(root) { clickable(root, "Connections") })
            click(root, waitFor(root) { clickable(root, "Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable(root, "Keychain") })
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "team key" }?.let(::boundRow) }.performClick()
            waitFor(root) { editor(controller.get()) }

            // The list-detail navigator saves the multi-key route in the activity's saved state.
            controller.recreate()
            waitFor(controller.get().window.decorView) { editor(controller.get()) }
        } finally {
            runCatching { controller.pause().stop().destroy() }
            storage.remove("multi_key_ids")
            adapter.removeItemByLocalId(id)
        }
    }

    private fun editor(activity: FragmentActivity): View? =
        fragments(activity.supportFragmentManager).filterIsInstance<PublicKeysFragment>().firstNotNullOfOrNull { f -> f.view?.takeIf { it.isAttachedToWindow } }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    // Robolectric draws no frames: a route pushed inside the list-detail pane is measured only
    // once its view's layout is requested.

    private fun <T> waitFor(root: View, find: () -> T?): T {
        repeat(300) {
            settle(root)
            find()?.let { return it }
        }
        throw AssertionError("not shown in time")
    }

    private fun clickable(root: View, label: String): SemanticsNode? {
        val text = nodes(root).firstOrNull { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } ?: return null
        return if (SemanticsActions.OnClick in text.config) text
        else nodes(root).filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.contains(text.boundsInRoot.center) }
            .minByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }
    }
}
