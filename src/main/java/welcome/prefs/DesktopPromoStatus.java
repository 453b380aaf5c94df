/*
 * Reports whether the welcome flow's desktop promo step has started. It reads a boolean from the
 * injected key-value repository that DesktopPromoStore writes under the same key.
 */
package welcome.prefs;

import app.di.KeyValueRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DesktopPromoStatus {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_SIZE = 8;
    private final KeyValueRepository repository;

    public DesktopPromoStatus(KeyValueRepository insensitiveKeyValueRepository) {
        Intrinsics.checkNotNullParameter(insensitiveKeyValueRepository, "insensitiveKeyValueRepository");
        this.repository = insensitiveKeyValueRepository;
    }

    /**
     * A missing key reads as false, so the promo counts as not started until a store writes it.
     * The key string must match the store's exactly.
     */
    public final boolean isDesktopPromoStarted() {
        return this.repository.getBoolean("welcome_flow_step_desktop_promo_started", false);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
