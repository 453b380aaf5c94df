package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import moxy.MvpView;

/**
 * Contract for starting the wizard; these two calls are what PortForwardingWizardViewState records
 * and replays.
 */
public interface PortForwardingWizardInitView extends MvpView {

    /**
     * Displays an initial view for wizard.
     */
    void initView();

    /**
     * Displays a host selector screen.
     */
    void showHostSelector();
}
