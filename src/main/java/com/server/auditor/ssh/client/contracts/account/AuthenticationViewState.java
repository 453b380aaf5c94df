/*
 * Queues every AuthenticationView2 call as a Moxy command and forwards it to the attached views,
 * so a view that attaches late still receives it. Each method builds a command, registers it with
 * viewCommands.beforeApply, calls every attached view directly, then calls afterApply. Both
 * navigation commands use OneExecutionStateStrategy, so they are delivered once and dropped.
 * initViews uses AddToEndSingleStrategy, so it stays queued and is replayed to each view that
 * attaches later.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.models.account.AuthenticationModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AuthenticationViewState extends MvpViewState<AuthenticationView2>
        implements AuthenticationView2 {

    @Override
    public void navigateBack() {
        NavigateBackCommand navigateToMainActivityCommand =
                new NavigateBackCommand();

        // The command is registered before the view check so that a call made with no view
        // attached is not lost: it stays queued, and Moxy applies it when a view attaches.
        viewCommands.beforeApply(navigateToMainActivityCommand);

        if (hasNotView()) {
            // Returning here skips afterApply, so the one-shot command is not removed and is still
            // pending for the next view that attaches.
            return;
        }

        for (AuthenticationView2 view : views) {
            view.navigateBack();
        }

        // For OneExecutionStateStrategy this removes the command, so a view that reattaches later,
        // for example after being recreated, does not navigate back a second time.
        viewCommands.afterApply(navigateToMainActivityCommand);

    }

    public class NavigateBackCommand extends ViewCommand<AuthenticationView2> {

        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthenticationView2 view) {
            view.navigateBack();
        }
    }

    @Override
    public void navigateToSetupTeamVault(int flow, AuthenticationModel model, boolean isLoginActivity, boolean isNewAccount) {
        NavigateToSetupTeamVaultCommand navigateToMainActivityCommand =
                new NavigateToSetupTeamVaultCommand(flow, model, isLoginActivity, isNewAccount);

        viewCommands.beforeApply(navigateToMainActivityCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthenticationView2 view : views) {
            view.navigateToSetupTeamVault(flow, model, isLoginActivity, isNewAccount);
        }

        viewCommands.afterApply(navigateToMainActivityCommand);

    }

    /**
     * Holds all four navigation arguments so the call can be replayed unchanged to a view that
     * attaches after the call was made.
     */
    public class NavigateToSetupTeamVaultCommand extends ViewCommand<AuthenticationView2> {
        public final int flow;
        public final boolean isLoginActivity;
        public final boolean isNewAccount;
        public final AuthenticationModel model;

        NavigateToSetupTeamVaultCommand(int flow, AuthenticationModel model, boolean isLoginActivity, boolean isNewAccount) {
            super("navigateToSetupTeamVault", OneExecutionStateStrategy.class);
            this.flow = flow;
            this.model = model;
            this.isLoginActivity = isLoginActivity;
            this.isNewAccount = isNewAccount;
        }

        @Override
        public void apply(AuthenticationView2 view) {
            view.navigateToSetupTeamVault(this.flow, this.model, this.isLoginActivity, this.isNewAccount);
        }
    }

    @Override
    public void initViews(String url) {
        InitViewsCommand navigateToMainActivityCommand =
                new InitViewsCommand(url);

        viewCommands.beforeApply(navigateToMainActivityCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthenticationView2 view : views) {
            view.initViews(url);
        }

        viewCommands.afterApply(navigateToMainActivityCommand);
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command of this type in the queue: calling
     * initViews with url A and then url B leaves just B, and every later attaching view receives
     * B.
     */
    public class InitViewsCommand extends ViewCommand<AuthenticationView2> {
        public final String value;

        InitViewsCommand(String value) {
            super("initViews", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(AuthenticationView2 view) {
            view.initViews(this.value);
        }
    }

}
