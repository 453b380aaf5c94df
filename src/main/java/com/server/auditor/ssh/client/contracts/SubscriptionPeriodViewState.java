/*
 * Records calls to a SubscriptionPeriodView as Moxy view commands and forwards them to each
 * attached view. Every method queues its command with beforeApply, returns early if no view is
 * attached, otherwise calls each view and then afterApply. Period info and hideContent use
 * AddToEndSingleStrategy and are replayed to later views, while the selected position is sent
 * through a one-execution command and reaches a view only once.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.SubscriptionPeriodInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SubscriptionPeriodViewState extends MvpViewState<SubscriptionPeriodView>
        implements SubscriptionPeriodView {

    /**
     * Replaces any earlier initViews command, so a reattached view receives only the latest info.
     */
    @Override
    public void showPeriodInfo(SubscriptionPeriodInfo info) {
        InitViewsCommand command = new InitViewsCommand(info);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (SubscriptionPeriodView subscriptionPeriodView : views) {
            subscriptionPeriodView.showPeriodInfo(info);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Tagged startAnimation; a view attaching later is sent hideContent again.
     */
    @Override
    public void hideContent() {
        StartAnimationCommand command = new StartAnimationCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (SubscriptionPeriodView subscriptionPeriodView : views) {
            subscriptionPeriodView.hideContent();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The position is stored as the command's code; if no view is attached it waits in the queue
     * and is delivered to the next view once.
     */
    @Override
    public void setSelectedPosition(int position) {
        CloseFlowCommand command = new CloseFlowCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (SubscriptionPeriodView subscriptionPeriodView : views) {
            subscriptionPeriodView.setSelectedPosition(position);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showPeriodInfo with the stored info on each attach.
     */
    public class InitViewsCommand extends ViewCommand<SubscriptionPeriodView> {

        public final SubscriptionPeriodInfo info;

        InitViewsCommand(SubscriptionPeriodInfo info) {
            super("initViews", AddToEndSingleStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(SubscriptionPeriodView mvpView) {
            mvpView.showPeriodInfo(info);
        }
    }

    /**
     * Carries no data and replays hideContent.
     */
    public class StartAnimationCommand extends ViewCommand<SubscriptionPeriodView> {

        StartAnimationCommand() {
            super("startAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionPeriodView mvpView) {
            mvpView.hideContent();
        }
    }

    /**
     * Dropped from the queue after its single delivery.
     */
    public class CloseFlowCommand extends ViewCommand<SubscriptionPeriodView> {

        public final int code;

        CloseFlowCommand(int code) {
            super("closeFlow", OneExecutionStateStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(SubscriptionPeriodView mvpView) {
            mvpView.setSelectedPosition(code);
        }
    }
}
