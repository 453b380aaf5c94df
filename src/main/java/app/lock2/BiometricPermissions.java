/*
 * Reports whether the fingerprint permission, or on SDK 28 and above the biometric permission, is
 * granted to the app.
 */
package app.lock2;

import androidx.core.content.ContextCompat;
import com.server.auditor.ssh.client.app.TermiusApplication;

/**
 * Checks whether the app holds a biometric or fingerprint permission.
 */
public final class BiometricPermissions {
    private final int sdkInt;

    public BiometricPermissions(int sdkInt) {
        this.sdkInt = sdkInt;
    }

    private final boolean isBiometricPermissionGranted() {
        // Below SDK 28 the biometric permission is not checked at all.
        return this.sdkInt >= 28 && ContextCompat.checkSelfPermission(TermiusApplication.getAppContext(), "android.permission.USE_BIOMETRIC") == 0;
    }

    private final boolean isFingerprintPermissionGranted() {
        return ContextCompat.checkSelfPermission(TermiusApplication.getAppContext(), "android.permission.USE_FINGERPRINT") == 0;
    }

    public final boolean hasAnyBiometricPermission() {
        // The non-short-circuit | evaluates both checks every time.
        return isFingerprintPermissionGranted() | isBiometricPermissionGranted();
    }
}
