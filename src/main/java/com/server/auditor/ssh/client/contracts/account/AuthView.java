/*
 * View contract for an authentication screen: go back, open password unlock with a model, request
 * code and flags, or set up its views for a username.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.models.account.AuthenticationModel;

import moxy.MvpView;

public interface AuthView extends MvpView {

    void navigateBack();

    void navigateToUnlockWithPassword(int request, AuthenticationModel authenticationModel, boolean isMaster, boolean showFingerprint);

    void initViews(String username);
}
