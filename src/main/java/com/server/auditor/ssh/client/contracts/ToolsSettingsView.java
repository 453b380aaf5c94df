/*
 * Presenter callbacks that set the enabled state of six tool buttons, initialise the view,
 * navigate back, and pass on the checked NeededTools survey result.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface ToolsSettingsView extends MvpView {
    void setHttpSocksButtonState(boolean enabled);

    void setFido2KeysButtonState(boolean enabled);

    void initView();

    void navigateBack();

    void sendCheckedNeededToolsInfo(IntroductoryOfferSurvey.NeededTools checkedNeededToolsInfo);
    void setSshCertificatesButtonState(boolean enabled);
    void setJumpHostsButtonState(boolean enabled);
    void setAgentForwardingButtonState(boolean enabled);
    void setSerialCableButtonState(boolean enabled);
}
