/*
 * Settings screen built from an XML preference tree, with each category wired by its own
 * controller object. onCreate inflates the tree, sets up the notifications row and the Discord
 * link, and then creates the category controllers. Constructing a controller is what binds its
 * category, so most results are dropped; only the terminal and security controllers are kept for
 * later calls. Security screens return through startActivityForResult and onActivityResult, while
 * account screens use the registered launcher, whose result codes can open the account flow.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import app.settings2.AccountPreferences;
import app.settings2.NotificationPreferences;
import app.settings2.SecurityCategoryController;
import app.settings2.SessionCategoryController;
import app.settings2.SupportPreferences;
import app.settings2.TerminalCategoryController;
import app.settings2.ThemePreferences;

import settings.hardwarekeys.ShakeActionPreference;
import settings.hardwarekeys.VolumeKeysPreference;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity;
import com.server.auditor.ssh.client.navigation.ui.compose.ProfileScreenViewModel;
import com.server.auditor.ssh.client.widget.RightChevronWithBadgePreference;

import logging.Logger;

import app.di.ServiceLocator;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.helpers.ThemeUtils;

import screenhelpers.ScreenSetupHelper;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import androidx.core.view.ViewCompat;

public class SettingsFragment extends PreferenceFragmentCompat {
    private SecurityCategoryController securityController;
    private TerminalCategoryController terminalController;
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment starts. AccountPreferences receives this launcher, and its results reach
     * onAccountResult.
     */
    private ActivityResultLauncher activityResultLauncher = registerForActivityResult(new StartActivityForResult(), result -> onAccountResult(result));
    private ProfileScreenViewModel profileViewModel;

    /**
     * True if value equals any target; with no targets it returns false.
     */
    private boolean isOneOf(int value, int... targets) {
        for (int t : targets) {
            if (value == t) return true;
        }
        return false;
    }

    private class CategoryControllerFactory {

        /**
         * Finds the category by its key resource and builds the matching controller. Returns null
         * when the fragment has no activity or the resource is not listed. The category itself may
         * be null when the XML has no such key.
         */
        public BasePreferenceController createCategoryController(int resId) {
            PreferenceCategory category = (PreferenceCategory) SettingsFragment.this.findPreference(getString(resId));
            PreferenceFragmentCompat fragment = SettingsFragment.this;
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                switch (resId) {
                    case R.string.settings_key_category_account:
                        return new AccountPreferences(activity, activity.getSupportFragmentManager(), category, activityResultLauncher);
                    case R.string.settings_key_security_category:
                        return new SecurityCategoryController(activity, category);
                    case R.string.settings_key_category_terminal:
                        return new TerminalCategoryController(activity, activity.getSupportFragmentManager(), category);
                    case R.string.settings_key_category_session:
                        return new SessionCategoryController(activity, category);
                    case R.string.settings_key_notication_category:
                        return new NotificationPreferences(activity, category);
                    case R.string.settings_key_volume_category:
                        return new VolumeKeysPreference(activity, category);
                    case R.string.settings_key_shake_category:
                        return new ShakeActionPreference(activity, category);
                    case R.string.settings_key_appearance:
                        return new ThemePreferences(activity, category);
                    case R.string.settings_key_about_category:
                        return new SupportPreferences(activity, activity.getSupportFragmentManager(), category);
                }
            }
            return null;
        }
    }

    // Request codes whose results are passed on to the security category
    private boolean isAccountRequest(int requestCode) {
        return isOneOf(
                requestCode,
                1001,
                1004,
                1006,
                1016,
                1013,
                1018
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 re-runs onStart. Other codes reach the security controller only if they
        // are listed, and anything else is ignored.
        if (requestCode == 1) {
            onStart();
        } else {
            if (isAccountRequest(requestCode)) {
                securityController.handleActivityResult(requestCode, resultCode);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tree is loaded here rather than in onCreatePreferences, which is left empty, and
        // every findPreference below depends on this call.
        addPreferencesFromResource(R.xml.preferences);
        CategoryControllerFactory controllerFactory = new CategoryControllerFactory();
        RightChevronWithBadgePreference notificationPreference = (RightChevronWithBadgePreference) findPreference(getString(R.string.settings_key_show_notifications_dialog));
        if (notificationPreference != null) {
            Boolean shouldShowBell = getProfileViewModel().getShowBell().getValue();
            // The bell flag is read once, not observed. A null value counts as hidden, and so does
            // a tablet.
            if (Boolean.TRUE.equals(shouldShowBell) && !getProfileViewModel().isTablet()) {
                notificationPreference.setVisible(true);
                notificationPreference.setOnPreferenceClickListener(this::onNotificationsClicked);

                // Observed with the fragment as lifecycle owner, so updates stop when the fragment
                // is destroyed. The badge shows when any notification exists and is marked
                // critical when the batch severity is "critical".
                ServiceLocator.INSTANCE.getNotificationCenter().getNotificationBatch().observe(this, notificationBatch -> notificationPreference.setBadge(!notificationBatch.getNotifications().isEmpty(),
                        notificationBatch.getSeverity().equals("critical")));
            } else {
                notificationPreference.setVisible(false);
            }
        }
        setupDiscordPreference();


        controllerFactory.createCategoryController(R.string.settings_key_category_account);

        // Kept so refreshTerminal can reach this controller later.
        terminalController = (TerminalCategoryController)controllerFactory.createCategoryController(R.string.settings_key_category_terminal);

        controllerFactory.createCategoryController(R.string.settings_key_category_session);

        controllerFactory.createCategoryController(R.string.settings_key_notication_category);

        controllerFactory.createCategoryController(R.string.settings_key_volume_category);
        controllerFactory.createCategoryController(R.string.settings_key_shake_category);
        controllerFactory.createCategoryController(R.string.settings_key_about_category);

        // Created last and then given a starter that launches through this fragment, so results
        // from the security screens come back to onActivityResult above.
        securityController =(SecurityCategoryController) controllerFactory.createCategoryController(R.string.settings_key_security_category);
        securityController.setActivityStarter(new SecurityCategoryController.ActivityStarter() {
            @Override
            public void start(Intent intent, int requestCode) {
                startActivityForResult(intent, requestCode);
            }
        });
        ComposeActionsCollector.collect(this, getProfileViewModel().getComposeActions());
    }

    public ProfileScreenViewModel getProfileViewModel() {
        // Resolved lazily: the shared companion instance is preferred. Only when it is absent is a
        // view model scoped to the host activity created or reused, which requires an attached
        // activity.
        if(profileViewModel == null) {
            profileViewModel = ProfileScreenViewModel.Companion.getInstance();
            if (profileViewModel == null) {
                profileViewModel = new ViewModelProvider(requireActivity()).get(ProfileScreenViewModel.class);
            }
        }
        return profileViewModel;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    private void setupDiscordPreference()
    {
        Preference discordJoinPreference = findPreference(getString(R.string.settings_key_join_termius_discord));
        if (discordJoinPreference != null)
            discordJoinPreference.setOnPreferenceClickListener(this::openDiscordChannel);
    }

    private boolean openDiscordChannel(Preference preference)
    {
        Uri uri = Uri.parse(requireContext().getString(R.string.discord_channel));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // Returns true on both paths, marking the click as handled. When no app can open the link,
        // the exception is logged and a dialog shows the URL instead.
        try {
            this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.INSTANCE.logException(e);
            showBrowserError(uri.toString());
        }

        return true;
    }

    private void onAccountResult(ActivityResult result) {
        handleAccountResultCode(result.getResultCode());
    }

    private boolean onNotificationsClicked(Preference preference) {
        // Only flips the view model flag and reports the click as handled.
        getProfileViewModel().updateShowNotificationsDialog(true);
        return true;
    }

    // Result codes from the account screen that lead into the account flow
    private void handleAccountResultCode(int resultCode) {
        // Any other code, including a cancelled result of 0, does nothing.
        switch (resultCode) {
            case 1:
            case 2:
            case 3:
                openAccountFlow();
                break;
        }
    }

    private void openAccountFlow() {
        // Started with plain startActivity, so no result comes back to this fragment.
        Intent accountIntent = new Intent(requireActivity(), FragmentNavigationContainerActivity.class);
        accountIntent.setAction("accountFlow");
        startActivity(accountIntent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScreenSetupHelper screenSetupHelper = new ScreenSetupHelper();
        // Applied to the activity before the list view is built. The container is made transparent
        // so that the background set in onViewCreated is what shows.
        screenSetupHelper.attachActivity(requireActivity());
        screenSetupHelper.apply();
        if(container != null) {
            container.setBackgroundColor(ContextCompat.getColor(container.getContext(), R.color.palette_transparent));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fresh factory builds new controllers for the account, notification and appearance
        // categories on every resume. This re-runs their setup so those rows match the current
        // stored values. The appearance category is set up only here, not in onCreate.
        CategoryControllerFactory controllerFactory = new CategoryControllerFactory();

        controllerFactory.createCategoryController(R.string.settings_key_category_account);

        controllerFactory.createCategoryController(R.string.settings_key_notication_category);

        // The theme row reads the stored theme and keeps the user's pick.
        controllerFactory.createCategoryController(R.string.settings_key_appearance);
    }

    public void refreshTerminal() {
        // Requires onCreate to have run, since terminalController is assigned there.
        terminalController.refresh();
    }

    private void showBrowserError(final String url) {
        // Plain notice with the URL as its message; OK just closes it.
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.message_could_not_open_browser)
                .setMessage(url)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getView() != null) {
            // Both the root and the list get the themed background. The list also loses its
            // padding and takes part in nested scrolling with an enclosing scrolling parent.
            getView().setBackgroundColor(ThemeUtils.resolveThemeAttribute(getContext(), R.attr.swipableFragmentBackgroundNew));
            final View listView = getView().findViewById(android.R.id.list);
            if (listView != null) {
                listView.setBackgroundColor(ThemeUtils.resolveThemeAttribute(getContext(), R.attr.swipableFragmentBackgroundNew));
                listView.setPadding(0,0,0,0);
                ViewCompat.setNestedScrollingEnabled(listView, true);
            }
        }
    }
}
