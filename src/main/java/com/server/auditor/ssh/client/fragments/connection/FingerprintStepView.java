/*
 * Shows the host-key confirmation step, with the hostname, port and fingerprint formatted into one
 * message. The accept button reports to the presenter, which can also enable or disable that
 * button through the StepView calls.
 */
package com.server.auditor.ssh.client.fragments.connection;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.presenters.connection.NewConnectionFlowPresenter;

import app.binding.FingerprintStepBinding;

public final class FingerprintStepView implements StepView {
    private final FingerprintStepBinding binding;
    private final NewConnectionFlowPresenter presenter;

    public FingerprintStepView(FingerprintStepBinding binding, NewConnectionFlowPresenter presenter) {
        this.binding = binding;
        this.presenter = presenter;
    }

    @Override
    public void showStep(NewConnectionFlowDialog.ConnectionFlowStep step) {
        // Throws ClassCastException unless the step is a FingerprintPrompt.
        showFingerprintRequest((NewConnectionFlowDialog.ConnectionFlowStep.FingerprintPrompt) step);
    }

    @Override
    public void setEditVisible(boolean visible) {
        // Not used for this step
    }

    @Override
    public void enableAction() {
        binding.acceptButton.setEnabled(true);
    }

    @Override
    public void disableAction() {
        binding.acceptButton.setEnabled(false);
    }

    @Override
    public void bindListeners() {
        // The presenter is called on every click, so disableAction is what blocks repeated
        // accepts.
        binding.acceptButton.setOnClickListener(v -> presenter.onFingerprintAccepted());
    }

    public void showFingerprintRequest(NewConnectionFlowDialog.ConnectionFlowStep.FingerprintPrompt step) {
        String message = binding.getRoot()
                .getContext()
                .getString(R.string.connection_flow_host_fingerprint_request,
                        step.getHostname(),
                        step.getPort(),
                        step.getFingerprint());
        // The formatted string goes through HtmlCompat before display, not set as plain text.
        binding.messageText.setText(androidx.core.text.HtmlCompat.fromHtml(message, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Focus starts on the accept button each time the request is shown.
        binding.acceptButton.requestFocus();
    }
}
