/*
 * Shows a biometric authentication prompt over a given activity, with a caller-supplied title and
 * a system Cancel button. Outcomes go to the caller's callback, run on the caller's executor.
 */
package app.biometric2;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricPromptHelper {
    /**
     * Stateless singleton; each showPrompt call builds a fresh BiometricPrompt.
     */
    public static final BiometricPromptHelper instance = new BiometricPromptHelper();

    private BiometricPromptHelper() {
    }

    public final void showPrompt(FragmentActivity activity, String title, Executor executor, BiometricPrompt.AuthenticationCallback authenticationCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(authenticationCallback, "authenticationCallback");
        BiometricPrompt biometricPrompt = new BiometricPrompt(activity, executor, authenticationCallback);
        // The androidx PromptInfo builder needs negative button text unless device credentials are
        // allowed, so the platform Cancel string fills it.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(title).setNegativeButtonText(activity.getResources().getString(android.R.string.cancel)).build();
        Intrinsics.checkNotNullExpressionValue(promptInfo, "build(...)");
        biometricPrompt.authenticate(promptInfo);
    }
}
