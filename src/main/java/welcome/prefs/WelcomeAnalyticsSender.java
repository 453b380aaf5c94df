/*
 * Sends the welcome-flow-passed analytics event once, after WelcomeFlowStore.markWelcomePassed has
 * left a pending flag and a new-user value in the repository. sendPendingEvents reads both keys,
 * reports the event, then removes the keys.
 */
package welcome.prefs;

import android.content.SharedPreferences;

import app.di.KeyValueRepository;

import com.server.auditor.ssh.client.utils.analytics.Analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeAnalyticsSender {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_SIZE = 8;
    private final Analytics analytics;
    private final KeyValueRepository repository;

    public WelcomeAnalyticsSender(KeyValueRepository insensitiveKeyValueRepository, Analytics avoAnalytics) {
        Intrinsics.checkNotNullParameter(insensitiveKeyValueRepository, "insensitiveKeyValueRepository");
        Intrinsics.checkNotNullParameter(avoAnalytics, "avoAnalytics");
        this.repository = insensitiveKeyValueRepository;
        this.analytics = avoAnalytics;
    }

    /**
     * With no pending flag, nothing is sent or changed. Two calls after one markWelcomePassed send
     * a single event, because the first call removes the flag.
     */
    public final void sendPendingEvents() {
        if (this.repository.getBoolean("welcome_flow_is_need_send_passed_event", false)) {
            // A missing new-user key is reported as false.
            boolean isNewUser = this.repository.getBoolean("welcome_flow_is_new_user_event", false);
            this.analytics.sendWelcomeFlowPassedEvent(isNewUser);
            // Both keys are removed through one editor, so a later markWelcomePassed starts from
            // an empty pair.
            SharedPreferences.Editor edit = this.repository.edit();
            edit.remove("welcome_flow_is_need_send_passed_event");
            edit.remove("welcome_flow_is_new_user_event");
            edit.apply();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
