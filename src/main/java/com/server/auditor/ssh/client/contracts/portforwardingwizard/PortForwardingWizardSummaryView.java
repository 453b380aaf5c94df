package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;

import moxy.MvpView;

/**
 * View contract for the summary step; both methods take the whole wizard data rather than single
 * fields, so the view renders from one snapshot.
 */
public interface PortForwardingWizardSummaryView extends MvpView {

    /**
     * Displays port forwarding wizard summary.
     *
     * @param data wizard data
     */
    void showWizardSummary(PortForwardingWizardData data);


    /**
     * Displays port forwarding wizard review.
     *
     * @param data wizard data
     */
    void showWizardReview(PortForwardingWizardData data);

    /**
     * Shows  progress.
     */
    void showProgress();

}
