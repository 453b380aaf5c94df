package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import moxy.MvpView;

/**
 * View contract for picking a port range; from and to are passed as given, with no order between
 * them enforced by this contract.
 */
public interface PortForwardingWizardRangeView extends MvpView {

    /**
     * Forwards port range to the platform specific view.
     *
     * @param from starting range
     * @param to ending range
     */
    void showPortRange(int from, int to);

    /**
     * Displays submit button state.
     *
     * @param enabled - button state
     */
    void setSubmitEnabled(boolean enabled);

    /**
     * Shows success message.
     */
    void showSuccess();

}
