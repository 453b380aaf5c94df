/*
 * Moxy view state for TeamView that turns each call into a command, records it in the command
 * queue and forwards it to every attached view. The pattern is the same for all three methods:
 * beforeApply, return if no view is attached, call each view, then afterApply. initView uses
 * AddToEndSingleStrategy, so its newest copy is replayed to views that attach later; navigateBack
 * and retryLastRequest use OneExecutionStateStrategy, so each runs once on a view and is then
 * dropped.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TeamViewState extends MvpViewState<TeamView> implements TeamView {

    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        // Queued before the view check, so initialisation is not lost when it is called before any
        // view attaches.
        viewCommands.beforeApply(initViewCommand);

        // An early return here leaves the command queued, and afterApply runs only after real
        // delivery.
        if (hasNotView()) {
            return;
        }

        for (TeamView view : views) {
            view.initView();
        }

        // Lets the strategy decide whether to keep initView for replay once the views have handled
        // it.
        viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void navigateBack() {
        NavigateBackCommand navigateBackCommand = new NavigateBackCommand();
        viewCommands.beforeApply(navigateBackCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamView view : views) {
            view.navigateBack();
        }

        viewCommands.afterApply(navigateBackCommand);
    }

    @Override
    public void retryLastRequest() {
        RetryLastRequestCommand retryLastRequestCommand = new RetryLastRequestCommand();
        viewCommands.beforeApply(retryLastRequestCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamView view : views) {
            view.retryLastRequest();
        }

        viewCommands.afterApply(retryLastRequestCommand);
    }

    public class InitViewCommand extends ViewCommand<TeamView> {
        InitViewCommand() {
            // Keeps a single copy at the end of the queue, so repeated calls do not make a
            // reattached view initialise several times.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TeamView mvpView) {
            mvpView.initView();
        }
    }

    public class RetryLastRequestCommand extends ViewCommand<TeamView> {
        RetryLastRequestCommand() {
            super("retryLastRequest", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamView mvpView) {
            mvpView.retryLastRequest();
        }
    }

    public class NavigateBackCommand extends ViewCommand<TeamView> {
        NavigateBackCommand() {
            // Executed once, so going back is not triggered again when the view is recreated.
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamView mvpView) {
            mvpView.navigateBack();
        }
    }
}
