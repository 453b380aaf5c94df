/*
 * Records each call on the change-password view as a Moxy command and passes it on to every
 * attached view, so a view that attaches later still receives the commands left in the queue. Each
 * interface method builds its command and hands it to the queue through beforeApply. It then calls
 * the same method on each view in views, and finally calls afterApply. The strategy class named in
 * each command's constructor decides what stays queued. Only initView keeps its command for replay
 * after delivery; every other command here is dropped once delivered.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements ChangePasswordView itself, so a presenter calls it exactly like a view; views,
 * viewCommands and hasNotView come from MvpViewState.
 */
public class ChangePasswordViewState extends MvpViewState<ChangePasswordView>
        implements ChangePasswordView {

    @Override
    public void showChangePasswordBlocked() {
        // A new command is built on every call, even with no view attached, because the queue may
        // have to hold it for later delivery.
        ShowChangePasswordBlockedCommand command = new ShowChangePasswordBlockedCommand();
        // beforeApply lets the command's strategy place it in the queue before any view sees it;
        // the one-shot strategy appends it to the end.
        this.viewCommands.beforeApply(command);

        // With no attached view the method returns before afterApply, so the command stays queued
        // and is applied when a view attaches and the queue is replayed.
        if (hasNotView())
            return;

        // Every attached view gets the call directly, in the order views iterates them.
        for (ChangePasswordView view : this.views) {
            view.showChangePasswordBlocked();
        }

        // afterApply lets the strategy act now that the command was delivered; the one-shot
        // strategy removes it here, so it is not repeated on the next attach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showBadRequestError() {
        ShowBadRequestErrorCommand command = new ShowBadRequestErrorCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChangePasswordView view : this.views) {
            view.showBadRequestError();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void initView() {
        // Unlike every other command in this class, initView uses AddToEndSingleStrategy, so
        // beforeApply first removes any earlier initView command and keeps at most one queued.
        InitViewCommand command = new InitViewCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChangePasswordView view : this.views) {
            view.initView();
        }

        // The single-keeping strategy does nothing on afterApply, so the initView command stays
        // queued and a view that attaches again later is initialised again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showChangePasswordError() {
        ShowChangePasswordErrorCommand command = new ShowChangePasswordErrorCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChangePasswordView view : this.views) {
            view.showChangePasswordError();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showProgressDialog() {
        // If no view is attached, both progress commands stay queued in call order; for example,
        // show then hide replays as show then hide, so the dialog does not end up visible.
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChangePasswordView view : this.views) {
            view.showProgressDialog();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgressDialog() {
        // Pairs with showProgressDialog; as a one-shot command it is not replayed to a view that
        // attaches after delivery.
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChangePasswordView view : this.views) {
            view.hideProgressDialog();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChangePasswordView view : this.views) {
            view.showNetworkError();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showUnexpectedError() {
        ShowUnexpectedErrorCommand command = new ShowUnexpectedErrorCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChangePasswordView view : this.views) {
            view.showUnexpectedError();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showKeyboard() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChangePasswordView view : this.views) {
            view.showKeyboard();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChangePasswordView view : this.views) {
            view.navigateUp();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showErrorSnackBar(String message) {
        // The message is stored in the command so that a replay delivers the same text; whatever
        // value is given, null included, is passed on unchanged.
        ShowErrorSnackBarCommand command = new ShowErrorSnackBarCommand(message);
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChangePasswordView view : this.views) {
            view.showErrorSnackBar(message);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showThrottlingError(int errorCode) {
        // The error code is captured in the command so a view attaching later receives the same
        // value.
        ShowThrottlingErrorCommand command = new ShowThrottlingErrorCommand(errorCode);
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChangePasswordView view : this.views) {
            view.showThrottlingError(errorCode);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyTokenError() {
        ShowEmptyTokenErrorCommand command = new ShowEmptyTokenErrorCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChangePasswordView view : this.views) {
            view.showEmptyTokenError();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void finishWithSuccess() {
        // One-shot like the errors: if no view is attached it is queued and delivered at the next
        // attach, then removed.
        FinishWithSuccessCommand command = new FinishWithSuccessCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChangePasswordView view : this.views) {
            view.finishWithSuccess();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void updateInputFieldError(String errorText) {
        // Once delivered, the error text is not replayed, so a view recreated later starts without
        // it unless this is called again.
        UpdateInputFieldErrorCommand command = new UpdateInputFieldErrorCommand(errorText);
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChangePasswordView view : this.views) {
            view.updateInputFieldError(errorText);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void updateConfirmButtonState(boolean isEnabled) {
        // Each call while detached queues its own command; for example, false then true replays in
        // that order, so the last value given is applied last.
        UpdateConfirmButtonStateCommand command =
                new UpdateConfirmButtonStateCommand(isEnabled);
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ChangePasswordView view : this.views) {
            view.updateConfirmButtonState(isEnabled);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Queued form of showChangePasswordBlocked; the string passed to super is the command's tag,
     * and the strategy class controls how the queue keeps it.
     */
    public class ShowChangePasswordBlockedCommand extends ViewCommand<ChangePasswordView> {
        ShowChangePasswordBlockedCommand() {
            super("showChangePasswordBlocked", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showChangePasswordBlocked();
        }
    }

    /**
     * As a non-static inner class, each instance holds a reference to this view state; its
     * package-private constructor limits creation to this package.
     */
    public class ShowBadRequestErrorCommand extends ViewCommand<ChangePasswordView> {
        ShowBadRequestErrorCommand() {
            super("showBadRequestError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showBadRequestError();
        }
    }

    /**
     * The only command here built with AddToEndSingleStrategy, which keeps it queued after
     * delivery.
     */
    public class InitViewCommand extends ViewCommand<ChangePasswordView> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.initView();
        }
    }

    /**
     * One-shot form of showChangePasswordError, removed from the queue after it reaches the views
     * once.
     */
    public class ShowChangePasswordErrorCommand extends ViewCommand<ChangePasswordView> {
        ShowChangePasswordErrorCommand() {
            super("showChangePasswordError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showChangePasswordError();
        }
    }

    /**
     * The progress show and hide commands use separate tags and classes, so neither replaces the
     * other in the queue.
     */
    public class ShowProgressDialogCommand extends ViewCommand<ChangePasswordView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<ChangePasswordView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<ChangePasswordView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowUnexpectedErrorCommand extends ViewCommand<ChangePasswordView> {
        ShowUnexpectedErrorCommand() {
            super("showUnexpectedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showUnexpectedError();
        }
    }

    /**
     * Showing the keyboard is one-shot, so a view that attaches later does not get it again.
     */
    public class ShowKeyboardCommand extends ViewCommand<ChangePasswordView> {
        ShowKeyboardCommand() {
            super("showKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showKeyboard();
        }
    }

    /**
     * navigateUp is one-shot, so a replay cannot send a newly attached view back twice.
     */
    public class NavigateUpCommand extends ViewCommand<ChangePasswordView> {
        NavigateUpCommand() {
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.navigateUp();
        }
    }

    public class ShowErrorSnackBarCommand extends ViewCommand<ChangePasswordView> {
        /**
         * Final, so the replayed command carries the exact text first given to showErrorSnackBar.
         */
        public final String message;

        ShowErrorSnackBarCommand(String message) {
            super("showErrorSnackBar", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showErrorSnackBar(message);
        }
    }

    public class ShowThrottlingErrorCommand extends ViewCommand<ChangePasswordView> {
        /**
         * Holds the code given to showThrottlingError; apply passes it back unchanged.
         */
        public final int errorCode;

        ShowThrottlingErrorCommand(int errorCode) {
            super("showThrottlingError", OneExecutionStateStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showThrottlingError(errorCode);
        }
    }

    public class ShowEmptyTokenErrorCommand extends ViewCommand<ChangePasswordView> {
        ShowEmptyTokenErrorCommand() {
            super("showEmptyTokenError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.showEmptyTokenError();
        }
    }

    /**
     * One-shot, so a finished screen is not told to finish again when a view attaches later.
     */
    public class FinishWithSuccessCommand extends ViewCommand<ChangePasswordView> {
        FinishWithSuccessCommand() {
            super("finishWithSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.finishWithSuccess();
        }
    }

    public class UpdateInputFieldErrorCommand extends ViewCommand<ChangePasswordView> {
        /**
         * Holds the value given as errorText to updateInputFieldError under the name text.
         */
        public final String text;

        UpdateInputFieldErrorCommand(String text) {
            super("updateInputFieldError", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.updateInputFieldError(text);
        }
    }

    public class UpdateConfirmButtonStateCommand extends ViewCommand<ChangePasswordView> {
        /**
         * Holds the button state for replay; apply passes the same boolean to the view.
         */
        public final boolean enabled;

        UpdateConfirmButtonStateCommand(boolean enabled) {
            super("updateConfirmButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ChangePasswordView mvpView) {
            mvpView.updateConfirmButtonState(enabled);
        }
    }
}
