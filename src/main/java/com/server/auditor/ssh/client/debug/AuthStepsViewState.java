/*
 * Records each AuthStepsView call as a Moxy command and forwards it to every attached view, so
 * calls made while no view is attached are kept and replayed later. Each public method builds its
 * command, hands it to viewCommands.beforeApply, then, when views exist, calls the same method on
 * each and finishes with afterApply. Every command uses OneExecutionStateStrategy except
 * InitViewsCommand, which uses AddToEndSingleStrategy, so only initViews is re-run when a view
 * attaches after it was already delivered.
 */
package com.server.auditor.ssh.client.debug;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AuthStepsViewState extends MvpViewState<AuthStepsView> implements AuthStepsView {

    @Override
    public void showProgress() {
        // The command is registered with the queue before checking for views; reversing the order
        // would lose a call made while the screen is detached, because the early return below
        // would skip it.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        // With no attached view the command stays queued under its strategy and is applied when a
        // view attaches, so returning here drops nothing.
        if (hasNotView()) {
            return;
        }

        for (AuthStepsView view : views) {
            view.showProgress();
        }

        // afterApply runs only after every view has received the call; under
        // OneExecutionStateStrategy it removes the command, so a view attached later does not show
        // progress again.
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void addPasswordStep() {
        // Same queue-then-deliver sequence as showProgress; each call queues a separate command,
        // so two calls while detached add two password steps once a view attaches.
        AddPasswordStepCommand addPasswordStepCommand = new AddPasswordStepCommand();
        viewCommands.beforeApply(addPasswordStepCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthStepsView view : views) {
            view.addPasswordStep();
        }

        viewCommands.afterApply(addPasswordStepCommand);
    }

    @Override
    public void addIdentityStep() {
        AddIdentityStepCommand addIdentityStepCommand = new AddIdentityStepCommand();
        viewCommands.beforeApply(addIdentityStepCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthStepsView view : views) {
            view.addIdentityStep();
        }

        viewCommands.afterApply(addIdentityStepCommand);

    }

    @Override
    public void addKeyStep() {
        AddKeyStepCommand addKeyStepCommand = new AddKeyStepCommand();
        viewCommands.beforeApply(addKeyStepCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthStepsView view : views) {
            view.addKeyStep();
        }

        viewCommands.afterApply(addKeyStepCommand);

    }

    @Override
    public void addFingerprintStep() {
        AddFingerprintStepCommand addFingerprintStepCommand = new AddFingerprintStepCommand();
        viewCommands.beforeApply(addFingerprintStepCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthStepsView view : views) {
            view.addFingerprintStep();
        }

        viewCommands.afterApply(addFingerprintStepCommand);

    }

    @Override
    public void markSuccess() {
        MarkSuccessCommand markSuccessCommand = new MarkSuccessCommand();
        viewCommands.beforeApply(markSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthStepsView view : views) {
            view.markSuccess();
        }

        viewCommands.afterApply(markSuccessCommand);

    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthStepsView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void initViews() {
        // initViews alone uses AddToEndSingleStrategy: beforeApply drops any earlier queued
        // initViews and appends this one, so the queue holds at most one.
        InitViewsCommand initViewsCommand = new InitViewsCommand();
        viewCommands.beforeApply(initViewsCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthStepsView view : views) {
            view.initViews();
        }

        // Under AddToEndSingleStrategy afterApply leaves the command queued, which is why a view
        // attached later, such as after recreation, still gets initViews.
        viewCommands.afterApply(initViewsCommand);
    }

    @Override
    public void markFailed() {
        // If markFailed is called while detached, an attaching view receives it once and it is
        // then removed from the queue.
        MarkFailedCommand markFailedCommand = new MarkFailedCommand();
        viewCommands.beforeApply(markFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthStepsView view : views) {
            view.markFailed();
        }

        viewCommands.afterApply(markFailedCommand);

    }

    @Override
    public void addInteractiveStep() {
        AddInteractiveStepCommand addInteractiveStepCommand = new AddInteractiveStepCommand();
        viewCommands.beforeApply(addInteractiveStepCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthStepsView view : views) {
            view.addInteractiveStep();
        }

        viewCommands.afterApply(addInteractiveStepCommand);

    }

    /**
     * The tag string and strategy class passed to super decide how the queue stores this command;
     * apply just repeats the call on one view.
     */
    public class InitViewsCommand extends ViewCommand<AuthStepsView> {
        InitViewsCommand() {
            super("initViews", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AuthStepsView mvpView) {
            mvpView.initViews();
        }
    }

    /**
     * Fingerprint step is one-shot: delivered once, then removed, so a recreated view does not
     * repeat the step.
     */
    public class AddFingerprintStepCommand extends ViewCommand<AuthStepsView> {
        AddFingerprintStepCommand() {
            super("addFingerprintStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthStepsView mvpView) {
            mvpView.addFingerprintStep();
        }
    }

    public class AddIdentityStepCommand extends ViewCommand<AuthStepsView> {
        AddIdentityStepCommand() {
            super("addIdentityStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthStepsView mvpView) {
            mvpView.addIdentityStep();
        }
    }

    public class AddPasswordStepCommand extends ViewCommand<AuthStepsView> {
        AddPasswordStepCommand() {
            super("addPasswordStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthStepsView mvpView) {
            mvpView.addPasswordStep();
        }
    }

    public class AddKeyStepCommand extends ViewCommand<AuthStepsView> {
        AddKeyStepCommand() {
            super("addKeyStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthStepsView mvpView) {
            mvpView.addKeyStep();
        }
    }

    public class AddInteractiveStepCommand extends ViewCommand<AuthStepsView> {
        AddInteractiveStepCommand() {
            super("addInteractiveStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthStepsView mvpView) {
            mvpView.addInteractiveStep();
        }
    }

    /**
     * Progress commands are one-shot, so the queue does not track whether progress is currently
     * shown; a view attached later sees only calls still pending.
     */
    public class ShowProgressCommand extends ViewCommand<AuthStepsView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthStepsView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<AuthStepsView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthStepsView mvpView) {
            mvpView.hideProgress();
        }
    }


    public class MarkSuccessCommand extends ViewCommand<AuthStepsView> {

        MarkSuccessCommand() {
            super("markSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthStepsView mvpView) {
            mvpView.markSuccess();
        }
    }

    /**
     * The failure mark is one-shot like success; after it is applied no command remains to restore
     * the mark on a new view.
     */
    public class MarkFailedCommand extends ViewCommand<AuthStepsView> {

        MarkFailedCommand() {
            super("markFailed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthStepsView mvpView) {
            mvpView.markFailed();
        }
    }

}
