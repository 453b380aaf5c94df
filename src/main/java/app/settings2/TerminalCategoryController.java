/*
 * Binds three rows of the terminal settings: the hotkey modifier, the extra keys and the font.
 * setupPreferences finds each row, attaches its click handling and ends with refresh, which fills
 * the hotkey and font summaries from the insensitive key-value repository. The hotkey row opens a
 * list dialog through onPreferenceClick; the other two start a screen or raise a dialog flag on
 * the profile view model. refresh can be called again later to redraw both summaries.
 */
package app.settings2;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import app.settings.BasePreferenceController;
import app.settings.ListPreferenceController;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.ui.compose.ProfileScreenViewModel;

import app.di.KeyValueRepository;
import schemes.SettingsStore;

import java.util.Arrays;

/**
 * Controls the terminal rows of the settings screen: which modifier the terminal's hotkeys use
 * (CTRL or CTRL+SHIFT), kept where the terminal reads it, the extra keys' editor, and the font
 * dialog of the profile screen (typeface, size and colour scheme).
 */
public class TerminalCategoryController extends BasePreferenceController implements Preference.OnPreferenceClickListener {
    /**
     * Set by setupPreferences. refresh dereferences these fields, so it must not run before setup.
     */
    private Preference hotkeysPreference;
    private Preference shortcutsPreference;
    private Preference fontPreference;

    public TerminalCategoryController(Context context, FragmentManager fragmentManager, PreferenceCategory category) {
        super(context, category);
    }

    @Override
    protected void setupPreferences() {
        hotkeysPreference = findPreference(R.string.settings_key_hotkeys_settings);
        hotkeysPreference.setOnPreferenceClickListener(this);
        // The extra keys above the terminal's keyboard: their groups are edited on their own screen.
        shortcutsPreference = findPreference(R.string.settings_key_manage_shortcuts);
        shortcutsPreference.setOnPreferenceClickListener(preference -> {
            context.startActivity(new android.content.Intent(context, com.server.auditor.ssh.client.ManageShortcutsActivity.class));
            return true;
        });
        fontPreference = findPreference(R.string.settings_key_font_and_color_scheme);
        fontPreference.setOnPreferenceClickListener(preference -> {
            // getInstance may return null. The click is then still consumed but shows nothing.
            ProfileScreenViewModel profileViewModel = ProfileScreenViewModel.getInstance();
            if (profileViewModel != null) {
                profileViewModel.updateShowFontStyleDialog(true);
            }
            return true;
        });
        // Runs last because it reads hotkeysPreference and fontPreference, which are found above.
        refresh();
    }

    /** The rows show the stored settings again (after another screen changed them). */
    public void refresh() {
        String[] names = context.getResources().getStringArray(R.array.HotkeysNames);
        String[] values = context.getResources().getStringArray(R.array.HotkeysValues);
        String stored = TermiusStorage.getInstance().getInsensitiveKeyValueRepository()
                .getString(hotkeysPreference.getKey(), context.getString(R.string.settings_hotkeys_default_value));
        // HotkeysNames and HotkeysValues are read as parallel arrays. A stored value that is not
        // in the list gives -1, which Math.max turns into 0, so the summary falls back to
        // names[0].
        int index = Arrays.asList(values).indexOf(stored);
        hotkeysPreference.setSummary(names[Math.max(index, 0)]);
        KeyValueRepository settings = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();
        // An empty or unknown scheme key is passed to SettingsStore unchanged. The summary shows
        // the returned scheme's name and the stored font size, or 14 when no size is stored.
        String scheme = SettingsStore.getInstance(context).getColorScheme(settings.getString("color_scheme_settings", "")).getName();
        fontPreference.setSummary(context.getString(R.string.settings_font_and_color_scheme_summary, scheme, settings.getInt("fontSize", 14)));
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // A new controller is built on each click with the same arrays and default that refresh
        // uses, so the dialog and the summary map values to names the same way.
        new ListPreferenceController(context, TermiusStorage.getInstance().getInsensitiveKeyValueRepository(), hotkeysPreference,
                context.getResources().getStringArray(R.array.HotkeysNames),
                context.getResources().getStringArray(R.array.HotkeysValues),
                context.getString(R.string.settings_hotkeys_default_value)).showDialog();
        return false;
    }
}
