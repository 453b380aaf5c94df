/*
 * Keeps one pending team action string in preferences under KEY_TEAM_PENDING_ACTION.
 * getPendingAction exposes it as LiveData. setPendingAction writes it through the underlying
 * SharedPreferences editor, so observers of that LiveData can see the change.
 */
package app.subscription;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.helpers.PreferenceStore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TeamPendingActionStore {
    public static final Companion companion = new Companion(null);
    public static final int $stable = 8;
    private final PreferenceStore preferences;

    public TeamPendingActionStore(PreferenceStore preferences) {
        Intrinsics.checkNotNullParameter(preferences, "liveSharedPreferences");
        this.preferences = preferences;
    }

    public final LiveData<String> getPendingAction() {
        // When the key is absent, the LiveData holds the empty-string default.
        return this.preferences.stringPreference("KEY_TEAM_PENDING_ACTION", "");
    }

    public final void setPendingAction(String action) {
        SharedPreferences.Editor editor = this.preferences.getPreferences().edit();
        // A null action is passed to putString as is. In SharedPreferences that removes the key,
        // so reads fall back to the empty-string default.
        editor.putString("KEY_TEAM_PENDING_ACTION", action);
        editor.apply();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
