/*
 * Commands for an email auth screen: set up its views from a string, go back, or open
 * master-password entry.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import moxy.MvpView;

public interface EmailAuthView2 extends MvpView {
    void navigateBack();

    void navigateMasterPasswordEnterPassword(EmailAuthentication authentication);

    void initViews(String values);

}
