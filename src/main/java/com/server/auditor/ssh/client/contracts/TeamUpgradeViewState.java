/*
 * Moxy view state for TeamUpgradeView that records each call as a command and forwards it to all
 * attached views. Each public method builds its command, hands it to the queue through
 * beforeApply, stops if no view is attached, otherwise calls the same method on every view, and
 * ends with afterApply. The three init commands use AddToEndSingleStrategy and have separate
 * classes, so one copy of each stays queued and is replayed on reattach. navigateUp, runUpgrade
 * and requestUpgrade use OneExecutionStateStrategy, so each is delivered once and not replayed.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TeamUpgradeViewState extends MvpViewState<TeamUpgradeView> implements TeamUpgradeView {

    @Override
    public void runUpgrade() {
        RunUpgradeCommand runUpgradeCommand = new RunUpgradeCommand();
        // The strategy sees the command before any view does, so a call made while no view is
        // attached is still kept for later delivery.
        viewCommands.beforeApply(runUpgradeCommand);

        // With no view attached the loop and afterApply are skipped; the queued command reaches a
        // view only when one attaches.
        if (hasNotView()) {
            return;
        }

        for (TeamUpgradeView view : views) {
            view.runUpgrade();
        }

        // Called after every view has run the command, so a one-time strategy can drop it here.
        viewCommands.afterApply(runUpgradeCommand);
    }

    @Override
    public void requestUpgrade() {
        RequestUpgradeCommand requestUpgradeCommand = new RequestUpgradeCommand();
        viewCommands.beforeApply(requestUpgradeCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamUpgradeView view : views) {
            view.requestUpgrade();
        }

        viewCommands.afterApply(requestUpgradeCommand);
    }

    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        viewCommands.beforeApply(initViewCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamUpgradeView view : views) {
            view.initView();
        }

        viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void initViewsForTeamOwner() {
        // Example of the single-copy rule: calling initViewsForTeamOwner twice and then initView
        // leaves one initViewsForTeamOwner followed by one initView in the queue, and a newly
        // attached view gets both in that order.
        InitViewsForTeamOwnerCommand initViewsForTeamOwnerCommand = new InitViewsForTeamOwnerCommand();
        viewCommands.beforeApply(initViewsForTeamOwnerCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamUpgradeView view : views) {
            view.initViewsForTeamOwner();
        }

        viewCommands.afterApply(initViewsForTeamOwnerCommand);
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand navigateUpCommand = new NavigateUpCommand();
        viewCommands.beforeApply(navigateUpCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamUpgradeView view : views) {
            view.navigateUp();
        }

        viewCommands.afterApply(navigateUpCommand);
    }

    @Override
    public void initViewsForTeammates() {
        InitViewsForTeammatesCommand initViewsForTeammatesCommand = new InitViewsForTeammatesCommand();
        viewCommands.beforeApply(initViewsForTeammatesCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamUpgradeView view : views) {
            view.initViewsForTeammates();
        }

        viewCommands.afterApply(initViewsForTeammatesCommand);
    }

    public class InitViewCommand extends ViewCommand<TeamUpgradeView> {
        InitViewCommand() {
            // This init command keeps only its newest copy at the end of the queue, so a recreated
            // view is initialised again without repeats.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TeamUpgradeView mvpView) {
            mvpView.initView();
        }
    }

    public class InitViewsForTeamOwnerCommand extends ViewCommand<TeamUpgradeView> {
        InitViewsForTeamOwnerCommand() {
            // Tagged separately from initView, so both can sit in the queue at once and be
            // replayed together.
            super("initViewsForTeamOwner", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TeamUpgradeView mvpView) {
            mvpView.initViewsForTeamOwner();
        }
    }

    public class InitViewsForTeammatesCommand extends ViewCommand<TeamUpgradeView> {
        InitViewsForTeammatesCommand() {
            // Has its own class like the team-owner variant, so it does not replace that command;
            // if both were called, both stay queued and are replayed.
            super("initViewsForTeammates", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TeamUpgradeView mvpView) {
            mvpView.initViewsForTeammates();
        }
    }

    public class NavigateUpCommand extends ViewCommand<TeamUpgradeView> {
        NavigateUpCommand() {
            // A one-time navigation command, so a view that attaches later does not navigate up
            // again.
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamUpgradeView mvpView) {
            mvpView.navigateUp();
        }
    }

    public class RunUpgradeCommand extends ViewCommand<TeamUpgradeView> {
        RunUpgradeCommand() {
            // One-time, so the upgrade is not started again when a view reattaches.
            super("runUpgrade", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamUpgradeView mvpView) {
            mvpView.runUpgrade();
        }
    }

    public class RequestUpgradeCommand extends ViewCommand<TeamUpgradeView> {
        RequestUpgradeCommand() {
            // One-time as well; a request that was already delivered is not repeated on reattach.
            super("requestUpgrade", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamUpgradeView mvpView) {
            mvpView.requestUpgrade();
        }
    }
}
