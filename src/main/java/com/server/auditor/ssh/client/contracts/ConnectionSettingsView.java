/*
 * Declares the calls a presenter makes on the connection settings screen: setting the host and
 * title, showing progress and help-topic messages, stepping through the screen, picking an
 * identity or vault key, editing proxy data, and clearing fields or errors. It carries no state or
 * call order of its own; implementations decide what each call does.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.help.HelpTopic;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator;
import com.server.auditor.ssh.client.models.proxy.ProxyType;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import moxy.MvpView;

/**
 * Extending MvpView lets Moxy wrap the view in a view state that queues these calls.
 */
public interface ConnectionSettingsView extends MvpView {

    void setHost(String host);

    void setTitleResource(Integer titleResource);

    void hideKeyboard();

    void showProgress(boolean status);

    void showErrorMessage(HelpTopic errorHelpTopic);

    void showWarningMessage(HelpTopic errorHelpTopic);

    void showInfoMessage(HelpTopic infoHelpTopic);

    void showMessage(HelpTopic errorHelpTopic);

    void close();

    void setStep(int id);

    void setIdentitySelected(Identity identity, boolean required);

    void setVaultKeySelected(VaultKeyId vaultKeyId, boolean required);

    void setProxyData(ProxyDataMediator proxyData);

    void clearFields();

    void clearErrors();

    void setProxyType(ProxyType proxyType);
}
