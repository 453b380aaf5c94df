/*
 * Runs the biometric-approval step of the new-connection flow by showing a system BiometricPrompt
 * over the currently active activity, limited to strong biometrics. The prompt uses the crypto
 * object held in AppStorage. Either final outcome, success or error, first clears that stored
 * object and then reports to the presenter. Most StepView calls are no-ops here, because the
 * system prompt has no buttons or fields in this step's binding.
 */
package com.server.auditor.ssh.client.fragments.connection;

import android.app.Activity;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.presenters.connection.NewConnectionFlowPresenter;

import app.binding.BiometricStepBinding;

import app.di.AppLifecycleTracker;

import kotlin.jvm.functions.Function0;

public final class BiometricStepView implements StepView {
    private final BiometricStepBinding binding;
    private final NewConnectionFlowPresenter presenter;

    public BiometricStepView(BiometricStepBinding binding, NewConnectionFlowPresenter presenter) {
        this.binding = binding;
        this.presenter = presenter;
    }

    @Override
    public void showStep(NewConnectionFlowDialog.ConnectionFlowStep step) {
        // Throws ClassCastException unless the step is a BiometricApproval.
        showBiometricPrompt((NewConnectionFlowDialog.ConnectionFlowStep.BiometricApproval) step);
    }

    @Override
    public void setEditVisible(boolean visible) {
        // Not used for this step
    }

    @Override
    public void enableAction() {
        // Not used for this step
    }

    @Override
    public void disableAction() {
        // Not used for this step
    }

    @Override
    public void bindListeners() {
        // No listeners needed for this step
    }

    @Override
    public void runCallback(Function0 callback) {
        // Runs the callback at once on the caller's thread, whereas the interface default drops
        // it.
        callback.invoke();
    }

    public void showBiometricPrompt(NewConnectionFlowDialog.ConnectionFlowStep.BiometricApproval step) {
        Activity activity = AppLifecycleTracker.INSTANCE.getActiveActivity();
        // With no active activity, nothing is shown and the presenter gets no callback, so the
        // flow stays on this step.
        if (activity == null) {
            return;
        }
        // The active activity must be a FragmentActivity or this cast throws. The main executor
        // makes the callbacks below run on the UI thread.
        BiometricPrompt biometricPrompt = new BiometricPrompt(
                (FragmentActivity) activity, ContextCompat.getMainExecutor(activity),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        // Clearing before notifying means a stored crypto object serves a single
                        // prompt, whatever the outcome.
                        AppStorage.getInstance().setBiometricCryptoObject(null);
                        BiometricStepView.this.presenter.onBiometricError();
                    }

                    @Override
                    public void onAuthenticationSucceeded(
                            BiometricPrompt.AuthenticationResult result) {
                        AppStorage.getInstance().setBiometricCryptoObject(null);
                        BiometricStepView.this.presenter.onBiometricSucceeded();
                    }

                    // A rejected attempt leaves the prompt open for a retry, so only a terminal
                    // error or a success reaches the presenter.
                    @Override
                    public void onAuthenticationFailed() {
                        // no-op
                    }
                });

        // Because only BIOMETRIC_STRONG is allowed and device credentials are not, the builder
        // needs negative button text. Pressing cancel arrives as onAuthenticationError.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(binding.getRoot().getContext().getString(R.string.app_name))
                .setNegativeButtonText(
                        binding.getRoot().getContext().getString(android.R.string.cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build();

        // The object is read from shared storage at prompt time, so it must be stored before this
        // method runs.
        BiometricPrompt.CryptoObject cryptoObject = AppStorage.getInstance().getBiometricCryptoObject();
        biometricPrompt.authenticate(promptInfo, cryptoObject);
    }
}
