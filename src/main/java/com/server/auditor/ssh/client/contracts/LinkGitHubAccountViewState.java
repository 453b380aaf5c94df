/*
 * Records each call to an IntroOfferView as a Moxy view command and forwards it to every attached
 * view, so a view that attaches later can have remembered calls replayed. Each public method
 * builds one command, hands it to viewCommands.beforeApply, then, only if a view is attached,
 * calls the same method on each view and finishes with viewCommands.afterApply. Commands using
 * OneExecutionStateStrategy are delivered once and then dropped, while AddToEndSingleStrategy
 * keeps only the newest command per tag. Two pairs of command classes share a tag, so within each
 * pair a newer command replaces the older one.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.widget.ProgressButton;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LinkGitHubAccountViewState extends MvpViewState<IntroOfferView> implements IntroOfferView {
    /**
     * When no view is attached the early return skips afterApply, so the one-execution command
     * stays queued and reaches the first view that attaches, once.
     */
    @Override
    public void showStatus(int resultCode) {
        CloseFlowWithResultCommand closeFlowWithResultCommand = new CloseFlowWithResultCommand(resultCode);
        viewCommands.beforeApply(closeFlowWithResultCommand);

        if (hasNotView()) return;
        for (IntroOfferView view : views) {
            view.showStatus(resultCode);
        }

        viewCommands.afterApply(closeFlowWithResultCommand);
    }

    /**
     * One-execution command under the tag navigateToNetworkErrorScreen, so the call is not
     * replayed after it has reached a view.
     */
    @Override
    public void hideError() {
        NavigateToNetworkErrorScreenCommand navigateToErrorScreenCommand = new NavigateToNetworkErrorScreenCommand();
        viewCommands.beforeApply(navigateToErrorScreenCommand);

        if (hasNotView()) return;
        for (IntroOfferView view : views) {
            view.hideError();
        }

        viewCommands.afterApply(navigateToErrorScreenCommand);
    }

    /**
     * Shares the tag updateSkipButtonState with updateButtonState; for example, calling
     * updateButtonState(s) and then setButtonEnabled(false) leaves only the enabled command for
     * replay.
     */
    @Override
    public void setButtonEnabled(boolean state) {
        UpdateSkipButtonEnabledCommand updateSkipButtonStateCommand = new UpdateSkipButtonEnabledCommand(state);
        viewCommands.beforeApply(updateSkipButtonStateCommand);

        if (hasNotView()) return;
        for (IntroOfferView view : views) {
            view.setButtonEnabled(state);
        }

        viewCommands.afterApply(updateSkipButtonStateCommand);
    }

    /**
     * The price string travels in the command's url field and is delivered once.
     */
    @Override
    public void showPrice(String price) {
        OpenLinkGitHubAccountSitePageCommand openLinkGitHubAccountSitePageCommand = new OpenLinkGitHubAccountSitePageCommand(price);
        viewCommands.beforeApply(openLinkGitHubAccountSitePageCommand);

        if (hasNotView()) return;
        for (IntroOfferView view : views) {
            view.showPrice(price);
        }

        viewCommands.afterApply(openLinkGitHubAccountSitePageCommand);
    }

    /**
     * Shares the tag updateLinkGitHubAccountButtonState with setProgressVisible, so only whichever
     * of the two was called last is replayed to a newly attached view.
     */
    @Override
    public void showButtonState(ProgressButton.ButtonState state) {
        UpdateLinkGitHubButtonStateCommand updateLinkGitHubButtonStateCommand = new UpdateLinkGitHubButtonStateCommand(state);
        viewCommands.beforeApply(updateLinkGitHubButtonStateCommand);

        if (hasNotView()) return;
        for (IntroOfferView view : views) {
            view.showButtonState(state);
        }

        viewCommands.afterApply(updateLinkGitHubButtonStateCommand);
    }

    /**
     * Kept for replay under updateSkipButtonState until setButtonEnabled or a newer call replaces
     * it.
     */
    @Override
    public void updateButtonState(ProgressButton.ButtonState state) {
        UpdateSkipButtonStateCommand updateSkipButtonStateCommand = new UpdateSkipButtonStateCommand(state);
        viewCommands.beforeApply(updateSkipButtonStateCommand);

        if (hasNotView()) return;
        for (IntroOfferView view : views) {
            view.updateButtonState(state);
        }

        viewCommands.afterApply(updateSkipButtonStateCommand);
    }

    /**
     * The granted object is held by the command until a view receives it once.
     */
    @Override
    public void showOfferGranted(IntroductoryOfferGranted introductoryOfferGranted) {
        NavigateToCongratulationsCommand command = new NavigateToCongratulationsCommand(introductoryOfferGranted);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (IntroOfferView view : views) {
            view.showOfferGranted(introductoryOfferGranted);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses AddToEndSingleStrategy, so showLoading stays queued and is replayed to every view that
     * attaches afterwards.
     */
    @Override
    public void showLoading() {
        InitViewCommand initViewCommand = new InitViewCommand();
        viewCommands.beforeApply(initViewCommand);

        if (hasNotView()) return;
        for (IntroOfferView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(initViewCommand);
    }

    /**
     * The visible flag is stored as the command's enabled field and replayed together with the
     * other updateLinkGitHubAccountButtonState command.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        UpdateLinkGitHubButtonEnabledCommand updateLinkGitHubButtonEnabledCommand = new UpdateLinkGitHubButtonEnabledCommand(visible);
        viewCommands.beforeApply(updateLinkGitHubButtonEnabledCommand);

        if (hasNotView()) return;
        for (IntroOfferView view : views) {
            view.setProgressVisible(visible);
        }

        viewCommands.afterApply(updateLinkGitHubButtonEnabledCommand);
    }

    /**
     * One-execution command tagged navigateToErrorScreen that delivers showSuccessDialog.
     */
    @Override
    public void showSuccessDialog() {
        NavigateToErrorScreenCommand navigateToErrorScreenCommand = new NavigateToErrorScreenCommand();
        viewCommands.beforeApply(navigateToErrorScreenCommand);

        if (hasNotView()) return;
        for (IntroOfferView view : views) {
            view.showSuccessDialog();
        }

        viewCommands.afterApply(navigateToErrorScreenCommand);
    }

    /**
     * One-execution command whose apply calls showEmpty.
     */
    @Override
    public void showEmpty() {
        ShowAccessDeniedErrorMessageCommand command = new ShowAccessDeniedErrorMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (IntroOfferView view : views) {
            view.showEmpty();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-execution command whose apply calls showRetry.
     */
    @Override
    public void showRetry() {
        ShowUnknownErrorMessageCommand command = new ShowUnknownErrorMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (IntroOfferView view : views) {
            view.showRetry();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showStatus with the stored result code; built only by showStatus.
     */
    public class CloseFlowWithResultCommand extends ViewCommand<IntroOfferView> {
        public final int resultCode;

        CloseFlowWithResultCommand(int resultCode) {
            super("closeFlowWithResult", OneExecutionStateStrategy.class);
            this.resultCode = resultCode;
        }

        @Override
        public void apply(IntroOfferView view) {
            view.showStatus(resultCode);
        }
    }

    /**
     * Carries no data; replays hideError once.
     */
    public class NavigateToNetworkErrorScreenCommand extends ViewCommand<IntroOfferView> {
        NavigateToNetworkErrorScreenCommand() {
            super("navigateToNetworkErrorScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IntroOfferView view) {
            view.hideError();
        }
    }

    /**
     * Holds the button state for showButtonState; its tag matches
     * UpdateLinkGitHubButtonEnabledCommand.
     */
    public class UpdateLinkGitHubButtonStateCommand extends ViewCommand<IntroOfferView> {

        public final ProgressButton.ButtonState state;

        UpdateLinkGitHubButtonStateCommand(ProgressButton.ButtonState state) {
            super("updateLinkGitHubAccountButtonState", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(IntroOfferView view) {
            view.showButtonState(state);
        }
    }

    /**
     * Replays setProgressVisible; sharing the tag with UpdateLinkGitHubButtonStateCommand means
     * adding either removes the other from the queue.
     */
    public class UpdateLinkGitHubButtonEnabledCommand extends ViewCommand<IntroOfferView> {

        public final boolean enabled;

        UpdateLinkGitHubButtonEnabledCommand(boolean enabled) {
            super("updateLinkGitHubAccountButtonState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(IntroOfferView view) {
            view.setProgressVisible(enabled);
        }
    }

    /**
     * Holds the state for updateButtonState; its tag matches UpdateSkipButtonEnabledCommand.
     */
    public class UpdateSkipButtonStateCommand extends ViewCommand<IntroOfferView> {

        public final ProgressButton.ButtonState state;

        UpdateSkipButtonStateCommand(ProgressButton.ButtonState state) {
            super("updateSkipButtonState", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(IntroOfferView view) {
            view.updateButtonState(state);
        }
    }

    /**
     * The constructor argument state is stored as enabled and replayed through setButtonEnabled.
     */
    public class UpdateSkipButtonEnabledCommand extends ViewCommand<IntroOfferView> {

        public final boolean enabled;

        UpdateSkipButtonEnabledCommand(boolean state) {
            super("updateSkipButtonState", AddToEndSingleStrategy.class);
            this.enabled = state;
        }

        @Override
        public void apply(IntroOfferView view) {
            view.setButtonEnabled(enabled);
        }
    }

    /**
     * Carries no data; replays showSuccessDialog once.
     */
    public class NavigateToErrorScreenCommand extends ViewCommand<IntroOfferView> {
        NavigateToErrorScreenCommand() {
            super("navigateToErrorScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IntroOfferView view) {
            view.showSuccessDialog();
        }
    }

    /**
     * Carries no data; replays showRetry once.
     */
    public class ShowUnknownErrorMessageCommand extends ViewCommand<IntroOfferView> {
        ShowUnknownErrorMessageCommand() {
            super("showUnknownErrorMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IntroOfferView view) {
            view.showRetry();
        }
    }

    /**
     * Carries no data; replays showEmpty once.
     */
    public class ShowAccessDeniedErrorMessageCommand extends ViewCommand<IntroOfferView> {
        ShowAccessDeniedErrorMessageCommand() {
            super("showLinkGitHubAccountAccessDeniedErrorMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IntroOfferView view) {
            view.showEmpty();
        }
    }

    /**
     * Passes its stored string to showPrice when applied.
     */
    public class OpenLinkGitHubAccountSitePageCommand extends ViewCommand<IntroOfferView> {
        public final String url;

        OpenLinkGitHubAccountSitePageCommand(String url) {
            super("openLinkGitHubAccountSitePage", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(IntroOfferView view) {
            view.showPrice(url);
        }
    }

    /**
     * Passes the stored grant to showOfferGranted when applied.
     */
    public class NavigateToCongratulationsCommand extends ViewCommand<IntroOfferView> {
        public final IntroductoryOfferGranted granted;

        NavigateToCongratulationsCommand(IntroductoryOfferGranted granted) {
            super("navigateToCongratulationsScreen", OneExecutionStateStrategy.class);
            this.granted = granted;
        }

        @Override
        public void apply(IntroOfferView view) {
            view.showOfferGranted(granted);
        }
    }

    /**
     * Only command in this class with no data and AddToEndSingleStrategy, so it remains in the
     * queue after being applied.
     */
    public class InitViewCommand extends ViewCommand<IntroOfferView> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IntroOfferView view) {
            view.showLoading();
        }
    }
}
