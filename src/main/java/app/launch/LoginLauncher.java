/*
 * Starts the sign-in and welcome-intro screens for the main activity and reacts to how they
 * finish. Both screens share one activity-result launcher registered at construction. Each finish
 * passes through handleResult into openAccountFlow, which opens the account flow only for result
 * codes 1 or 2.
 */
package app.launch;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.fragments.loginregistration.SignInChooserScreenArgs;
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity;
import com.server.auditor.ssh.client.navigation.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginLauncher {

    private final MainActivity activity;
    /**
     * Created by registerForActivityResult in the constructor, so this object must be built while
     * the activity is being set up, before it reaches STARTED, or the androidx call throws.
     */
    private final ActivityResultLauncher<Intent> launcher;

    public LoginLauncher(
            final MainActivity mainActivity
    ) {
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        this.activity = mainActivity;
        this.launcher =
                mainActivity.registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        result -> LoginLauncher.handleResult(LoginLauncher.this, result)
                );
    }

    private static final void handleResult(
            final LoginLauncher launcher,
            final ActivityResult result
    ) {
        Intrinsics.checkNotNullParameter(result, "result");
        launcher.openAccountFlow(result.getResultCode());
    }

    /**
     * Any other code leaves the user where they are, including the platform's RESULT_OK of -1 and
     * RESULT_CANCELED of 0; code 2, for example, starts FragmentNavigationContainerActivity with
     * the "accountFlow" action.
     */
    private void openAccountFlow(final int resultCode) {
        if (resultCode != 1 && resultCode != 2) {
            return;
        }
        Intent intent = new Intent(activity, FragmentNavigationContainerActivity.class);
        intent.setAction("accountFlow");
        activity.startActivity(intent);
    }

    public final void launchLogin() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setAction("loginFlowAction");
        // An existing sign-in screen in the task is reused instead of stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The screen arguments travel as intent extras built from the generated args bundle, and
        // the result comes back through the shared launcher.
        SignInChooserScreenArgs args = new SignInChooserScreenArgs.Builder(
                110,
                true,
                true
        ).build();
        Bundle extras = args.toBundle();
        Intrinsics.checkNotNullExpressionValue(extras, "toBundle(...)");
        intent.putExtras(extras);
        launcher.launch(intent);
    }

    /** The welcome intro, whose "Get started" goes on to sign up; its end opens the account flow as sign-in's does. */
    public final void launchWelcomeIntro() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setAction(LoginActivity.WELCOME_INTRO_ACTION);
        launcher.launch(intent);
    }
}
