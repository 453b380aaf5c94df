/*
 * Binds the shake-action setting. setupPreferences finds the preference, shows the stored action's
 * display name as its summary, and registers this object as click listener. A click opens a list
 * dialog of actions built from the same arrays.
 */
package settings.hardwarekeys;

import android.content.Context;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import app.settings.BasePreferenceController;
import app.settings.ListPreferenceController;

import com.server.auditor.ssh.client.R;

import java.util.Arrays;

public class ShakeActionPreference extends BasePreferenceController implements Preference.OnPreferenceClickListener {
    private String[] actionNames;
    private String[] actionEntries;
    private Preference shakePreference;

    public ShakeActionPreference(Context context, PreferenceCategory category) {
        super(context, category);
    }

    private void setupShakeAction() {
        shakePreference = findPreference(R.string.settings_key_shake_action);

        // The arrays are parallel: a stored entry's position in ActionsEntries picks the display
        // name at the same position in ActionsArray.
        actionNames = context.getResources().getStringArray(R.array.ActionsArray);
        actionEntries = context.getResources().getStringArray(R.array.ActionsEntries);

        // Show the display name that belongs to the stored action entry
        String entryValue = repository.getString(shakePreference.getKey(), "Disabled");
        // Relies on the stored value, or "Disabled" when nothing is stored, appearing among the
        // entries.
        int entryValueIndex = Arrays.asList(actionEntries).indexOf(entryValue);

        shakePreference.setSummary(actionNames[entryValueIndex]);
        shakePreference.setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference p) {
        if (p == shakePreference) {
            // A new dialog controller is built per click. The listener is attached only in setup,
            // after the arrays are loaded.
            ListPreferenceController actionListPrefController = new ListPreferenceController(context, repository, shakePreference, actionNames, actionEntries, "Disabled");
            actionListPrefController.showDialog();
        }
        // Returning false marks the click unhandled, so the preference's default click handling
        // still runs.
        return false;
    }

    @Override
    public void setupPreferences() {
        setupShakeAction();
    }

}
