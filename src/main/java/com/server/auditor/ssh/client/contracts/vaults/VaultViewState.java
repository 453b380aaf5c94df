/*
 * Moxy view state for VaultView that turns each call into a queued command. The command is
 * forwarded to every attached view if any exist, then reported back to the queue. initView keeps
 * its latest entry for replay on reattach, while showSuccessUi and closeFlow are one-shot.
 */
package com.server.auditor.ssh.client.contracts.vaults;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class VaultViewState extends MvpViewState<VaultView> implements VaultView {
    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        viewCommands.beforeApply(initViewCommand);

        if (hasNotView()) {
            return;
        }

        for(VaultView view: views){
            view.initView();
        }

        viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void showSuccessUi() {
        ShowSuccessUiCommand showSuccessUiCommand = new ShowSuccessUiCommand();
        viewCommands.beforeApply(showSuccessUiCommand);

        if (hasNotView()) {
            return;
        }

        for(VaultView view: views){
            view.showSuccessUi();
        }

        viewCommands.afterApply(showSuccessUiCommand);
    }

    @Override
    public void closeFlow(Long flowId) {
        // The flow id is stored in the command, so a queued command delivers the same id when it
        // is applied to a view that attaches later.
        CloseFlowCommand closeFlowCommand = new CloseFlowCommand(flowId);
        viewCommands.beforeApply(closeFlowCommand);

        if (hasNotView()) {
            return;
        }

        for(VaultView view: views){
            view.closeFlow(flowId);
        }

        viewCommands.afterApply(closeFlowCommand);
    }


    public class InitViewCommand extends ViewCommand<VaultView> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VaultView view) {
            view.initView();
        }
    }

    public class ShowSuccessUiCommand extends ViewCommand<VaultView> {

        ShowSuccessUiCommand() {
            // The tag string identifies this command in the queue, and apply calls showSuccessUi
            // regardless of how the tag is spelled.
            super("showSuccessUI", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VaultView view) {
            view.showSuccessUi();
        }
    }

    public class CloseFlowCommand extends ViewCommand<VaultView> {
        /**
         * Final, so the queued command carries a fixed id, and a null id is passed through to the
         * view unchanged.
         */
        public final Long flowId;

        CloseFlowCommand(Long flowId) {
            super("closeFlow", OneExecutionStateStrategy.class);
            this.flowId = flowId;
        }

        @Override
        public void apply(VaultView view) {
            view.closeFlow(flowId);
        }
    }
}
