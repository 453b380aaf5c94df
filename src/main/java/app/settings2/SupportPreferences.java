/*
 * Wires four support rows. Rate and visit-site open web or store links through `ACTION_VIEW`
 * intents, with an error dialog as fallback. Help-and-feedback and debug-panel only set flags on a
 * shared profile view model that is fetched lazily. `setupPreferences` initialises every row, and
 * clicks are then matched against the stored row fields by identity.
 */
package app.settings2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.helpers.AppVersionProvider;
import app.helpers.MarketUrls;
import app.settings.BasePreferenceController;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ProfileScreenViewModel;
import com.server.auditor.ssh.client.utils.analytics.Analytics;

public class SupportPreferences extends BasePreferenceController implements Preference.OnPreferenceClickListener {
    /**
     * Stored by the constructor but not read by any shown method.
     */
    private final FragmentManager fragmentManager;

    private Preference rateItPreference;
    private Preference visitSitePreference;
    private Preference helpAndFeedbackPreference;
    private Preference debugPanelPreference;
    private ProfileScreenViewModel profileViewModel;

    public SupportPreferences(Context context, FragmentManager fragmentManager, PreferenceCategory preferenceCategory) {
        super(context, preferenceCategory);
        this.fragmentManager = fragmentManager;
    }

    private void initRateItPreference() {
        rateItPreference = findPreference(R.string.settings_key_rate_it);
        // The summary is formatted from the resource template with fixed version-name and number
        // literals.
        rateItPreference.setSummary(String.format(
                context.getString(R.string.settings_rate_summary),
                "7.3.0",
                Integer.valueOf(906)
        ));
        rateItPreference.setOnPreferenceClickListener(this);
    }

    /**
     * The debug row shows, and opens the debug panel, only in a debuggable build.
     */
    private void initDebugPanelPreference() {
        // Tests the `FLAG_DEBUGGABLE` bit of the application flags.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        debugPanelPreference = findPreference(R.string.settings_key_debug_panel);
        debugPanelPreference.setVisible(debuggable);
        debugPanelPreference.setOnPreferenceClickListener(debuggable ? this : null);
    }

    private void initHelpAndFeedbackPreference() {
        helpAndFeedbackPreference = findPreference(R.string.settings_key_help_and_feedback);
        helpAndFeedbackPreference.setOnPreferenceClickListener(this);
        helpAndFeedbackPreference.setVisible(true);
    }

    private void initVisitSitePreference() {
        visitSitePreference = findPreference(R.string.settings_key_visit_site);
        visitSitePreference.setOnPreferenceClickListener(this);
    }

    /**
     * A dialog whose single OK button only dismisses it; the rate and visit-site branches both use
     * it to show the link they failed to open.
     */
    private void showBrowserError(String url) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.message_could_not_open_browser)
                .setMessage(url)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference == rateItPreference) {
            String googlePlayUrl = MarketUrls.getAppStoreUrl(context.getApplicationContext());
            Uri uri = Uri.parse(googlePlayUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // The analytics report runs before the activity starts, so a click is reported
                // even when no activity can handle the link.
                Analytics.getInstance().reportRateItClicked();
                context.startActivity(intent);

                // Remember the app version from which the store page was opened
                repository.edit().putString(
                        "customer_survey_reviewed_on_version",
                        AppVersionProvider.getVersionName(
                                context.getApplicationContext())
                ).apply();
            } catch (ActivityNotFoundException e) {
                // Thrown by `startActivity`, so on this path the version record is skipped.
                showBrowserError(uri.toString());
            }
        } else if (preference == visitSitePreference) {
            String termiusUrl = context.getString(R.string.termius_web_site);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(termiusUrl));
            // Unlike the rate branch, this checks for a handling activity up front instead of
            // catching the exception.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                showBrowserError(termiusUrl);
            }
        } else if (preference == debugPanelPreference) {
            // Only sets a flag on the shared view model; whatever observes that model decides what
            // to show.
            getViewModel().updateShowDebugPanel(true);
        } else if (preference == helpAndFeedbackPreference) {
            getViewModel().updateShowHelpAndFeedback(true);
        }

        // Every branch returns false.
        return false;
    }

    @Override
    public void setupPreferences() {
        initRateItPreference();
        initVisitSitePreference();
        initHelpAndFeedbackPreference();
        initDebugPanelPreference();
    }

    /**
     * The first call fetches and caches the shared instance; later calls reuse the cached one.
     */
    public ProfileScreenViewModel getViewModel() {
        if (profileViewModel == null) {
            profileViewModel = ProfileScreenViewModel.Companion.getInstance();
        }
        return profileViewModel;
    }
}
