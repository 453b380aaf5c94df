/*
 * Checks whether the device can use strong biometrics and reports the result through the callback.
 * Each notifyAvailability call triggers exactly one of onSuccess or onFailure.
 */
package app.biometric;

import androidx.biometric.BiometricManager;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricGate {
    private final BiometricManager biometricManager;
    private final BiometricCallback callback;

    public BiometricGate(BiometricManager biometricManager, BiometricCallback callback) {
        Intrinsics.checkNotNullParameter(biometricManager, "biometricManager");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.biometricManager = biometricManager;
        this.callback = callback;
    }

    /**
     * Every status other than success leads to onFailure. The check runs fresh on each call, so
     * nothing is cached between calls.
     */
    public final void notifyAvailability() {
        // 15 asks for strong biometrics; 0 means they can be used
        if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    public interface BiometricCallback {
        void onFailure();
        void onSuccess();
    }
}
