/*
 * Moxy view state for RetryView: each call becomes a command, goes to the command queue, is
 * forwarded to every attached view, and is then reported back to the queue. initView uses
 * AddToEndSingleStrategy, so only its newest copy is kept and replayed to a view that attaches
 * later. closeFlow and retryLastRequest use OneExecutionStateStrategy, so each reaches a view once
 * and is not replayed after that.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RetryViewState extends MvpViewState<RetryView> implements RetryView {

    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        // beforeApply runs before the view check, so the command is recorded by its strategy even
        // when no view is attached and the method returns early.
        viewCommands.beforeApply(initViewCommand);

        if (hasNotView()) {
            return;
        }

        for (RetryView view : views) {
            view.initView();
        }

        // afterApply runs only when views were present, letting the strategy keep the command for
        // replay or drop it once it has been delivered.
        viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void closeFlow() {
        CloseFlowCommand closeFlowCommand = new CloseFlowCommand();
        viewCommands.beforeApply(closeFlowCommand);

        if (hasNotView()) {
            return;
        }

        for (RetryView view : views) {
            view.closeFlow();
        }

        viewCommands.afterApply(closeFlowCommand);
    }

    @Override
    public void retryLastRequest() {
        RetryLastRequestCommand retryLastRequestCommand = new RetryLastRequestCommand();
        viewCommands.beforeApply(retryLastRequestCommand);

        if (hasNotView()) {
            return;
        }

        for (RetryView view : views) {
            view.retryLastRequest();
        }

        viewCommands.afterApply(retryLastRequestCommand);
    }

    public class InitViewCommand extends ViewCommand<RetryView> {
        InitViewCommand() {
            // The string is the command's tag, and the strategy class decides how this command is
            // kept in the queue.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RetryView mvpView) {
            mvpView.initView();
        }
    }

    public class CloseFlowCommand extends ViewCommand<RetryView> {
        CloseFlowCommand() {
            super("closeFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RetryView mvpView) {
            mvpView.closeFlow();
        }
    }

    public class RetryLastRequestCommand extends ViewCommand<RetryView> {
        RetryLastRequestCommand() {
            super("retryLastRequest", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RetryView mvpView) {
            mvpView.retryLastRequest();
        }
    }
}
