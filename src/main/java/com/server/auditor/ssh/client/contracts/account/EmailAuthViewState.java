/*
 * Implements EmailAuthView2 by turning each call into a Moxy ViewCommand, passing it through
 * viewCommands.beforeApply, calling the same method on every attached view, and then calling
 * afterApply. The commands keep their arguments in final fields, so a view that attaches later
 * gets the original value when the queued command is applied. initViews uses the add-to-end-single
 * strategy, so only its latest value stays in the state; the two navigation calls use the
 * one-execution strategy. If no view is attached, a method returns right after beforeApply.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class EmailAuthViewState extends MvpViewState<EmailAuthView2> implements EmailAuthView2 {

    public class InitViewsCommand extends ViewCommand<EmailAuthView2> {

        /**
         * Kept so apply can pass the same string to a view that attaches after the call; a newer
         * initViews call replaces this command and its value in the queue.
         */
        public final String value;

        InitViewsCommand(String value) {
            super("initViews", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(EmailAuthView2 view) {
            view.initViews(value);
        }
    }

    public class NavigateMasterPasswordCommand extends ViewCommand<EmailAuthView2> {

        public final EmailAuthentication authentication;

        NavigateMasterPasswordCommand(EmailAuthentication authentication) {
            // One-execution strategy: once views have received this navigation, afterApply takes
            // the command off the queue, so reattaching does not navigate again.
            super("navigateMasterPasswordEnterPassword", OneExecutionStateStrategy.class);
            this.authentication = authentication;
        }

        @Override
        public void apply(EmailAuthView2 view) {
            view.navigateMasterPasswordEnterPassword(authentication);
        }
    }

    public class NavigateBackCommand extends ViewCommand<EmailAuthView2> {

        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EmailAuthView2 view) {
            view.navigateBack();
        }
    }

    @Override
    public void navigateBack() {
        NavigateBackCommand command = new NavigateBackCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EmailAuthView2 view : views) {
            view.navigateBack();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateMasterPasswordEnterPassword(EmailAuthentication authentication) {
        NavigateMasterPasswordCommand command = new NavigateMasterPasswordCommand(authentication);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EmailAuthView2 view : views) {
            view.navigateMasterPasswordEnterPassword(authentication);
        }

        viewCommands.afterApply(command);
    }


    @Override
    public void initViews(String value) {
        InitViewsCommand command = new InitViewsCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EmailAuthView2 view : views) {
            view.initViews(value);
        }

        viewCommands.afterApply(command);
    }
}
