/*
 * Turns each call the end-of-trial presenter makes into a Moxy ViewCommand through the private
 * apply helper, with the method's name as the tag. The command is recorded in viewCommands and
 * then run on every attached view. Kept calls hold one queued entry per tag, and restoring a view
 * replays the queue in order, so the order of the latest calls decides which of two opposing
 * entries wins. One-off calls stay queued until their first delivery and are then removed.
 */
package com.server.auditor.ssh.client.contracts.trials;

import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo;
import com.server.auditor.ssh.client.fragments.trials.EndOfTrialScreen;
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction;
import com.server.auditor.ssh.client.models.SubscriptionPeriod;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy's view state for the end-of-trial screen: each call is kept under its method's name and
 * replayed to a view that attaches later (the latest call per name); navigation, dialogs and the
 * purchase acknowledgement run once.
 */
public class EndOfTrialScreenViewState extends MvpViewState<EndOfTeamTrialView> implements EndOfTeamTrialView {

    /**
     * Kept, so each view that attaches to this state, including a recreated one, is initialised
     * again on restore.
     */
    @Override
    public void initView() {
        apply("initView", AddToEndSingleTagStrategy.class, view -> view.initView());
    }

    @Override
    public void navigateBack() {
        apply("navigateBack", OneExecutionStateStrategy.class, view -> view.navigateBack());
    }

    /**
     * Show and hide are separate one-offs: showProgressDialog followed by hideProgressDialog with
     * no view attached queues both, and both run in that order when a view attaches.
     */
    @Override
    public void showProgressDialog() {
        apply("showProgressDialog", OneExecutionStateStrategy.class, view -> view.showProgressDialog());
    }

    @Override
    public void hideProgressDialog() {
        apply("hideProgressDialog", OneExecutionStateStrategy.class, view -> view.hideProgressDialog());
    }

    @Override
    public void hideSpinner() {
        apply("hideSpinner", AddToEndSingleTagStrategy.class, view -> view.hideSpinner());
    }

    @Override
    public void showTitle(String title) {
        apply("showTitle", AddToEndSingleTagStrategy.class, view -> view.showTitle(title));
    }

    @Override
    public void dismissScreen() {
        apply("dismissScreen", OneExecutionStateStrategy.class, view -> view.dismissScreen());
    }

    @Override
    public void showRetry() {
        apply("showRetry", AddToEndSingleTagStrategy.class, view -> view.showRetry());
    }

    @Override
    public void showEmptyState() {
        apply("showEmptyState", AddToEndSingleTagStrategy.class, view -> view.showEmptyState());
    }

    @Override
    public void hideActions() {
        apply("hideActions", AddToEndSingleTagStrategy.class, view -> view.hideActions());
    }

    @Override
    public void showEmail(String email) {
        apply("showEmail", AddToEndSingleTagStrategy.class, view -> view.showEmail(email));
    }

    /**
     * showLoading and hideLoading are kept under different tags, so both can sit in the queue.
     * showLoading, hideLoading and then showLoading with no view attached leaves the queue as
     * [hideLoading, showLoading], because the repeated call moves to the end. The replay therefore
     * ends with loading shown.
     */
    @Override
    public void showLoading() {
        apply("showLoading", AddToEndSingleTagStrategy.class, view -> view.showLoading());
    }

    @Override
    public void hideLoading() {
        apply("hideLoading", AddToEndSingleTagStrategy.class, view -> view.hideLoading());
    }

    @Override
    public void showPricing() {
        apply("showPricing", AddToEndSingleTagStrategy.class, view -> view.showPricing());
    }

    /**
     * Kept here rather than sent once, so a view that attaches later is shown the success state
     * again.
     */
    @Override
    public void showSuccess() {
        apply("showSuccess", AddToEndSingleTagStrategy.class, view -> view.showSuccess());
    }

    @Override
    public void showTrialExpired() {
        apply("showTrialExpired", AddToEndSingleTagStrategy.class, view -> view.showTrialExpired());
    }

    /**
     * The four values share one tag, so only the most recent set of purchase details is replayed.
     */
    @Override
    public void showPurchaseDetails(String title, String price, String period, int discount) {
        apply("showPurchaseDetails", AddToEndSingleTagStrategy.class, view -> view.showPurchaseDetails(title, price, period, discount));
    }

    @Override
    public void showSubscriptionPeriod(SubscriptionPeriod period) {
        apply("showSubscriptionPeriod", AddToEndSingleTagStrategy.class, view -> view.showSubscriptionPeriod(period));
    }

    @Override
    public void showSubscribeButton() {
        apply("showSubscribeButton", AddToEndSingleTagStrategy.class, view -> view.showSubscribeButton());
    }

    @Override
    public void showRestoreButton() {
        apply("showRestoreButton", AddToEndSingleTagStrategy.class, view -> view.showRestoreButton());
    }

    /**
     * Its tag differs from those of showSubscribeButton and showRestoreButton, so entries for both
     * can stay queued, and the replay applies them in the order they were last called.
     */
    @Override
    public void setPurchaseButtons(boolean subscribeButtonVisibility, boolean restoreButtonVisibility) {
        apply("setPurchaseButtons", AddToEndSingleTagStrategy.class, view -> view.setPurchaseButtons(subscribeButtonVisibility, restoreButtonVisibility));
    }

    /**
     * Sent once, so a recreated view does not see the acknowledgement a second time.
     */
    @Override
    public void showAcknowledgement(AcknowledgeSubscriptionInfo acknowledgeSubscriptionInfo) {
        apply("showAcknowledgement", OneExecutionStateStrategy.class, view -> view.showAcknowledgement(acknowledgeSubscriptionInfo));
    }

    @Override
    public void showPaymentMethods() {
        apply("showPaymentMethods", AddToEndSingleTagStrategy.class, view -> view.showPaymentMethods());
    }

    @Override
    public void showRenewalInfo() {
        apply("showRenewalInfo", AddToEndSingleTagStrategy.class, view -> view.showRenewalInfo());
    }

    @Override
    public void showTerms() {
        apply("showTerms", AddToEndSingleTagStrategy.class, view -> view.showTerms());
    }

    @Override
    public void showPrivacy() {
        apply("showPrivacy", AddToEndSingleTagStrategy.class, view -> view.showPrivacy());
    }

    /**
     * A one-off, so an error is delivered once and is not shown again when a view is restored.
     */
    @Override
    public void showErrorMessage(int messageRes) {
        apply("showErrorMessage", OneExecutionStateStrategy.class, view -> view.showErrorMessage(messageRes));
    }

    @Override
    public void showFreeTrialOffer() {
        apply("showFreeTrialOffer", AddToEndSingleTagStrategy.class, view -> view.showFreeTrialOffer());
    }

    @Override
    public void setCloseable(boolean closeable) {
        apply("setCloseable", AddToEndSingleTagStrategy.class, view -> view.setCloseable(closeable));
    }

    /**
     * The varargs array is captured by the lambda and handed on unchanged on each replay.
     */
    @Override
    public void showActions(EndOfTrialScreen.ActionOption... actions) {
        apply("showActions", AddToEndSingleTagStrategy.class, view -> view.showActions(actions));
    }

    /**
     * setTargetAction is kept for replay, while openTargetAction below is sent once, so restoring
     * a view restores the chosen action without opening it again.
     */
    @Override
    public void setTargetAction(EndOfTeamTrialTargetAction targetAction) {
        apply("setTargetAction", AddToEndSingleTagStrategy.class, view -> view.setTargetAction(targetAction));
    }

    @Override
    public void showDetails(EndOfTrialScreen.DetailOption... details) {
        apply("showDetails", AddToEndSingleTagStrategy.class, view -> view.showDetails(details));
    }

    @Override
    public void showBenefits(EndOfTrialScreen.BenefitOption... benefits) {
        apply("showBenefits", AddToEndSingleTagStrategy.class, view -> view.showBenefits(benefits));
    }

    @Override
    public void showFeatureList(EndOfTrialScreen.FeatureOption... features) {
        apply("showFeatureList", AddToEndSingleTagStrategy.class, view -> view.showFeatureList(features));
    }

    @Override
    public void showDiscount(int discount) {
        apply("showDiscount", AddToEndSingleTagStrategy.class, view -> view.showDiscount(discount));
    }

    @Override
    public void showPeriodIndex(int index) {
        apply("showPeriodIndex", AddToEndSingleTagStrategy.class, view -> view.showPeriodIndex(index));
    }

    @Override
    public void showCancel() {
        apply("showCancel", AddToEndSingleTagStrategy.class, view -> view.showCancel());
    }

    @Override
    public void showWarning(String message) {
        apply("showWarning", AddToEndSingleTagStrategy.class, view -> view.showWarning(message));
    }

    @Override
    public void showPeriodChoice(SubscriptionPeriod period) {
        apply("showPeriodChoice", AddToEndSingleTagStrategy.class, view -> view.showPeriodChoice(period));
    }

    @Override
    public void setSelectedPeriod(SubscriptionPeriod period) {
        apply("setSelectedPeriod", AddToEndSingleTagStrategy.class, view -> view.setSelectedPeriod(period));
    }

    @Override
    public void setTargetActionEnabled(boolean enabled, EndOfTeamTrialTargetAction targetAction) {
        apply("setTargetActionEnabled", AddToEndSingleTagStrategy.class, view -> view.setTargetActionEnabled(enabled, targetAction));
    }

    @Override
    public void openTargetAction(EndOfTeamTrialTargetAction targetAction) {
        apply("openTargetAction", OneExecutionStateStrategy.class, view -> view.openTargetAction(targetAction));
    }

    @Override
    public void hideButtons() {
        apply("hideButtons", AddToEndSingleTagStrategy.class, view -> view.hideButtons());
    }

    /**
     * Builds the command, queues it under the strategy's rules, delivers it to every attached
     * view, and lets the strategy drop one-off entries after delivery.
     */
    private void apply(String tag, Class<? extends StateStrategy> strategy, Action action) {
        ViewCommand<EndOfTeamTrialView> command = new ViewCommand<EndOfTeamTrialView>(tag, strategy) {
            @Override
            public void apply(EndOfTeamTrialView mvpView) {
                action.run(mvpView);
            }
        };
        // Recording comes before the view check so that a call made with no view attached is still
        // replayed later; for a kept tag this also removes the older entry with the same tag.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (EndOfTeamTrialView view : views) {
            // Runs through the command object, so an immediate call takes the same path as a
            // replay.
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Gives the helper a single-method target, so each override can pass a lambda that calls the
     * same method on a view.
     */
    private interface Action {
        void run(EndOfTeamTrialView view);
    }
}
