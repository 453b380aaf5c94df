/*
 * Lets a presenter show or hide a progress indicator on any view that implements it.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface ProgressIndicatorView extends MvpView {

    void showProgress();

    void hideProgress();
}
