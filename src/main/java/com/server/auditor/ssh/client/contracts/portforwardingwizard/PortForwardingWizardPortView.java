package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import moxy.MvpView;

/**
 * View contract for the port step; leaseTime arrives already formatted as a String, so the view
 * displays it without parsing.
 */
public interface PortForwardingWizardPortView extends MvpView {

    /**
     * Displays port and leaseTime.
     *
     * @param port  - given port
     * @param leaseTime - given leaseTime
     */
    void showPortMessage(int port, String leaseTime);

    /**
     * Sets view to empty state.
     */
    void showEmptyList();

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
     * Sets cancel button state.
     */
    void setCancelEnabled(boolean enabled);
}
