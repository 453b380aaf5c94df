/*
 * Writes the desktop-promo-started flag that DesktopPromoStatus reads, using an editor from the
 * injected repository.
 */
package welcome.prefs;

import android.content.SharedPreferences;

import app.di.KeyValueRepository;

import kotlin.jvm.internal.Intrinsics;

public final class DesktopPromoStore {
    private final KeyValueRepository repository;

    public DesktopPromoStore(KeyValueRepository insensitiveKeyValueRepository) {
        Intrinsics.checkNotNullParameter(insensitiveKeyValueRepository, "insensitiveKeyValueRepository");
        this.repository = insensitiveKeyValueRepository;
    }

    /**
     * apply() puts the value in memory at once and persists it in the background, so this call
     * gives no success result.
     */
    public final void setDesktopPromoStarted(boolean desktopPromoStarted) {
        SharedPreferences.Editor edit = this.repository.edit();
        edit.putBoolean("welcome_flow_step_desktop_promo_started", desktopPromoStarted);
        edit.apply();
    }
}
