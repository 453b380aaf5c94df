/*
 * Shows the ready step: a message, a host button and an edit button, each wired to the presenter.
 * The step object decides whether the host button is enabled and which button takes focus. The
 * presenter can hide or show the edit button through setEditVisible.
 */
package com.server.auditor.ssh.client.fragments.connection;

import android.view.View;

import com.server.auditor.ssh.client.presenters.connection.NewConnectionFlowPresenter;

import app.binding.HostStepBinding;

import kotlin.jvm.functions.Function0;

public final class HostStepView implements StepView {
    private final HostStepBinding binding;
    private final NewConnectionFlowPresenter presenter;

    public HostStepView(HostStepBinding binding, NewConnectionFlowPresenter presenter) {
        this.binding = binding;
        this.presenter = presenter;
    }

    @Override
    public void showStep(NewConnectionFlowDialog.ConnectionFlowStep step) {
        showHostStep((NewConnectionFlowDialog.ConnectionFlowStep.Ready) step);
    }

    @Override
    public void setEditVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden edit button takes no layout space.
        binding.editHostButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void enableAction() {
        // Not used for this step.
    }

    @Override
    public void disableAction() {
        // Not used for this step.
    }

    @Override
    public void bindListeners() {
        binding.hostButton.setOnClickListener(v -> presenter.onHostClick());
        binding.editHostButton.setOnClickListener(v -> presenter.onEditHostClick());
    }

    @Override
    public void runCallback(Function0 callback) {
        callback.invoke();
    }

    public void showHostStep(NewConnectionFlowDialog.ConnectionFlowStep.Ready step) {
        binding.hostButton.setEnabled(step.isHostButtonEnabled());
        binding.messageText.setText(step.getMessage());
        // The presenter is told the step is shown before the scroll and focus are applied.
        presenter.onHostStepShown();
        // Posting delays the scroll until the new message is laid out. Scrolling at once would use
        // the old content height and could stop short of the end.
        binding.messageText.post(() -> binding.scrollView.fullScroll(View.FOCUS_DOWN));
        // The step picks the initial focus: the edit button when isEditFocused is true, otherwise
        // the host button.
        if (step.isEditFocused()) {
            binding.editHostButton.requestFocus();
        } else {
            binding.hostButton.requestFocus();
        }
    }
}
