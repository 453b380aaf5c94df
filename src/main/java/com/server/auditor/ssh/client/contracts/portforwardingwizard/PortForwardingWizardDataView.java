package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;

import moxy.MvpView;

/**
 * View contract for steps that render the wizard data and its summary from the same data object.
 */
public interface PortForwardingWizardDataView extends MvpView {

    /**
     * Passes wizard data to views that render dynamic data.
     */
    void showWizardData(PortForwardingWizardData data);

    /**
     * Displays port forwarding wizard summary.
     *
     * @param data wizard data
     */
    void showWizardSummary(PortForwardingWizardData data);

    /**
     * Shows  progress.
     */
    void showProgress();

}
