/*
 * Moxy view state for TeamPresenceView that queues each call as a command and forwards it to
 * attached views. Each method calls beforeApply, stops if no view is attached so the command waits
 * in the queue, otherwise calls the views directly and then calls afterApply.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TeamPresenceViewState extends MvpViewState<TeamPresenceView> implements TeamPresenceView {
    public class NavigateToTeamPresenceScreenCommand extends ViewCommand<TeamPresenceView> {
        NavigateToTeamPresenceScreenCommand() {
            // OneExecutionStateStrategy keeps the navigation until it has run once, so a view that
            // attaches later navigates once and is not sent the command again.
            super("navigateToTeamPresenceScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamPresenceView mvpView) {
            mvpView.navigateToTeamPresenceScreen();
        }
    }

    @Override
    public void navigateToTeamPresenceScreen() {
        NavigateToTeamPresenceScreenCommand command = new NavigateToTeamPresenceScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TeamPresenceView mView : views) {
            mView.navigateToTeamPresenceScreen();
        }

        viewCommands.afterApply(command);
    }

    public class InitTeamPresenceViewCommand extends ViewCommand<TeamPresenceView> {
        InitTeamPresenceViewCommand() {
            // AddToEndSingleStrategy keeps only the latest initView command, so a reattached view
            // receives it exactly once.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TeamPresenceView mvpView) {
            mvpView.initView();
        }
    }

    @Override
    public void initView() {
        InitTeamPresenceViewCommand command = new InitTeamPresenceViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TeamPresenceView mView : views) {
            mView.initView();
        }

        viewCommands.afterApply(command);
    }
}
