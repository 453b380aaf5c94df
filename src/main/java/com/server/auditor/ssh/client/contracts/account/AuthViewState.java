/*
 * Records each AuthView call as a Moxy command and forwards it to the attached views, so a
 * presenter can call the view whether or not one is attached. Every method builds its command,
 * passes it to viewCommands.beforeApply, stops if no view is attached, otherwise calls each view
 * in views, then calls afterApply. The strategy named in each command decides what is kept for
 * views that attach later.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.models.account.AuthenticationModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AuthViewState extends MvpViewState<AuthView> implements AuthView {

    /**
     * Going back is a one-shot event: under OneExecutionStateStrategy it runs once and is not
     * replayed when a view reattaches.
     */
    public class NavigateBackCommand extends ViewCommand<AuthView> {
        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.navigateBack();
        }
    }

    @Override
    public void navigateBack() {
        NavigateBackCommand command = new NavigateBackCommand();
        // beforeApply comes first so the command is stored even when no view is attached and can
        // reach a view that attaches later.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AuthView v : views) {
            v.navigateBack();
        }

        // afterApply lets the strategy drop the one-shot command once it has run, so it is not
        // applied a second time.
        viewCommands.afterApply(command);
    }

    public class NavigateToUnlockWithPasswordCommand extends ViewCommand<AuthView> {
        public final int index;
        public final AuthenticationModel model;
        public final boolean isMaster;
        public final boolean showFingerprint;

        NavigateToUnlockWithPasswordCommand(int index, AuthenticationModel model, boolean isMaster, boolean showFingerprint) {
            super("navigateToUnlockWithPassword", OneExecutionStateStrategy.class);
            this.index = index;
            this.model = model;
            this.isMaster = isMaster;
            this.showFingerprint = showFingerprint;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.navigateToUnlockWithPassword(index, model, isMaster, showFingerprint);
        }
    }

    @Override
    public void navigateToUnlockWithPassword(int index, AuthenticationModel model, boolean isMaster, boolean showFingerprint) {
        NavigateToUnlockWithPasswordCommand command = new NavigateToUnlockWithPasswordCommand(index, model, isMaster, showFingerprint);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AuthView v : views) {
            v.navigateToUnlockWithPassword(index, model, isMaster, showFingerprint);
        }

        viewCommands.afterApply(command);
    }

    public class InitViewsCommand extends ViewCommand<AuthView> {
        public final String username;

        InitViewsCommand(String username) {
            // AddToEndSingleStrategy keeps only the latest initViews command, so a view that
            // reattaches is set up again with the most recent username.
            super("initViews", AddToEndSingleStrategy.class);
            this.username = username;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.initViews(username);
        }
    }

    @Override
    public void initViews(String username) {
        InitViewsCommand command = new InitViewsCommand(username);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AuthView v : views) {
            v.initViews(username);
        }

        viewCommands.afterApply(command);
    }
}
