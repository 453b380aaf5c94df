package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;

import moxy.MvpView;

/**
 * View contract for a single wizard step; navigation goes through showNext and showBack, and the
 * cancel button state is set separately from progress.
 */
public interface PortForwardingWizardStepView extends MvpView {

    /**
     * Passes wizard data to views that render dynamic data.
     */
    void showWizardData(PortForwardingWizardData data);

    /**
     * Sets view to next step
     */
    void showNext();

    /**
     * Sets view to back step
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
