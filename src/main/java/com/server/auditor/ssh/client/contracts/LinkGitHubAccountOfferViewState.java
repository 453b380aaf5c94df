/*
 * The GitHub account offer screen's calls are recorded as tagged Moxy commands, using one Command
 * class that holds the tag, the strategy and an optional argument. Each public method builds a
 * Command and passes it to apply. apply queues the command, forwards it to every attached view and
 * then lets the strategy finish with it. initView and showErrorMessage use separate tags, so the
 * latest of each is replayed to a new view. The navigation and result calls are delivered once.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/** Replays initView and the error message on every attach; navigation and results go once. */
public class LinkGitHubAccountOfferViewState extends MvpViewState<LinkGitHubAccountOfferView>
        implements LinkGitHubAccountOfferView {

    @Override
    public void initView() {
        apply(new Command("initView", AddToEndSingleTagStrategy.class, null));
    }

    @Override
    public void navigateToErrorScreen() {
        apply(new Command("navigateToErrorScreen", OneExecutionStateStrategy.class, null));
    }

    @Override
    public void navigateToCongratulationsScreen(IntroductoryOfferGranted granted) {
        apply(new Command("navigateToCongratulationsScreen", OneExecutionStateStrategy.class, granted));
    }

    @Override
    public void closeFlowWithResult(int requestCode) {
        apply(new Command("closeFlowWithResult", OneExecutionStateStrategy.class, requestCode));
    }

    @Override
    public void showErrorMessage(Integer errorResId) {
        apply(new Command("showErrorMessage", AddToEndSingleTagStrategy.class, errorResId));
    }

    private void apply(Command command) {
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LinkGitHubAccountOfferView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    public class Command extends ViewCommand<LinkGitHubAccountOfferView> {

        /**
         * The argument is stored untyped and cast back in apply. It is null for calls that take
         * none, and the int request code is boxed to Integer.
         */
        public final Object value;

        Command(String tag, Class<? extends StateStrategy> strategy, Object value) {
            super(tag, strategy);
            this.value = value;
        }

        @Override
        public void apply(LinkGitHubAccountOfferView view) {
            switch (getTag()) {
                case "initView": view.initView(); break;
                case "navigateToErrorScreen": view.navigateToErrorScreen(); break;
                case "navigateToCongratulationsScreen": view.navigateToCongratulationsScreen((IntroductoryOfferGranted) value); break;
                case "closeFlowWithResult": view.closeFlowWithResult((Integer) value); break;
                // Any tag not matched above lands here and is treated as showErrorMessage. A null
                // errorResId is passed through as it is.
                default: view.showErrorMessage((Integer) value); break;
            }
        }
    }
}
