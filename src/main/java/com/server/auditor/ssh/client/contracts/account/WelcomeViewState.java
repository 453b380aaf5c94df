/*
 * Records each WelcomeScreenView call as a Moxy command and forwards it to every attached view, so
 * screen state also reaches views that attach later. Every method follows one order: build the
 * command, pass it to viewCommands.beforeApply, return early if no view is attached, call each
 * view, then call afterApply. Item selection, loading, screen type, initial screen and status
 * calls use OneExecutionStateStrategy and are delivered once. The empty state and the item list
 * use AddToEndSingleStrategy and stay queued for replay.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.presenters.account.WelcomeScreenPresenter.ProceedButtonType;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class WelcomeViewState extends MvpViewState<WelcomeScreenView>
        implements WelcomeScreenView {

    @Override
    public void showItemSelection(int index, boolean needSlide) {
        SlideToPageCommand slideToPageCommand =
                new SlideToPageCommand(index, needSlide);

        // The command is queued before the view check. With no view attached, calling
        // showItemSelection(2, true) and then showItemSelection(3, true) queues both, and the next
        // view to attach receives page 2 and then page 3.
        viewCommands.beforeApply(slideToPageCommand);

        if (hasNotView()) {
            return;
        }

        for (WelcomeScreenView view : views) {
            view.showItemSelection(index, needSlide);
        }

        // Drops the one-shot command once every attached view has handled it, so a view that
        // reattaches later does not receive the selection again.
        viewCommands.afterApply(slideToPageCommand);
    }

    @Override
    public void setLoading(boolean loading) {
        // The loading flag is carried by UpdateTabDotsVisibilityCommand, tagged
        // updateTabDotsVisibility, and is stored in that command's field named buttonType.
        UpdateTabDotsVisibilityCommand showEmptyState =
                new UpdateTabDotsVisibilityCommand(loading);

        viewCommands.beforeApply(showEmptyState);

        if (hasNotView()) {
            return;
        }

        for (WelcomeScreenView view : views) {
            view.setLoading(loading);
        }

        viewCommands.afterApply(showEmptyState);
    }

    @Override
    public void showScreen(ProceedButtonType buttonType) {
        UpdateProceedButtonTypeCommand showEmptyState =
                new UpdateProceedButtonTypeCommand(buttonType);

        viewCommands.beforeApply(showEmptyState);

        if (hasNotView()) {
            return;
        }

        for (WelcomeScreenView view : views) {
            view.showScreen(buttonType);
        }

        viewCommands.afterApply(showEmptyState);
    }

    @Override
    public void showInitialScreen() {
        FinishNotInitiatedCommand showEmptyState =
                new FinishNotInitiatedCommand();

        viewCommands.beforeApply(showEmptyState);

        if (hasNotView()) {
            return;
        }

        for (WelcomeScreenView view : views) {
            view.showInitialScreen();
        }

        viewCommands.afterApply(showEmptyState);
    }



    /**
     * The empty state is wrapped in InitViewCommand. Its AddToEndSingleStrategy keeps the command
     * queued after delivery, so a view created later still shows the empty state.
     */
    @Override
    public void showEmptyState() {
        InitViewCommand showEmptyState =
                new InitViewCommand();

        viewCommands.beforeApply(showEmptyState);

        if (hasNotView()) {
            return;
        }

        for (WelcomeScreenView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(showEmptyState);
    }

    /**
     * No arguments are stored, so replaying this command only calls showEmptyState again.
     */
    public class InitViewCommand extends ViewCommand<WelcomeScreenView> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WelcomeScreenView view) {
            view.showEmptyState();
        }
    }

    /**
     * Builds NavigateToSignUpChooserScreenCommand from the flow and two flags. As a one-shot
     * command, it is not kept for views that attach after it has been delivered.
     */
    @Override
    public void updateStatus(int flow, boolean isNewUser, boolean clickFrom) {
        NavigateToSignUpChooserScreenCommand showEmptyState =
                new NavigateToSignUpChooserScreenCommand(flow, isNewUser, clickFrom);

        viewCommands.beforeApply(showEmptyState);

        if (hasNotView()) {
            return;
        }

        for (WelcomeScreenView view : views) {
            view.updateStatus(flow, isNewUser, clickFrom);
        }

        viewCommands.afterApply(showEmptyState);
    }

    /**
     * The list reference itself is stored in InitWelcomeSliderCommand, so any later change the
     * caller makes to that list also appears when the command is replayed.
     */
    @Override
    public void showItems(List items) {
        InitWelcomeSliderCommand initWelcomeSliderCommand =
                new InitWelcomeSliderCommand(items);

        viewCommands.beforeApply(initWelcomeSliderCommand);

        if (hasNotView()) {
            return;
        }

        for (WelcomeScreenView view : views) {
            view.showItems(items);
        }

        viewCommands.afterApply(initWelcomeSliderCommand);
    }

    /**
     * Stores index as page together with needSlide, so showItemSelection can be replayed with the
     * same arguments.
     */
    public class SlideToPageCommand extends ViewCommand<WelcomeScreenView> {
        public final int page;
        public final boolean needSlide;

        SlideToPageCommand(int page, boolean needSlide) {
            super("slideToPage", OneExecutionStateStrategy.class);
            this.page = page;
            this.needSlide = needSlide;
        }

        @Override
        public void apply(WelcomeScreenView view) {
            view.showItemSelection(this.page, this.needSlide);
        }
    }

    public class UpdateTabDotsVisibilityCommand extends ViewCommand<WelcomeScreenView> {
        public final boolean buttonType;

        UpdateTabDotsVisibilityCommand(boolean buttonType) {
            super("updateTabDotsVisibility", OneExecutionStateStrategy.class);
            this.buttonType = buttonType;
        }

        @Override
        public void apply(WelcomeScreenView view) {
            view.setLoading(this.buttonType);
        }
    }

    public class UpdateProceedButtonTypeCommand extends ViewCommand<WelcomeScreenView> {
        public final ProceedButtonType buttonType;

        UpdateProceedButtonTypeCommand(ProceedButtonType buttonType) {
            super("updateProceedButtonType", OneExecutionStateStrategy.class);
            this.buttonType = buttonType;
        }

        @Override
        public void apply(WelcomeScreenView view) {
            view.showScreen(this.buttonType);
        }
    }

    /**
     * A stateless one-shot command tagged finishNotInitiated; applying it calls showInitialScreen.
     */
    public class FinishNotInitiatedCommand extends ViewCommand<WelcomeScreenView> {

        FinishNotInitiatedCommand() {
            super("finishNotInitiated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WelcomeScreenView view) {
            view.showInitialScreen();
        }
    }

    public class NavigateToSignUpChooserScreenCommand extends ViewCommand<WelcomeScreenView> {
        public final int flow;
        public final boolean isNewUser;
        public final boolean clickFrom;

        NavigateToSignUpChooserScreenCommand(int flow, boolean isNewUser, boolean clickFrom) {
            super("navigateToSignUpChooserScreen", OneExecutionStateStrategy.class);
            this.flow = flow;
            this.isNewUser = isNewUser;
            this.clickFrom = clickFrom;
        }

        @Override
        public void apply(WelcomeScreenView view) {
            view.updateStatus(this.flow, this.isNewUser, this.clickFrom);
        }
    }

    /**
     * This strategy replaces any earlier queued command of the same type. Calling showItems with a
     * list of 3 items and then with a list of 5 while no view is attached leaves only the 5-item
     * list to deliver.
     */
    public class InitWelcomeSliderCommand extends ViewCommand<WelcomeScreenView> {

        public final List<Integer> items;

        InitWelcomeSliderCommand(List<Integer> items) {
            super("initWelcomeSlider", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(WelcomeScreenView view) {
            view.showItems(this.items);
        }
    }
}
