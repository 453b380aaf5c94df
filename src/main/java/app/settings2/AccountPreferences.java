/*
 * Drives the account row and the team-online row of one settings category. `setupPreferences`
 * fills both rows. The account row shows a logged-in look when shared storage holds both an API
 * key and a user id. That look has a title, a colored initials placeholder and, if one exists, an
 * avatar image. Otherwise the row shows a login prompt. The team row starts hidden, and only when
 * logged in does it follow a cached list of online members. Clicks are routed by row identity: the
 * account row opens the account flow or the login flow, and the team row opens the team presence
 * destination.
 */
package app.settings2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import app.assist.UserFullNameRepository;
import app.di.ServiceLocator;
import app.settings.BasePreferenceController;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.fragments.loginregistration.SignInChooserScreenArgs;
import com.server.auditor.ssh.client.interactors.GetUserAvatarColorUseCase;
import com.server.auditor.ssh.client.interactors.GetUserAvatarInitialsUseCase;
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.widget.AccountButtonPreference;
import com.server.auditor.ssh.client.widget.TeamOnlineWidgetPreference;

import androidx.activity.result.ActivityResultLauncher;

import java.util.List;
import java.util.Objects;

public class AccountPreferences extends BasePreferenceController implements Preference.OnPreferenceClickListener {
    /**
     * Launcher supplied by the host; `launchLoginFlow` hands it the login intent, so the result is
     * delivered to whoever registered the launcher.
     */
    private final ActivityResultLauncher loginLauncher;

    /**
     * Assigned during setup; `onPreferenceClick` compares rows against these fields by identity,
     * so setup must run before any click can be routed.
     */
    private AccountButtonPreference accountPreference;
    private TeamOnlineWidgetPreference teamOnlinePreference;

    public AccountPreferences(
            Context context,
            FragmentManager fragmentManager,
            PreferenceCategory preferenceCategory,
            ActivityResultLauncher loginLauncher
    ) {
        super(context, preferenceCategory);
        this.loginLauncher = loginLauncher;
    }

    private void initAccountAndTeamPreferences() {
        TermiusStorage storage = TermiusStorage.getInstance();
        UserFullNameRepository userFullNameRepository = new UserFullNameRepository(storage.getInsensitiveKeyValueRepository());

        GetUserAvatarColorUseCase colorUseCase = new GetUserAvatarColorUseCase();
        GetUserAvatarInitialsUseCase initialsUseCase = new GetUserAvatarInitialsUseCase();

        accountPreference = (AccountButtonPreference) findPreference(R.string.settings_key_login);
        Integer id = storage.getUserId();
        // The API key and the user id must both be present for the logged-in look; if either is
        // null, the row falls back to the login prompt.
        if (storage.getApiKey() != null && id != null) {
            // A null username becomes an empty string, so the color and initials use cases never
            // receive null here.
            String username = Objects.toString(storage.getApiKey().getUsername(), "");
            String fullName = userFullNameRepository.getAccountFullName();
            int avatarColor = colorUseCase.getColor(id.intValue(), username);
            String avatarInitials = initialsUseCase.getInitials(username, fullName);

            accountPreference.setTitle(R.string.account_security_item_title);
            accountPreference.setAvatarPlaceholder(avatarColor, avatarInitials);
            // The avatar URI may be null; in that case the color-and-initials placeholder set just
            // above remains what the row shows.
            Uri avatarUri = ServiceLocator.instance.getUserAvatarProvider().getAvatarUri(TermiusApplication.getAppContext(), id.intValue());
            if (avatarUri != null) {
                accountPreference.setAvatarUri(avatarUri);
            }
            accountPreference.setLoggedInState();
        } else {
            accountPreference.setTitle(context.getString(R.string.settings_login_title));
            accountPreference.setLoggedOutState();
        }
        accountPreference.setOnPreferenceClickListener(this);

        teamOnlinePreference = (TeamOnlineWidgetPreference) findPreference(R.string.settings_key_team_online);

        if (TermiusStorage.getInstance().isLoggedIn()) {
            // Stays hidden until a non-empty list of online members arrives
            teamOnlinePreference.setVisible(false);
            // This cast requires the context to also be a `LifecycleOwner`, and updates are
            // delivered against its lifecycle; each new list goes through
            // `updateTeamOnlinePresence`.
            ServiceLocator.instance.getTeamMembersCache().getOnlineMembers().observe((LifecycleOwner) context, value -> updateTeamOnlinePresence((List) value));
        } else {
            teamOnlinePreference.setVisible(false);
        }
        teamOnlinePreference.setOnPreferenceClickListener(this);
        teamOnlinePreference.setTitle(R.string.team_online_preference_title);
    }

    private void updateTeamOnlinePresence(List list) {
        // A null list leaves the row as it is. An empty list hides the row, and a list of, say,
        // three members shows it with those three.
        if (list != null) {
            teamOnlinePreference.setVisible(!list.isEmpty());
            teamOnlinePreference.setOnlineMembers(list);
        }
    }

    private void launchLoginFlow() {
        // Without a context no intent can be built, so the login flow is skipped.
        if (context == null) return;

        Intent intent = new Intent(context, LoginActivity.class);
        intent.setAction("loginFlowAction");
        intent.putExtras(new SignInChooserScreenArgs.Builder(
                122,
                true,
                true
        ).build().toBundle());
        loginLauncher.launch(intent);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference == accountPreference) {
            // Login state is read at click time rather than taken from setup, so which flow opens
            // depends on the state at the moment of the click.
            if (TermiusStorage.getInstance().isLoggedIn()) {
                Intent intent = new Intent(preference.getContext(), FragmentNavigationContainerActivity.class);
                intent.setAction("accountFlow");
                preference.getContext().startActivity(intent);
            } else {
                launchLoginFlow();
            }
        } else if (preference == teamOnlinePreference) {
            NavigationPopUpWhenLargeActivity.Companion.start(
                    context,
                    NavigationPopUpWhenLargeActivity.NavigationDestination.TeamPresenceFlow.INSTANCE
            );
        }
        // Both branches return false, and so does a click on any other row.
        return false;
    }

    @Override
    protected void setupPreferences() {
        initAccountAndTeamPreferences();
    }
}
