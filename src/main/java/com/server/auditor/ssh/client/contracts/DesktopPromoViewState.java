/*
 * Moxy view state for LoadingView that records each view call as a command and forwards it to the
 * attached views. Each method follows the same order: build the command, hand it to
 * viewCommands.beforeApply so the queue keeps it under its strategy, return early if no view is
 * attached, otherwise call every attached view directly, then call afterApply. Commands left in
 * the queue are replayed onto a view when it attaches, so a view that arrives late still reaches
 * the latest loading state and gets initialised.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DesktopPromoViewState extends MvpViewState<LoadingView> implements LoadingView {

    public class NavigateToDesktopPromoScreenCommand extends ViewCommand<LoadingView> {
        NavigateToDesktopPromoScreenCommand() {
            // Named for navigation but forwards hideLoading; it shares the "loading" tag with
            // showLoading, so only the latest of the two is replayed on reattach.
            super("loading", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(LoadingView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        NavigateToDesktopPromoScreenCommand command = new NavigateToDesktopPromoScreenCommand();
        // The command is queued before the view check so that a call made while detached is still
        // replayed on the next attach.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoadingView mView : views) {
            mView.hideLoading();
        }

        // afterApply runs only after a direct call to the attached views; an early return skips
        // it.
        viewCommands.afterApply(command);
    }

    public class StartProgressAnimationCommand extends ViewCommand<LoadingView> {
        StartProgressAnimationCommand() {
            // Forwards showLoading with AddToEndSingleTagStrategy, so a reattached view gets only the
            // most recent of showLoading and hideLoading.
            super("loading", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(LoadingView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        StartProgressAnimationCommand command = new StartProgressAnimationCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoadingView mView : views) {
            mView.showLoading();
        }

        viewCommands.afterApply(command);
    }

    public class InitDesktopPromoViewCommand extends ViewCommand<LoadingView> {
        InitDesktopPromoViewCommand() {
            // With AddToEndSingleStrategy, repeated initView calls leave one queued command, so a
            // reattached view is initialised once.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoadingView mvpView) {
            mvpView.initView();
        }
    }

    @Override
    public void initView() {
        InitDesktopPromoViewCommand command = new InitDesktopPromoViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoadingView mView : views) {
            mView.initView();
        }

        viewCommands.afterApply(command);
    }
}
