/*
 * Relays FlowView calls from a presenter to every attached view and records each as a Moxy
 * command, so views that attach later can replay them. Each method builds its command and passes
 * it to viewCommands.beforeApply. It returns early if no view is attached, and otherwise calls the
 * method on each view before calling afterApply.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FlowViewState extends MvpViewState<FlowView> implements FlowView {

    @Override
    public void initViews() {
        InitViewsCommand initViewsCommand = new InitViewsCommand();
        // Recording comes before the no-view check, so the call is kept even when nothing is
        // attached yet.
        viewCommands.beforeApply(initViewsCommand);

        if (hasNotView()) {
            return;
        }

        for (FlowView view : views) {
            view.initViews();
        }

        viewCommands.afterApply(initViewsCommand);
    }

    @Override
    public void closeFlow(int resultCode) {
        CloseFlowCommand closeFlowCommand = new CloseFlowCommand(resultCode);
        viewCommands.beforeApply(closeFlowCommand);

        if (hasNotView()) {
            return;
        }

        for (FlowView view : views) {
            view.closeFlow(resultCode);
        }

        viewCommands.afterApply(closeFlowCommand);
    }

    public class InitViewsCommand extends ViewCommand<FlowView> {
        InitViewsCommand() {
            // AddToEndSingleStrategy keeps only the latest initViews command in the queue, so a
            // reattached view gets it once rather than once per call.
            super("initViews", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FlowView mvpView) {
            mvpView.initViews();
        }
    }

    public class CloseFlowCommand extends ViewCommand<FlowView> {
        /**
         * Stored so that a deferred apply passes the same code the presenter gave.
         */
        public final int resultCode;

        CloseFlowCommand(int resultCode) {
            // OneExecutionStateStrategy drops the command once it has been applied, so a view that
            // reattaches does not close the flow a second time.
            super("closeFlow", OneExecutionStateStrategy.class);
            this.resultCode = resultCode;
        }

        @Override
        public void apply(FlowView mvpView) {
            mvpView.closeFlow(resultCode);
        }
    }
}
