/*
 * Hosts the connection flow as a transparent, themed activity whose only content is a
 * NewConnectionFlowDialog fragment. The static Companion methods open it from whatever activity
 * the AppLifecycleTracker reports as current, and NFC tech-discovered intents delivered to the
 * running instance are handed on to that dialog. When the activity is truly destroyed, not just
 * recreated, it clears the active flow in SettingsStorage and advances the three
 * NewConnectionFlowQueue queues so waiting connections can proceed.
 */
package com.valmenex.termius.libtermius.wrappers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.SettingsStorage;
import com.server.auditor.ssh.client.fragments.connection.NewConnectionFlowDialog;
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity;

import binding.NewConnectionFlowBinding;
import app.di.AppLifecycleTracker;
import app.di.ServiceLocator;
import app.helpers.InstanceHolder;
import app.helpers.ThemeUtils;
import app.obleza.state.RequestTracker;
import view.WindowHelper;
import sessions.SessionPlaceholder;

public final class NewConnectionFlowActivity extends AppCompatActivity {

    public static final String EXTRA_SESSION_ID = "extra_session_id";
    public static final String CHAINING_HOST = "chaining_host";
    public static final String HOST_CHAIN_SESSION_ID = "hostChainSessionId";

    public static final String ACTION_PROMPT_SNIPPET_VARIABLES = "action_prompt_snippet_variables";
    public static final String ACTION_PROMPT_USERNAME = "action_prompt_username";
    public static final String ACTION_PROMPT_PASSWORD = "action_prompt_password";
    public static final String ACTION_PROMPT_PASSPHRASE = "action_prompt_passphrase";
    public static final String ACTION_PROMPT_CONNECTION_TYPE = "action_prompt_connection_type";
    public static final String ACTION_PROMPT_KEYBOARD_INTERACTIVE = "action_prompt_keyboard_interactive";
    public static final String ACTION_PROMPT_SSH_KEY_INTERACTIVE = "action_prompt_ssh_key_interactive";
    public static final String ACTION_PROMPT_BIOMETRIC_AUTH = "action_prompt_biometric_auth";
    public static final String ACTION_PROMPT_WEB_AUTHN_AUTH = "action_prompt_web_authn_auth";
    public static final String ACTION_PROMPT_YES_NO = "action_prompt_yes_no";
    public static final String ACTION_PROMPT_HOST_CHAIN = "action_prompt_host_chain";
    public static final String ACTION_SUCCESS = "action_success";
    public static final String ACTION_FAILED = "action_failed";

    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_CONNECTION = "extra_host_id";
    public static final String EXTRA_RESULT_HANDLER = "handler";
    public static final String IS_TERMINAL_SESSION = "isTerminalSession";

    public static final String CANCELED_BY_USER_MESSAGE = "Canceled by user";

    /**
     * Equals the platform NFC tech-discovered action string; onNewIntent forwards only intents
     * carrying this action to the flow dialog.
     */
    public static final String NFC_DISCOVERED = "android.nfc.action.TECH_DISCOVERED";

    /**
     * Java holder for the Kotlin-style companion; the static openDialog and reopenDialogIfNeeded
     * below simply delegate to this instance.
     */
    public static final Companion Companion = new Companion();

    /**
     * Assigned in onCreate; its root view is the activity's content and holds the main_content
     * container.
     */
    private NewConnectionFlowBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so the window and inflated views pick it
        // up; an app theme value of 0 selects the light transparent style, and any other value
        // selects the dark one.
        setTheme(SettingsStorage.getInstance().getAppTheme() == 0
                ? R.style.SA_Transparent_Light : R.style.SA_Transparent_Dark);
        super.onCreate(savedInstanceState);
        binding= NewConnectionFlowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Lets content draw behind the system bars, so the next two lines control how those bars
        // look over it.
        WindowHelper.setDecorFitsSystemWindows(getWindow(), false);
        TransparentStatusBarActivity.Companion.setWindowFlag(getWindow(), WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, true);
        getWindow().setNavigationBarColor(ThemeUtils.resolveThemeAttribute(this, R.attr.swipableFragmentBackground));
        // The flow's dialog lives in main_content (onNewIntent looks for it there).
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, new NewConnectionFlowDialog()).commitNow();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown clears the active flow, then finishes all three queues so each moves on to its
        // next waiting item. Every finish call also consumes any pending start-over request, so
        // only the first of them can act on it. A configuration change (rotation) recreates the
        // activity with the flow's dialog still in it, so the flow is not over then.
        super.onDestroy();
        if (isChangingConfigurations()) return;
        SettingsStorage.getInstance().setActiveConnectionFlow(null);
        NewConnectionFlowQueue.INSTANCE.onFinishTerminalSessionConnecting();
        NewConnectionFlowQueue.INSTANCE.onFinishPortForwardingConnecting();
        NewConnectionFlowQueue.INSTANCE.onFinishSftpConnecting();
        InstanceHolder.getInstance().post(new SessionPlaceholder());
    }

    /**
     * Static entry point for Java callers; returns the Companion result, true only when the
     * activity was actually started.
     */
    public static boolean openDialog() {
        return Companion.openDialog();
    }

    public static void reopenDialogIfNeeded() {
        Companion.reopenDialogIfNeeded();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents that are not NFC tech-discovered, or that arrive while main_content holds some
        // other fragment, are ignored.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_content);
        if (fragment instanceof NewConnectionFlowDialog && NFC_DISCOVERED.equals(intent.getAction())) {
            ((NewConnectionFlowDialog) fragment).handleNfcIntent(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static final class Companion {
        private Companion() {
        }

        // Opens the connection flow on top of the current activity once it is at least started.
        public boolean openDialog() {
            final Activity activity = AppLifecycleTracker.Companion.getCurrentActivity();
            if (activity != null && !(activity instanceof NewConnectionFlowActivity)) {
                ComponentActivity componentActivity = activity instanceof ComponentActivity
                        ? (ComponentActivity) activity : null;
                final Lifecycle lifecycle = componentActivity != null ? componentActivity.getLifecycle() : null;
                if (lifecycle != null && lifecycle.getCurrentState() != null && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    Intent startActivityIntent = new Intent(activity, NewConnectionFlowActivity.class);
                    activity.startActivity(startActivityIntent, ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.fadein, R.anim.fadeout).toBundle());
                    return true;
                }
            }
            return false;
        }

        /**
         * Acts only when the analytics tracker's status is Presented. It then switches the status
         * to Initiated, carrying over the same request, and calls openDialog. The status changes
         * before openDialog runs, whatever openDialog returns.
         */
        public void reopenDialogIfNeeded() {
            ServiceLocator service = ServiceLocator.INSTANCE;
            RequestTracker.RequestStatus status = service.getAnalyticsTracker().getStatus();
            if (status instanceof RequestTracker.RequestStatus.PresentedStatus) {
                service.getAnalyticsTracker().setStatus(new RequestTracker.RequestStatus.InitiatedStatus(((RequestTracker.RequestStatus.PresentedStatus)status).getRequest()));
                openDialog();
            }
        }
    }
}
