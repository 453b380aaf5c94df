package keychain

import android.view.View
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
import shared.clickable
import shared.textViews
import shared.waitFor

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
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Keychain") })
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
}
