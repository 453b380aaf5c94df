package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;

import moxy.MvpView;

/**
 * View contract for the final step; it can show either the finish or the reset state, plus the
 * summary built from the wizard data.
 */
public interface PortForwardingWizardFinishView extends MvpView {

    /**
     * Shows finish-step.
     */
    void showFinish();

    /**
     * Shows reset-step.
     */
    void showReset();

    /**
     * Sets view to next step.
     */
    void showNext();

    /**
     * Sets view to back step.
     */
    void showBack();


    /**
     * Shows progress.
     */
    void showProgress();


    /**
     * Displays port forwarding wizard summary.
     *
     * @param data wizard data
     */
    void showWizardSummary(PortForwardingWizardData data);


    /**
     * Sets cancel button state.
     */
    void setCancelEnabled(boolean enabled);
}
