/*
 * Lets a presenter toggle progress, post error or info messages and close the view.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface ProgressView extends MvpView {

    void showProgress();

    void showErrorMessage(String message);

    void close();

    void showInfoMessage(String message);

    void hideProgress();

}
