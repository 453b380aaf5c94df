/*
 * Records each AccountLogoutView call as a Moxy view command and forwards it to the attached
 * views, so a view that attaches later can have pending commands replayed. Each interface method
 * builds its command, hands it to viewCommands.beforeApply, calls the same method on every view in
 * views, and then calls afterApply. If no view is attached, the method returns after beforeApply,
 * and the command stays in the queue for replay. initView uses the add-to-end-single strategy, so
 * its latest call stays in the state; the other three use the one-execution strategy.
 */
package com.server.auditor.ssh.client.contracts.account;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AccountLogoutViewState extends MvpViewState<AccountLogoutView> implements AccountLogoutView {


    public class InitViewCommand extends ViewCommand<AccountLogoutView> {

        InitViewCommand() {
            // The tag matches the view method name; AddToEndSingleStrategy removes any earlier
            // InitViewCommand from the queue before adding this one, so a reattached view gets
            // initView once.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountLogoutView view) {
            view.initView();
        }
    }

    public class LogoutCommand extends ViewCommand<AccountLogoutView> {

        LogoutCommand() {
            // Under OneExecutionStateStrategy, afterApply removes this command once views have
            // received it, so a logout is not repeated when a view reattaches.
            super("makeLogout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccountLogoutView view) {
            view.makeLogout();
        }
    }

    public class NavigateToSignInChooserCommand extends ViewCommand<AccountLogoutView> {

        NavigateToSignInChooserCommand() {
            super("navigateToSignInChooserScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccountLogoutView view) {
            view.navigateToSignInChooserScreen();
        }
    }

    public class NavigateBackCommand extends ViewCommand<AccountLogoutView> {

        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccountLogoutView view) {
            view.navigateBack();
        }
    }

    @Override
    public void makeLogout() {
        LogoutCommand command = new LogoutCommand();
        viewCommands.beforeApply(command);

        // Returning before afterApply leaves a one-execution command pending in viewCommands, so
        // it is applied when a view attaches instead of being lost.
        if (hasNotView()) {
            return;
        }

        for (AccountLogoutView view : views) {
            view.makeLogout();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AccountLogoutView view : views) {
            view.initView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateBack() {
        NavigateBackCommand command = new NavigateBackCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AccountLogoutView view : views) {
            view.navigateBack();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToSignInChooserScreen() {
        NavigateToSignInChooserCommand command = new NavigateToSignInChooserCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AccountLogoutView view : views) {
            view.navigateToSignInChooserScreen();
        }

        viewCommands.afterApply(command);
    }
}
