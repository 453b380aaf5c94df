/*
 * Builds the main activity on fresh storage, then adds a bare preference fragment that inflates
 * the settings XML into the activity's content. This lets the category controllers attach to real
 * categories without the settings screen's own fragment. Each test builds one controller over a
 * category found by its string-resource key and then reads the preferences it set up. Volume keys
 * show the stored action name as the summary and "Disabled" for a key with no stored action. The
 * theme controller refuses the list's own change and instead saves the pick in app storage and
 * updates the summary.
 */
package settings

import android.os.Bundle
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import app.settings2.ThemePreferences
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import settings.hardwarekeys.VolumeKeysPreference

/** The settings categories' controllers over the settings screen's preferences. */
@RunWith(RobolectricTestRunner::class)
class SettingsControllersTest {

    /** Shows the settings screen's preferences, as SettingsFragment loads them. */
    class PreferencesHost : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(R.xml.preferences)
        }
    }

    private lateinit var activity: MainActivity
    private lateinit var host: PreferencesHost

    @Before
    fun showPreferences() {
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = PreferencesHost()
        // commitNow attaches the fragment synchronously, so its preferences exist before the tests
        // look them up.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    }

    /**
     * Category keys are resource strings, and the !! fails the test at once when a category is
     * missing from the XML.
     */
    private fun category(key: Int) = host.findPreference<PreferenceCategory>(activity.getString(key))!!

    @Test
    fun volumeKeysShowTheStoredActionsNames() {
        val repository = AppStorage.getInstance().keyValueRepository
        // The action is stored before the controller is built, so its summary shows the stored
        // name.
        repository.edit().putString("volumeUp", "Esc").commit()
        VolumeKeysPreference(activity, category(R.string.settings_key_volume_category))
        val volumeUp = host.findPreference<androidx.preference.Preference>("volumeUp")!!
        assertEquals("Esc", volumeUp.summary)
        assertEquals("Disabled", host.findPreference<androidx.preference.Preference>("volumeDown")!!.summary)

    }

    @Test
    fun themeChoiceIsKeptByTheAppNotByThePreference() {
        ThemePreferences(activity, category(R.string.settings_key_appearance))
        val theme = host.findPreference<androidx.preference.ListPreference>(activity.getString(R.string.settings_key_theme))!!
        assertEquals("Light", theme.summary)

        // A false return tells the preference not to save the value itself. The checks below show
        // the app kept the pick: getThemeResId reads 1, the key holds "Dark" and the summary
        // follows.
        assertFalse(theme.onPreferenceChangeListener!!.onPreferenceChange(theme, "Dark"))
        assertEquals(1, TermiusStorage.getInstance().getThemeResId())
        assertEquals("Dark", AppStorage.getInstance().keyValueRepository.getString(theme.key, null))
        assertEquals("Dark", theme.summary)
    }
}
