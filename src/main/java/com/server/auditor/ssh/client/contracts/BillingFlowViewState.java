/*
 * Implements BillingFlowView as a Moxy view state. Each call becomes a command that
 * viewCommands.beforeApply enters into the queue according to its strategy. The call is then
 * forwarded to every attached view and finished with afterApply. The base class replays queued
 * commands to views that attach later.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BillingFlowViewState extends MvpViewState<BillingFlowView> implements BillingFlowView {

    @Override
    public void openBillingSitePage(String billingId) {
        OpenBillingPageCommand command = new OpenBillingPageCommand(billingId);
        viewCommands.beforeApply(command);

        // With no view attached, the method returns before afterApply and leaves the command
        // queued, so the next view to attach receives it.
        if (hasNotView()) {
            return;
        }

        for (BillingFlowView view : views) {
            view.openBillingSitePage(billingId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initView() {
        BillingInitViewCommand command = new BillingInitViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (BillingFlowView view : views) {
            view.initView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void closeFlow() {
        CloseFlowCommand command = new CloseFlowCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (BillingFlowView view : views) {
            view.closeFlow();
        }

        viewCommands.afterApply(command);
    }

    public class OpenBillingPageCommand extends ViewCommand<BillingFlowView> {

        public final String billingId;

        OpenBillingPageCommand (String billingId) {
            // One-execution strategy: opening the page reaches the current views, or the next view
            // to attach, a single time and then leaves the queue.
            super("openBillingSitePage", OneExecutionStateStrategy.class);
            this.billingId = billingId;
        }

        @Override
        public void apply(BillingFlowView billingFlowView) {
            billingFlowView.openBillingSitePage(billingId);
        }
    }

    public class BillingInitViewCommand extends ViewCommand<BillingFlowView> {

        BillingInitViewCommand() {
            // Add-to-end-single replaces any earlier initView command and keeps this one after it
            // runs, so each newly attached view is initialised.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BillingFlowView billingFlowView) {
            billingFlowView.initView();
        }
    }

    public class CloseFlowCommand extends ViewCommand<BillingFlowView> {

        CloseFlowCommand() {
            super("closeFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BillingFlowView billingFlowView) {
            billingFlowView.closeFlow();
        }
    }
}
