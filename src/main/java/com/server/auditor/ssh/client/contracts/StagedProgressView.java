/*
 * Declares the Moxy view operations of a staged-progress screen: two button states, showing or
 * hiding content and progress, advancing a stage, error text, going back and closing.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.widget.ProgressButton;

import moxy.MvpView;

public interface StagedProgressView extends MvpView {
    void setContinueButtonState(ProgressButton.ButtonState state);

    void setOtherButtonState(ProgressButton.ButtonState state);

    void hideContent();

    void showContent();

    void showNextStage();

    void showErrorMessage(String message);

    void goBack();

    void showProgress();

    void hideProgress();

    void close();
}
