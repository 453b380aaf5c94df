/*
 * Base for settings controllers that each bind one preference category. The constructor stores the
 * context and the category, takes the key-value repository from the app storage singleton, and
 * then calls the subclass's setupPreferences hook. Subclasses also get two helpers: one validates
 * and persists an integer typed as text, and one finds a preference by a key string resource.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;

import app.di.KeyValueRepository;

public abstract class BasePreferenceController {

    protected final Context context;
    protected final PreferenceCategory category;
    protected final KeyValueRepository repository;

    protected BasePreferenceController(Context context, PreferenceCategory category) {
        this.context = context;
        this.category = category;
        // Assigned before setupPreferences so the hook can already read and write settings. The
        // hook runs from this constructor, which is before any subclass field initializers have
        // run.
        this.repository = AppStorage.getInstance().getKeyValueRepository();
        setupPreferences();
    }

    protected abstract void setupPreferences();

    /**
     * Empty, non-numeric or out-of-range text shows a toast and returns false. Otherwise the
     * number is stored as a string under the preference key and the summary is set. Example: with
     * min 1 and max 60, "15" is stored as "15" and fills the summary pattern, while "75" or ""
     * only shows the toast. newValue must be a String.
     */
    protected boolean applyIntegerValue(Preference preference, Object newValue, int minValue, int maxValue, int summaryStringId) {
        String value = ((String) newValue);
        if (value.length() == 0) {
            Toast.makeText(context, R.string.invalid_params, Toast.LENGTH_LONG).show();
            return false;
        }
        int newTime;
        try {
            newTime = Integer.parseInt(value);

        } catch (NumberFormatException exception) {
            exception.printStackTrace();
            Toast.makeText(context, R.string.invalid_params, Toast.LENGTH_LONG).show();
            return false;
        }
        if (newTime < minValue || newTime > maxValue) {
            Toast.makeText(context, R.string.invalid_params, Toast.LENGTH_LONG).show();
            return false;
        }
        SharedPreferences.Editor editor = repository.edit();
        editor.putString(preference.getKey(), Integer.toString(newTime));
        editor.apply();

        String summaryPattern = context.getString(summaryStringId);
        String summary = String.format(summaryPattern, Integer.toString(newTime));
        preference.setSummary(summary);
        return true;
    }

    /**
     * The search covers only this category, not the whole screen.
     */
    protected Preference findPreference(int resId) {
        String keyString = context.getString(resId);
        return category.findPreference(keyString);
    }
}
