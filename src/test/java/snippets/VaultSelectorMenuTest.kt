package snippets

import androidx.appcompat.app.AppCompatActivity
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * An editor's vault field: a screen that opens its own selector sheet is told about the tap; one
 * that leaves the tap to the field (the snippet package editor) gets the field's vaults menu.
 */
@RunWith(RobolectricTestRunner::class)
class VaultSelectorMenuTest {

    @Test
    fun tapOpensTheSheetOrTheVaultsMenu() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val field = VaultSelectorView(activity)
        activity.setContentView(field)
        val popups = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow }

        var sheetAsked = false
        field.initialize(null, object : VaultSelectorView.VaultSelectionListener {
            override fun onVaultSelectorClicked() { sheetAsked = true }
        })
        field.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(sheetAsked)
        assertTrue(popups() == null)

        field.initialize(null, object : VaultSelectorView.VaultSelectionListener {})
        field.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(popups()?.isShowing == true)
        controller.pause().stop().destroy()
    }
}
