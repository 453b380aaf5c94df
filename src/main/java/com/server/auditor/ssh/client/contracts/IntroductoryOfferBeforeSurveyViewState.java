/*
 * Each call on the screen shown before the survey becomes a Moxy command that is forwarded to
 * every attached view. Each of the three public methods builds a fresh command and passes it to
 * apply. apply gives the command to the queue before it checks for views, so a call made while no
 * view is attached is held and run on the next attach. onViewsReady is kept for replay to each new
 * view. The two navigation calls are delivered once and then dropped.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for IntroductoryOfferBeforeSurveyView: view setup is replayed to each new view,
 * navigation runs once.
 */
public class IntroductoryOfferBeforeSurveyViewState extends MvpViewState<IntroductoryOfferBeforeSurveyView> implements IntroductoryOfferBeforeSurveyView {

    @Override
    public void onViewsReady() {
        apply(new OnViewsReadyCommand());
    }

    @Override
    public void navigateToSurvey() {
        apply(new NavigateToSurveyCommand());
    }

    @Override
    public void navigateToOfferStep() {
        apply(new NavigateToOfferStepCommand());
    }

    /**
     * The order matters. beforeApply queues the command by its strategy, and afterApply runs only
     * when views exist and removes one-execution commands. So a navigation command stays queued
     * until a view has received it.
     */
    private void apply(ViewCommand<IntroductoryOfferBeforeSurveyView> command) {
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (IntroductoryOfferBeforeSurveyView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    public class OnViewsReadyCommand extends ViewCommand<IntroductoryOfferBeforeSurveyView> {
        OnViewsReadyCommand() {
            super("onViewsReady", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IntroductoryOfferBeforeSurveyView mvpView) {
            mvpView.onViewsReady();
        }
    }

    public class NavigateToSurveyCommand extends ViewCommand<IntroductoryOfferBeforeSurveyView> {
        NavigateToSurveyCommand() {
            super("navigateToSurvey", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IntroductoryOfferBeforeSurveyView mvpView) {
            mvpView.navigateToSurvey();
        }
    }

    public class NavigateToOfferStepCommand extends ViewCommand<IntroductoryOfferBeforeSurveyView> {
        NavigateToOfferStepCommand() {
            super("navigateToOfferStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IntroductoryOfferBeforeSurveyView mvpView) {
            mvpView.navigateToOfferStep();
        }
    }
}
