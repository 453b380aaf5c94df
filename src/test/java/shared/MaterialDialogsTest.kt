/*
 * Opens a ListPreferenceController's choice dialog over a real MainActivity and checks that one
 * tap on a row stores the value, updates the preference summary and closes the dialog.
 */
package shared

import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import app.settings.ListPreferenceController
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The app theme carries what Material dialogs need: a list preference's choice dialog opens and saves the pick. */
@RunWith(RobolectricTestRunner::class)
class MaterialDialogsTest {

    @Test
    fun listPreferenceDialogSavesThePickedValueAtOnce() {
        // The dialog is built against this activity, so it picks up the app theme that
        // MainActivity carries.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val repository = AppStorage.getInstance().keyValueRepository
        val preference = Preference(activity).apply { key = "volumeUp" }
        // Entries and values pair up by index, "Off" with "Disabled" and "Escape" with "Esc";
        // "Disabled" is the value used when nothing is stored yet.
        ListPreferenceController(activity, repository, preference, arrayOf("Off", "Escape"), arrayOf("Disabled", "Esc"), "Disabled")
            .showDialog()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 1 is the second pair, so the repository must then hold "Esc" under the key
        // "volumeUp" and the summary must read "Escape".
        dialog.listView.performItemClick(null, 1, 1L)
        // Idling runs whatever the click posted before the stored value, the summary and the
        // dialog state are checked.
        ShadowLooper.idleMainLooper()

        assertEquals("Esc", repository.getString("volumeUp", null))
        assertEquals("Escape", preference.summary)
        assertFalse(dialog.isShowing)
    }
}
