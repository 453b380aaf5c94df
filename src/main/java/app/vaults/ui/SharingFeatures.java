/*
 * Holds one check that a feature string equals "credentials_sharing". Null or any other value
 * yields false, because the constant is the left operand of the null-safe comparison.
 */
package app.vaults.ui;

import kotlin.jvm.internal.Intrinsics;

public abstract class SharingFeatures {
    public static final SharingFeaturesCompanion companion = new SharingFeaturesCompanion();

    public static final class SharingFeaturesCompanion {
        private SharingFeaturesCompanion() {}

        public final boolean isCredentialsSharingEnabled(String feature) {
            return Intrinsics.areEqual("credentials_sharing", feature);
        }
    }
}
