/*
 * Queues each presenter call as a Command. The command's tag both names the call for the strategy
 * and picks which view method Command.apply invokes, and openUrl's argument travels in the
 * command's url field.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Replays view calls through the command queue: initView is kept for every attach, the one-off
 * actions are delivered once.
 */
public class ExpiredEnterpriseBasicViewState extends MvpViewState<ExpiredEnterpriseBasicView>
        implements ExpiredEnterpriseBasicView {

    @Override
    public void initView() {
        apply(new Command("initView", AddToEndSingleStrategy.class, null));
    }

    @Override
    public void closeScreen() {
        apply(new Command("closeScreen", OneExecutionStateStrategy.class, null));
    }

    @Override
    public void continueFlow() {
        apply(new Command("continueFlow", OneExecutionStateStrategy.class, null));
    }

    @Override
    public void openUrl(String url) {
        apply(new Command("openUrl", OneExecutionStateStrategy.class, url));
    }

    /**
     * The strategy sees the command before the no-view check, so a call made while detached is
     * kept. afterApply runs only after delivery.
     */
    private void apply(Command command) {
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExpiredEnterpriseBasicView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    public class Command extends ViewCommand<ExpiredEnterpriseBasicView> {

        /**
         * Only openUrl sets this field; the other commands carry null here.
         */
        public final String url;

        Command(String tag, Class<? extends moxy.viewstate.strategy.StateStrategy> strategy, String url) {
            super(tag, strategy);
            this.url = url;
        }

        @Override
        public void apply(ExpiredEnterpriseBasicView view) {
            // Dispatch is by tag. A new view method needs its own case, because any unmatched tag
            // falls to default and calls openUrl.
            switch (getTag()) {
                case "initView": view.initView(); break;
                case "closeScreen": view.closeScreen(); break;
                case "continueFlow": view.continueFlow(); break;
                default: view.openUrl(url); break;
            }
        }
    }
}
