/*
 * Decides whether the rate-us prompt uses the host-item presentation by reading the
 * "Rate_US_Presentation_Variant" treatment from the Split client. A missing client gives a null
 * variant, which is unequal to "HostItem", so the method returns false; any other treatment string
 * also gives false.
 */
package app.assist;

import app.di.SplitSdkInitializer;

import io.split.android.client.SplitClient;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RateUsVariantChecker {
    public static final Companion Companion = new Companion(null);
    public static final int SIZE = 8;
    private final SplitSdkInitializer splitClientManager;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public RateUsVariantChecker(SplitSdkInitializer splitClientManager) {
        Intrinsics.checkNotNullParameter(splitClientManager, "splitClientManager");
        this.splitClientManager = splitClientManager;
    }

    public final boolean isHostItemVariant() {
        SplitClient client = this.splitClientManager.getSplitClient();
        String variant = client != null ? client.getTreatment("Rate_US_Presentation_Variant", null) : null;
        return Intrinsics.areEqual(variant, "HostItem");
    }
}
