/*
 * Wraps each call to the wizard's init view in a command, stores it in the view-state queue, then
 * sends it to every attached view, so that a view attaching later gets the stored commands
 * replayed.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PortForwardingWizardViewState extends MvpViewState<PortForwardingWizardInitView> implements PortForwardingWizardInitView {

    /**
     * {@inheritDoc}
     */
    @Override
    public void showHostSelector() {
        PortForwardingWizardViewState.ShowHostSelectorCommand command = new PortForwardingWizardViewState.ShowHostSelectorCommand();
        // The command is queued before the no-view check, so it is kept even when no view is
        // attached and is delivered once one attaches.
        viewCommands.beforeApply(command);

        if(hasNotView())
            return;
        for (PortForwardingWizardInitView view : views) {
            view.showHostSelector();
        }

        // Lets the command's strategy decide whether it stays queued after running.
        viewCommands.afterApply(command);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);

        if(hasNotView())
            return;
        for (PortForwardingWizardInitView view : views) {
            view.initView();
        }

        viewCommands.afterApply(command);
    }


    public class ShowHostSelectorCommand extends ViewCommand<PortForwardingWizardInitView> {
        ShowHostSelectorCommand() {
            // With the one-execution strategy, the host selector opens once and is not replayed to
            // a reattached view.
            super("showHostSelectorScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PortForwardingWizardInitView view) {
            view.showHostSelector();
        }
    }

    public class InitViewCommand extends ViewCommand<PortForwardingWizardInitView> {
        InitViewCommand() {
            // The add-to-end-single strategy keeps only the latest init command, so a reattached
            // view is initialised once more.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PortForwardingWizardInitView view) {
            view.initView();
        }
    }
}
