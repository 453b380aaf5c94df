/*
 * Records that the welcome flow was passed, leaving a pending event for WelcomeAnalyticsSender to
 * send later.
 */
package welcome.prefs;

import android.content.SharedPreferences;

import app.di.KeyValueRepository;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeFlowStore {
    private final KeyValueRepository repository;

    public WelcomeFlowStore(KeyValueRepository insensitiveKeyValueRepository) {
        Intrinsics.checkNotNullParameter(insensitiveKeyValueRepository, "insensitiveKeyValueRepository");
        this.repository = insensitiveKeyValueRepository;
    }

    /**
     * Both keys are written in one apply(), so a reader sees the new-user value together with the
     * pending flag.
     */
    public final void markWelcomePassed(boolean isNewUser) {
        SharedPreferences.Editor edit = this.repository.edit();
        edit.putBoolean("welcome_flow_is_new_user_event", isNewUser);
        edit.putBoolean("welcome_flow_is_need_send_passed_event", true);
        edit.apply();
    }
}
