package app.settings2;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import app.settings.BasePreferenceController;
import app.settings.ListPreferenceController;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;

import java.util.Arrays;

/**
 * Controls the terminal rows of the settings screen: which modifier the terminal's hotkeys use
 * (CTRL or CTRL+SHIFT), kept where the terminal reads it, and the extra keys' editor.
 */
public class TerminalCategoryController extends BasePreferenceController implements Preference.OnPreferenceClickListener {
    private Preference hotkeysPreference;
    private Preference shortcutsPreference;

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
        refresh();
    }

    /** The rows show the stored settings again (after another screen changed them). */
    public void refresh() {
        String[] names = context.getResources().getStringArray(R.array.HotkeysNames);
        String[] values = context.getResources().getStringArray(R.array.HotkeysValues);
        String stored = TermiusStorage.getInstance().getInsensitiveKeyValueRepository()
                .getString(hotkeysPreference.getKey(), context.getString(R.string.settings_hotkeys_default_value));
        int index = Arrays.asList(values).indexOf(stored);
        hotkeysPreference.setSummary(names[Math.max(index, 0)]);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        new ListPreferenceController(context, TermiusStorage.getInstance().getInsensitiveKeyValueRepository(), hotkeysPreference,
                context.getResources().getStringArray(R.array.HotkeysNames),
                context.getResources().getStringArray(R.array.HotkeysValues),
                context.getString(R.string.settings_hotkeys_default_value)).showDialog();
        return false;
    }
}
