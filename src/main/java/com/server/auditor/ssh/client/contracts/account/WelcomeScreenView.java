/*
 * Commands for a welcome screen that shows a list of items, sets selection and pro/enabled status
 * by position, switches between initial, empty and loading states, and takes a proceed button
 * type.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.presenters.account.WelcomeScreenPresenter;

import java.util.List;

import moxy.MvpView;

public interface WelcomeScreenView extends MvpView {

    void showScreen(WelcomeScreenPresenter.ProceedButtonType proceedType);

    void showInitialScreen();

    void showEmptyState();

    void showItemSelection(int position, boolean isSelected);

    void updateStatus(int position, boolean isPro, boolean isEnabled);

    void showItems(List groupItems);

    void setLoading(boolean isLoading);
}
