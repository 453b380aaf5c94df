/*
 * Records each call on the multikey view as a Moxy command, passes it to every attached view, and
 * keeps it queued for views that attach later. Each method calls beforeApply, then stops early if
 * no view is attached, then calls the same method on every view and finally afterApply. Only
 * initView stays queued after delivery.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MultikeyViewState extends MvpViewState<MultikeyView>
        implements MultikeyView {

    @Override
    public void showMoreAboutMultikey() {
        // The qualified name MultikeyViewState.ShowMoreAboutMultikeyCommand names the same nested
        // class as the plain name would.
        MultikeyViewState.ShowMoreAboutMultikeyCommand command = new MultikeyViewState.ShowMoreAboutMultikeyCommand();
        this.viewCommands.beforeApply(command);

        // Returning before afterApply leaves the one-shot command queued, so it reaches the next
        // view that attaches.
        if (hasNotView())
            return;

        for (MultikeyView view : this.views) {
            view.showMoreAboutMultikey();
        }

        // For the one-shot strategy, afterApply removes the delivered command so it is not
        // replayed.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void initView() {
        // AddToEndSingleStrategy keeps at most one initView command queued, even across repeated
        // calls.
        MultikeyViewState.InitViewCommand command = new MultikeyViewState.InitViewCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (MultikeyView view : this.views) {
            view.initView();
        }

        // This strategy leaves the command queued after afterApply, so a view that attaches again
        // is initialised again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void navigateUp() {
        MultikeyViewState.NavigateUpCommand command = new MultikeyViewState.NavigateUpCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (MultikeyView view : this.views) {
            view.navigateUp();
        }

        this.viewCommands.afterApply(command);
    }

    public class ShowMoreAboutMultikeyCommand extends ViewCommand<MultikeyView> {
        ShowMoreAboutMultikeyCommand() {
            super("showMoreAboutMultikey", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MultikeyView mvpView) {
            mvpView.showMoreAboutMultikey();
        }
    }

    public class InitViewCommand extends ViewCommand<MultikeyView> {
        InitViewCommand() {
            // The only command in this class kept for replay after delivery.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MultikeyView mvpView) {
            mvpView.initView();
        }
    }


    public class NavigateUpCommand extends ViewCommand<MultikeyView> {
        NavigateUpCommand() {
            // One-shot, so navigation is not replayed to a view that attaches later.
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MultikeyView mvpView) {
            mvpView.navigateUp();
        }
    }
}
