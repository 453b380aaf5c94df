/*
 * Combines the permission check, the platform BiometricManager and the stored preference into a
 * single yes or no answer.
 */
package app.lock2;

import androidx.biometric.BiometricManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tells whether biometric unlock can be offered: permission granted, hardware usable and the preference enabled.
 */
public final class BiometricUnlockChecker {
    private final BiometricManager biometricManager;
    private final BiometricPermissions permissionsRepository;
    private final BiometricUnlockPreference unlockPreferenceRepository;

    public BiometricUnlockChecker(BiometricPermissions biometricPermissions, BiometricUnlockPreference biometricUnlockPreference, BiometricManager biometricManager) {
        Intrinsics.checkNotNullParameter(biometricPermissions, "biometricPermissionsRepository");
        Intrinsics.checkNotNullParameter(biometricUnlockPreference, "biometricUnlockPreferenceRepository");
        Intrinsics.checkNotNullParameter(biometricManager, "biometricManager");

        this.permissionsRepository = biometricPermissions;
        this.unlockPreferenceRepository = biometricUnlockPreference;
        this.biometricManager = biometricManager;
    }

    /**
     * All three conditions must hold: a permission, weak biometrics available, and the
     * preference enabled.
     */
    public final boolean isBiometricUnlockAvailable() {
        BiometricManager manager = this.biometricManager;
        // && keeps canAuthenticate from being queried when no permission is granted.
        // BIOMETRIC_WEAK accepts the lowest biometric class, and any result other than
        // BIOMETRIC_SUCCESS, such as no enrolled biometrics, counts as unavailable.
        boolean canAuthenticate = this.permissionsRepository.hasAnyBiometricPermission() && manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS;

        // The preference is read even when the hardware check has already failed.
        boolean isUnlockEnabled = this.unlockPreferenceRepository.isBiometricUnlockEnabled();
        return canAuthenticate && isUnlockEnabled;
    }
}
