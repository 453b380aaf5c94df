/*
 * Records calls made on the secure-sync flow view and forwards them to each attached view. Every
 * method builds its command, queues it with beforeApply, returns early when no view is attached,
 * and otherwise calls each view and then afterApply. Setup-screen navigation and back navigation
 * are delivered once, while initView is kept so that views attaching later are initialized again.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SecureSyncFlowViewState extends MvpViewState<SecureSyncFlowView> implements SecureSyncFlowView {

    public class NavigateToSecureSyncSetupScreenCommand extends ViewCommand<SecureSyncFlowView> {
        NavigateToSecureSyncSetupScreenCommand() {
            // OneExecutionStateStrategy means a rotated or recreated view will not open the setup
            // screen a second time after it has already been shown.
            super("navigateToSecureSyncSetupScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SecureSyncFlowView mvpView) {
            mvpView.navigateToSecureSyncSetupScreen();
        }
    }

    @Override
    public void navigateToSecureSyncSetupScreen() {

        NavigateToSecureSyncSetupScreenCommand navigateToSecureSyncSetupScreenCommand
                = new NavigateToSecureSyncSetupScreenCommand();
        viewCommands.beforeApply(navigateToSecureSyncSetupScreenCommand);

        // With no view attached, the queued command waits and runs when a view attaches;
        // afterApply is skipped so it stays pending.
        if (hasNotView()) {
            return;
        }

        for(SecureSyncFlowView view : views) {
            view.navigateToSecureSyncSetupScreen();
        }

        // afterApply removes the one-shot command from the queue now that the attached views have
        // handled it.
        viewCommands.afterApply(navigateToSecureSyncSetupScreenCommand);
    }

    public class NavigateBackCommand extends ViewCommand<SecureSyncFlowView> {
        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SecureSyncFlowView mvpView) {
            mvpView.navigateBack();
        }
    }

    @Override
    public void navigateBack() {

        NavigateBackCommand navigateBackCommand = new NavigateBackCommand();
        viewCommands.beforeApply(navigateBackCommand);

        if (hasNotView()) {
            return;
        }

        for(SecureSyncFlowView view : views) {
            view.navigateBack();
        }

        viewCommands.afterApply(navigateBackCommand);
    }

    public class InitViewCommand extends ViewCommand<SecureSyncFlowView> {
        InitViewCommand() {
            // AddToEndSingleStrategy replaces any earlier initView command, so a later view
            // replays initialization once instead of once per earlier call.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SecureSyncFlowView mvpView) {
            mvpView.initView();
        }
    }

    @Override
    public void initView() {

        InitViewCommand initViewCommand = new InitViewCommand();
        viewCommands.beforeApply(initViewCommand);

        if (hasNotView()) {
            return;
        }

        for (SecureSyncFlowView view : views) {
            view.initView();
        }

        viewCommands.afterApply(initViewCommand);
    }
}
