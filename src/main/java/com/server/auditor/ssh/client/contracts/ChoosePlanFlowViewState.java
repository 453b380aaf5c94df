/*
 * Buffers calls aimed at the choose-plan flow view and forwards them to every attached view. Each
 * interface method wraps itself in a ViewCommand and registers it through beforeApply. It then
 * calls the same method on each view in views, and reports completion through afterApply only when
 * a view was present. The strategy given to each command decides replay: initView is kept for
 * later views, while back navigation, closing and opening the plan screen run once.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ChoosePlanFlowViewState extends MvpViewState<ChoosePlanFlowView> implements ChoosePlanFlowView {

    public class InitViewCommand extends ViewCommand<ChoosePlanFlowView> {
        InitViewCommand() {
            // AddToEndSingleStrategy keeps only the newest initView command, at the end of the
            // queue, so a view that attaches or reattaches later is initialized again exactly once
            // instead of once per earlier call.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChoosePlanFlowView mvpView) {
            mvpView.initView();
        }
    }

    @Override
    public void initView() {

        InitViewCommand initViewCommand = new InitViewCommand();
        // The command is queued before the view check, so a call made while no view is attached is
        // not lost; Moxy applies it when a view attaches.
        viewCommands.beforeApply(initViewCommand);

        if (hasNotView()) {
            // Returning here skips afterApply, which keeps the command pending in the queue until
            // a view is attached.
            return;
        }

        for (ChoosePlanFlowView view : views) {
            view.initView();
        }

        viewCommands.afterApply(initViewCommand);
    }

    public class NavigateBackCommand extends ViewCommand<ChoosePlanFlowView> {
        NavigateBackCommand() {
            // OneExecutionStateStrategy removes the command once it has been applied, so a
            // recreated view does not repeat the back navigation.
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChoosePlanFlowView mvpView) {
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

        for(ChoosePlanFlowView view : views) {
            view.navigateBack();
        }

        // For the one-shot strategy, afterApply is the step that removes the command from the
        // queue after every current view has handled it.
        viewCommands.afterApply(navigateBackCommand);
    }

    public class CloseFlowCommand extends ViewCommand<ChoosePlanFlowView> {
        CloseFlowCommand() {
            super("closeFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChoosePlanFlowView mvpView) {
            mvpView.closeFlow();
        }
    }

    @Override
    public void closeFlow() {

        CloseFlowCommand closeFlowCommand
                = new CloseFlowCommand();
        viewCommands.beforeApply(closeFlowCommand);

        if (hasNotView()) {
            return;
        }

        for(ChoosePlanFlowView view : views) {
            view.closeFlow();
        }

        // Closing the flow is one-shot as well, so a view that attaches after this point does not
        // receive a second close.
        viewCommands.afterApply(closeFlowCommand);
    }

    public class NavigateToChoosePlanScreenCommand extends ViewCommand<ChoosePlanFlowView> {
        NavigateToChoosePlanScreenCommand() {
            super("navigateToChoosePlanScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChoosePlanFlowView mvpView) {
            mvpView.navigateToChoosePlanScreen();
        }
    }

    @Override
    public void navigateToChoosePlanScreen() {

        NavigateToChoosePlanScreenCommand navigateToChoosePlanScreenCommand
                = new NavigateToChoosePlanScreenCommand();
        viewCommands.beforeApply(navigateToChoosePlanScreenCommand);

        if (hasNotView()) {
            return;
        }

        for(ChoosePlanFlowView view : views) {
            view.navigateToChoosePlanScreen();
        }

        viewCommands.afterApply(navigateToChoosePlanScreenCommand);
    }
}
