package app.settings2;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreferenceCompat;

import app.settings.BasePreferenceController;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;

/**
 * Controls the security rows of the settings screen: screen security (the app's windows are
 * kept out of screenshots and the recent-apps preview). The screens it opens for a result come
 * back through handleActivityResult, and the rows then read their settings again.
 */
public class SecurityCategoryController extends BasePreferenceController implements Preference.OnPreferenceChangeListener {

    /** Starts a security screen whose result the settings screen receives. */
    public interface ActivityStarter {
        void start(Intent intent, int requestCode);
    }

    private ActivityStarter activityStarter;
    private SwitchPreferenceCompat screenSecurityPreference;

    public SecurityCategoryController(Context context, PreferenceCategory category) {
        super(context, category);
    }

    public void setActivityStarter(ActivityStarter activityStarter) {
        this.activityStarter = activityStarter;
    }

    public void handleActivityResult(int requestCode, int resultCode) {
        setupPreferences();
    }

    @Override
    protected void setupPreferences() {
        screenSecurityPreference = (SwitchPreferenceCompat) findPreference(R.string.settings_key_screen_security);
        screenSecurityPreference.setChecked(TermiusStorage.getInstance().isScreenSecurityEnabled());
        screenSecurityPreference.setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        TermiusStorage.getInstance().getInsensitiveKeyValueRepository().edit()
                .putBoolean(TermiusStorage.SCREEN_SECURITY_KEY, (Boolean) newValue).apply();
        return true;
    }
}
