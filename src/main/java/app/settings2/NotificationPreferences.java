/*
 * Sets the notification row's title from whether notifications are enabled for the app, and sends
 * a click to the system's per-app notification settings screen.
 */
package app.settings2;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import app.settings.BasePreferenceController;

import com.server.auditor.ssh.client.R;

public class NotificationPreferences extends BasePreferenceController implements Preference.OnPreferenceClickListener {
    private Preference notificationPreference;

    public NotificationPreferences(Context context, PreferenceCategory preferenceCategory) {
        super(context, preferenceCategory);
    }

    private void initNotificationPreference() {
        notificationPreference = findPreference(R.string.settings_key_notification);
        notificationPreference.setOnPreferenceClickListener(this);
        // The title is chosen only when setup runs, so it does not change later while the screen
        // stays open.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            notificationPreference.setTitle(R.string.settings_notification_icon_title_allow);
        } else {
            notificationPreference.setTitle(R.string.settings_notification_icon_title);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference == notificationPreference) {
            Intent intent = new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // The package name is a fixed literal, and the uid is added under a literal key
            // alongside it.
            intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, "com.server.auditor.ssh.client");
            intent.putExtra("app_uid", preference.getContext().getApplicationInfo().uid);
            // If no activity resolves the intent, nothing is started, yet the click is still
            // reported as handled by returning true.
            if (intent.resolveActivity(preference.getContext().getPackageManager()) != null) {
                preference.getContext().startActivity(intent);
            }
            return true;
        }

        return false;
    }

    @Override
    public void setupPreferences() {
        initNotificationPreference();
    }
}
