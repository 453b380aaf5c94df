/*
 * Opens settings through the Profile tab, taps the Terminal font row and sets the font size in the
 * dialog that opens. The row's summary is checked before the change ("Default, 14 pt") and after
 * the dialog's Save. The stored fontSize is read back from the insensitive key-value repository.
 * The dialog is taken as the latest shown dialog and searched through its own decor view, because
 * it is not part of the activity's window.
 */
package hosts

import android.widget.SeekBar
import androidx.preference.Preference
import app.settings.SettingsFragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.ProfileScreenViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import shared.click
import shared.nodes
import shared.roots
import shared.settle
import shared.texts
import shared.waitFor

/** The Profile tab's font dialog (the colour scheme screen in settings mode), opened by the
 * settings' Terminal → Font and color scheme row: the font size set there is stored when the
 * dialog's save action is pressed, and the row shows it. */
@RunWith(RobolectricTestRunner::class)
class FontStyleDialogTest {

    @Test
    fun fontSizeSetInTheDialogIsStored() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        this.controller = controller
        val root = controller.get().window.decorView
        click(root, waitFor(root) { nodes(root).firstOrNull { texts(it).contains("Profile") && SemanticsActions.OnClick in it.config } })
        val main = controller.get()
        // The settings fragment is looked up among the activity's fragments, retrying until the
        // Profile tab has shown it.
        val settings = waitFor(root) { main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull() }
        val row = settings.findPreference<Preference>(main.getString(R.string.settings_key_font_and_color_scheme))!!
        assertEquals("Default, 14 pt", row.summary.toString())
        row.performClick()
        val dialog = waitFor(root) { ShadowDialog.getLatestDialog()?.window?.decorView }
        // A progress of 18 is expected to store 20 and to show "20 pt", so in this test the stored
        // size is the bar's progress plus 2.
        waitFor(dialog) { dialog.findViewById<SeekBar>(R.id.font_size_seek_bar) }.progress = 18
        click(dialog, nodes(dialog).first { "Save" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config })
        // The dialog counts as closed when the model's showFontStyleDialog is false. takeIf keeps
        // the wait going while the value is still true or the model is absent.
        waitFor(root) { ProfileScreenViewModel.getInstance()?.showFontStyleDialog?.value?.takeIf { !it } }
        assertEquals(20, TermiusStorage.getInstance().insensitiveKeyValueRepository.getInt("fontSize", 0))
        waitFor(root) { row.summary?.toString()?.takeIf { it == "Default, 20 pt" } }
    }

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun destroyActivity() {
        controller?.pause()?.stop()?.destroy()
    }
}
