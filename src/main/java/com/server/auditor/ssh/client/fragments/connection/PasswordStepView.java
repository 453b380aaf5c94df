/*
 * Shows an interactive text prompt during connection, with a title, an input field and buttons
 * that report to the presenter. The reveal button and the keyboard Done or Enter action share one
 * path. That path passes the typed value to the presenter and then masks the field. Each new
 * prompt clears the field.
 */
package com.server.auditor.ssh.client.fragments.connection;

import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.server.auditor.ssh.client.presenters.connection.NewConnectionFlowPresenter;

import app.binding.PasswordStepBinding;

import kotlin.jvm.functions.Function1;

import util.PasswordMasker;

public final class PasswordStepView implements StepView {
    private final PasswordStepBinding binding;
    private final NewConnectionFlowPresenter presenter;

    public PasswordStepView(PasswordStepBinding binding, NewConnectionFlowPresenter presenter) {
        this.binding = binding;
        this.presenter = presenter;
    }

    @Override
    public void showStep(NewConnectionFlowDialog.ConnectionFlowStep step) {
        // Throws ClassCastException unless the step is an InteractivePrompt.
        showPasswordStep((NewConnectionFlowDialog.ConnectionFlowStep.InteractivePrompt) step);
    }

    @Override
    public void setEditVisible(boolean visible) {
        // Not used for this step.
    }

    @Override
    public void enableAction() {
        binding.submitButton.setEnabled(true);
    }

    @Override
    public void disableAction() {
        binding.submitButton.setEnabled(false);
    }

    @Override
    public void withInputField(Function1 callback) {
        // Gives the caller direct access to the input field, which the interface default does not.
        callback.invoke(binding.interactiveInputField);
    }

    @Override
    public void bindListeners() {
        binding.revealButton.setOnClickListener(v -> {
            // The value is read before the lines below replace the field's text.
            String currentValue = String.valueOf(binding.interactiveInputField.getText());
            presenter.onPasswordRevealed(currentValue);
            // After the presenter has the value, the field switches to a password transformation
            // and its text becomes PasswordMasker.mask of the old length. For example, 8 typed
            // characters become mask(8).
            binding.interactiveInputField.setTransformationMethod(new PasswordTransformationMethod());
            CharSequence text = binding.interactiveInputField.getText();
            binding.interactiveInputField.setText(
                    text != null ? PasswordMasker.mask(text.length()) : null);
        });
        binding.continueButton.setOnClickListener(v -> presenter.onPasswordContinue());
        binding.interactiveInputField.setOnEditorActionListener((v, actionId, event) -> {
            // Only key-down events pass, so the key-up event of the same Enter press returns false
            // and the value is not submitted twice.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            // Acts on the Done action or on IME_NULL, the Enter-key case; other
            // actions go to the default handling.
            if (actionId != EditorInfo.IME_ACTION_DONE
                    && actionId != EditorInfo.IME_NULL) {
                return false;
            }
            // Routing through performClick runs the same reveal listener as a tap, so there is one
            // submit path.
            binding.revealButton.performClick();
            return true;
        });
    }

    public void showPasswordStep(NewConnectionFlowDialog.ConnectionFlowStep.InteractivePrompt step) {
        binding.titleText.setText(step.getTitle());
        // Clears any earlier input each time a new prompt is shown.
        binding.interactiveInputField.setText(null);
    }
}
