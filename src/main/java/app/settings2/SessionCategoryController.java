/*
 * Shows the stored USB serial autostart setting as a switch on the settings screen and saves each
 * change. setupPreferences checks the switch from the storage's current value and registers this
 * controller, so every flip reaches onPreferenceChange.
 */
package app.settings2;

import android.content.Context;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreferenceCompat;

import app.settings.BasePreferenceController;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;

/**
 * Controls the session rows of the settings screen: whether a serial session starts by itself
 * when a USB serial adapter is attached.
 */
public class SessionCategoryController extends BasePreferenceController implements Preference.OnPreferenceChangeListener {

    public SessionCategoryController(Context context, PreferenceCategory category) {
        super(context, category);
    }

    @Override
    protected void setupPreferences() {
        SwitchPreferenceCompat usbAutostartPreference = (SwitchPreferenceCompat) findPreference(R.string.settings_key_usb_autostart);
        usbAutostartPreference.setChecked(TermiusStorage.getInstance().isUsbAutostartEnabled());
        usbAutostartPreference.setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Writes the Boolean from the switch under USB_AUTOSTART_KEY. apply() updates the
        // in-memory preferences at once and writes them to disk in the background.
        TermiusStorage.getInstance().getPreferences().edit()
                .putBoolean(TermiusStorage.USB_AUTOSTART_KEY, (Boolean) newValue).apply();
        // Returning true lets the switch take the new state; false would leave it unchanged.
        return true;
    }
}
