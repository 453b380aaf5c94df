/*
 * Shows the theme list row with the stored theme value as its summary, defaulting to "Light". A
 * change writes the new value to the repository and to shared storage, then updates the row's
 * value and summary.
 */
package app.settings2;

import android.content.Context;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import app.settings.BasePreferenceController;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;

public class ThemePreferences extends BasePreferenceController implements Preference.OnPreferenceChangeListener {
    private ListPreference themePreference;

    public ThemePreferences(Context context,
                            PreferenceCategory preferenceCategory) {
        super(context, preferenceCategory);
    }

    private void initThemePreference() {
        themePreference = (ListPreference) findPreference(R.string.settings_key_theme);
        // The summary is the raw stored value string, not a display label from the list.
        themePreference.setSummary(repository.getString(
                context.getString(R.string.settings_key_theme), "Light")
        );
        themePreference.setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object o) {
        if (preference == themePreference) {
            // Stored under the row's own key, which is the same key that setup reads.
            repository.edit().putString(
                    preference.getKey(),
                    (String) o
            ).apply();

            ListPreference themePreference = (ListPreference) preference;
            // Returning false below makes the preference framework reject the change, so this
            // explicit `setValue` is what updates the selection.
            themePreference.setValue((String) o);
            TermiusStorage.getInstance().setTheme((String) o);
            this.themePreference.setSummary((String) o);
        }
        return false;
    }

    @Override
    public void setupPreferences() {
        initThemePreference();
    }
}
