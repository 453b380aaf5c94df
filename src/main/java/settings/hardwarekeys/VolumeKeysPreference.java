/*
 * Binds the volume-up and volume-down settings to one shared action list. setupPreferences finds
 * both preferences, shows each stored action's display name as its summary, and makes this object
 * their click listener. A click opens a list dialog for whichever key was clicked.
 */
package settings.hardwarekeys;

import android.content.Context;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import app.settings.BasePreferenceController;
import app.settings.ListPreferenceController;

import com.server.auditor.ssh.client.R;

import java.util.Arrays;

public class VolumeKeysPreference extends BasePreferenceController implements Preference.OnPreferenceClickListener {

    private String[] actionNames;
    private String[] actionEntries;

    private Preference volumeUpPreference;
    private Preference volumeDownPreference;

    public VolumeKeysPreference(Context context, PreferenceCategory category) {
        super(context, category);
    }

    private void setupVolumeActions() {
        volumeUpPreference = findPreference(R.string.settings_key_volume_up);
        volumeDownPreference = findPreference(R.string.settings_key_volume_down);

        actionNames = context.getResources().getStringArray(R.array.ActionsArray);
        // The arrays are parallel: an entry's index in ActionsEntries selects the display name at
        // the same index in ActionsArray.
        actionEntries = context.getResources().getStringArray(R.array.ActionsEntries);

        // Show the display name that belongs to each stored action entry
        String entryValue = repository.getString(volumeUpPreference.getKey(), "Disabled");
        // Relies on the stored value, or "Disabled" when unset, being one of the entries.
        int entryValueIndex = Arrays.asList(actionEntries).indexOf(entryValue);

        volumeUpPreference.setSummary(actionNames[entryValueIndex]);

        // The same variables are reused for the down key, with an identical lookup.
        entryValue = repository.getString(volumeDownPreference.getKey(), "Disabled");
        entryValueIndex = Arrays.asList(actionEntries).indexOf(entryValue);

        volumeDownPreference.setSummary(actionNames[entryValueIndex]);

        // Listeners are attached after both summaries are set and the arrays are loaded, so a
        // click finds them filled.
        volumeUpPreference.setOnPreferenceClickListener(this);
        volumeDownPreference.setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Identity comparison decides which key's preference the dialog edits; any other
        // preference is ignored.
        if (preference == volumeUpPreference) {
            ListPreferenceController actionListPrefController = new ListPreferenceController(context, repository, volumeUpPreference, actionNames, actionEntries, "Disabled");
            actionListPrefController.showDialog();
        } else if (preference == volumeDownPreference) {
            ListPreferenceController actionListPrefController = new ListPreferenceController(context, repository, volumeDownPreference, actionNames, actionEntries, "Disabled");
            actionListPrefController.showDialog();
        }
        // false reports the click as unhandled, letting default preference handling run.
        return false;
    }

    @Override
    public void setupPreferences() {
        setupVolumeActions();
    }

}
