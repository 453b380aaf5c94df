/*
 * Moxy view state for TrialView that records each call as a command and forwards it to every
 * attached view. Recording lets a view that attaches later have queued commands replayed.
 * Initialization keeps only its latest entry, while navigation and retry are one-shot commands.
 */
package com.server.auditor.ssh.client.contracts.trials;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TrialViewState extends MvpViewState<TrialView> implements TrialView {
    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        // The command is recorded before the view check, so when no view is attached the early
        // return leaves it queued for a view that attaches later.
        viewCommands.beforeApply(initViewCommand);

        if (hasNotView()) {
            return;
        }

        for (TrialView view : views) {
            view.initView();
        }

        // Runs only after at least one view received the call, letting the command's strategy
        // update the queue.
        viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void navigateBack() {
        NavigateBackCommand navigateBackCommand = new NavigateBackCommand();
        viewCommands.beforeApply(navigateBackCommand);

        if (hasNotView()) {
            return;
        }

        for (TrialView view : views) {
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

        for (TrialView view : views) {
            view.retryLastRequest();
        }

        viewCommands.afterApply(retryLastRequestCommand);
    }

    public class InitViewCommand extends ViewCommand<TrialView> {

        InitViewCommand() {
            // AddToEndSingleStrategy keeps only the latest command with this tag in the queue, so
            // a reattaching view receives initView again.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TrialView view) {
            view.initView();
        }
    }

    public class RetryLastRequestCommand extends ViewCommand<TrialView> {

        RetryLastRequestCommand() {
            // OneExecutionStateStrategy drops the command once applied, so a retry is not repeated
            // on reattach.
            super("retryLastRequest", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TrialView view) {
            view.retryLastRequest();
        }
    }

    public class NavigateBackCommand extends ViewCommand<TrialView> {

        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TrialView view) {
            view.navigateBack();
        }
    }
}
