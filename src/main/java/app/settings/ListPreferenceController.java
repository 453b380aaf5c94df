/*
 * Shows a single-choice dialog for a preference whose options come from two parallel arrays:
 * labels in entries and stored values in entryValues. Picking an item writes its value straight to
 * the repository, shows its label as the summary and closes the dialog, so there is no confirm
 * step.
 */
package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.preference.Preference;

import com.server.auditor.ssh.client.R;

import org.apache.commons.lang3.ArrayUtils;

import app.di.KeyValueRepository;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ListPreferenceController {
    private final Context context;
    private final KeyValueRepository repository;
    private final Preference preference;
    /**
     * Must match entryValues in length and order, because one index selects both the label and the
     * stored value.
     */
    private final String[] entries;
    private final String[] entryValues;
    private final String defaultValue;

    public ListPreferenceController(Context context,
                                    KeyValueRepository keyValueRepository,
                                    Preference preference,
                                    String[] entries,
                                    String[] entryValues,
                                    String defaultValue) {
        this.context = context;
        this.repository = keyValueRepository;
        this.preference = preference;
        this.entries = entries;
        this.entryValues = entryValues;
        this.defaultValue = defaultValue;
    }

    private static final void onItemSelected(ListPreferenceController controller, DialogInterface dialog, int which) {
        String value = controller.entryValues[which];
        SharedPreferences.Editor editor = controller.repository.edit();
        editor.putString(controller.preference.getKey(), value);
        editor.apply();
        controller.preference.setSummary(controller.entries[which]);
        dialog.dismiss();
    }

    public final void showDialog() {
        String persistedValue = repository.getString(preference.getKey(), this.defaultValue);
        // A null from the repository also falls back to the default.
        String savedValue = persistedValue == null ? this.defaultValue : persistedValue;

        // This is the index of the saved value; for example, entryValues {"a","b"} with saved "b"
        // gives 1. An unknown value gives -1, which leaves no item checked.
        int currentCheckedItem = ArrayUtils.indexOf(this.entryValues, savedValue);
        new MaterialAlertDialogBuilder(this.context).setTitle(preference.getTitle())
                .setNegativeButton(R.string.cancel, null)
                .setSingleChoiceItems(entries, currentCheckedItem, (dialog, which) -> {
                    ListPreferenceController.onItemSelected(ListPreferenceController.this, dialog, which);
                }).show();
    }
}
