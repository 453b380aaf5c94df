/*
 * The service-unavailable screen is driven through one tagged command class rather than a class
 * per method. Each public method wraps its tag and strategy in a Command and passes it to apply.
 * apply queues the command, forwards it to every attached view and, for the one-execution calls,
 * drops it after delivery.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/** Replays initView on every attach; finishing and moving on are delivered once. */
public class IntroductoryOfferServiceUnavailableViewState
        extends MvpViewState<IntroductoryOfferServiceUnavailableView>
        implements IntroductoryOfferServiceUnavailableView {

    @Override
    public void initView() {
        apply(new Command("initView", AddToEndSingleStrategy.class));
    }

    @Override
    public void finishFlow() {
        apply(new Command("finishFlow", OneExecutionStateStrategy.class));
    }

    @Override
    public void navigateToNextScreen() {
        apply(new Command("navigateToNextScreen", OneExecutionStateStrategy.class));
    }

    /**
     * With no view attached the command is queued but afterApply is skipped, so a finishFlow call
     * waits for the next view.
     */
    private void apply(Command command) {
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (IntroductoryOfferServiceUnavailableView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    public class Command extends ViewCommand<IntroductoryOfferServiceUnavailableView> {

        Command(String tag, Class<? extends StateStrategy> strategy) {
            super(tag, strategy);
        }

        @Override
        public void apply(IntroductoryOfferServiceUnavailableView view) {
            // The tag picks the view method. Any tag other than the two named here falls to the
            // default branch, which in the shown calls is only navigateToNextScreen.
            switch (getTag()) {
                case "initView": view.initView(); break;
                case "finishFlow": view.finishFlow(); break;
                default: view.navigateToNextScreen(); break;
            }
        }
    }
}
