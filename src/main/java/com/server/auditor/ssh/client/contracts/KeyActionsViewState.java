/*
 * Relays KeyActionsView calls to attached views and records each as a Moxy command for views that
 * attach later. Each of the four methods builds its own command, registers it with beforeApply,
 * stops if no view is attached, calls the method on each view and then calls afterApply. Only
 * showKeyList is recorded with AddToEndSingleStrategy and replays on reattach. The other three use
 * OneExecutionStateStrategy and are dropped after delivery.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class KeyActionsViewState extends MvpViewState<KeyActionsView> implements KeyActionsView {


    @Override
    public void showKeyPrompt() {
        // The command recorded for showKeyPrompt is NavigateToSecureSyncSetupScreenCommand, whose
        // apply calls showKeyPrompt when it is delivered later.
        NavigateToSecureSyncSetupScreenCommand navigateToSecureSyncSetupScreen = new NavigateToSecureSyncSetupScreenCommand();
        viewCommands.beforeApply(navigateToSecureSyncSetupScreen);

        // With no view attached, the command recorded above stays queued until a view attaches.
        if (hasNotView())
            return;

        for (final com.server.auditor.ssh.client.contracts.KeyActionsView view : views) {
            view.showKeyPrompt();
        }

        viewCommands.afterApply(navigateToSecureSyncSetupScreen);
    }

    @Override
    public void showKeyList() {
        // Because of AddToEndSingleStrategy, a repeated showKeyList replaces the earlier queued
        // entry instead of stacking another one.
        InitViewCommand initViewCommand = new InitViewCommand();
        viewCommands.beforeApply(initViewCommand);

        if (hasNotView())
            return;

        for (final com.server.auditor.ssh.client.contracts.KeyActionsView view : views) {
            view.showKeyList();
        }

        viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void showKeyError() {
        // Recorded as NavigateToSecureVaultScreenCommand, a one-shot command whose apply calls
        // showKeyError.
        NavigateToSecureVaultScreenCommand navigateToSecureVaultScreen = new NavigateToSecureVaultScreenCommand();
        viewCommands.beforeApply(navigateToSecureVaultScreen);

        if (hasNotView())
            return;

        for (final com.server.auditor.ssh.client.contracts.KeyActionsView view : views) {
            view.showKeyError();
        }

        viewCommands.afterApply(navigateToSecureVaultScreen);
    }

    @Override
    public void showKeyLoading() {
        // Recorded as FinishFlowCommand, whose apply calls showKeyLoading; it is delivered once
        // and then removed.
        FinishFlowCommand finishFlow = new FinishFlowCommand();
        viewCommands.beforeApply(finishFlow);

        if (hasNotView())
            return;

        for (final com.server.auditor.ssh.client.contracts.KeyActionsView view : views) {
            view.showKeyLoading();
        }

        viewCommands.afterApply(finishFlow);
    }



    public class NavigateToSecureSyncSetupScreenCommand extends ViewCommand<KeyActionsView> {
        NavigateToSecureSyncSetupScreenCommand() {
            // The tag string names the command inside Moxy's queue; the strategy class decides
            // whether it replays on reattach.
            super("navigateToSecureSyncSetupScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(KeyActionsView view) {
            view.showKeyPrompt();
        }
    }

    public class InitViewCommand extends ViewCommand<KeyActionsView> {
        InitViewCommand() {
            // The only replayable command here, so a view that reattaches is shown the key list
            // again.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(KeyActionsView view) {
            view.showKeyList();
        }
    }

    public class NavigateToSecureVaultScreenCommand extends ViewCommand<KeyActionsView> {
        NavigateToSecureVaultScreenCommand() {
            super("navigateToSecureVaultScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(KeyActionsView view) {
            view.showKeyError();
        }
    }

    public class FinishFlowCommand extends ViewCommand<KeyActionsView> {
        FinishFlowCommand() {
            super("finishFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(KeyActionsView view) {
            view.showKeyLoading();
        }
    }
}
