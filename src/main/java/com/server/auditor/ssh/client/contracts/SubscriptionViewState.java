/*
 * Records each call the subscription presenter makes on SubscriptionView as a Moxy ViewCommand
 * through the private apply helper, which queues it and forwards it to every attached view. Offer
 * texts, the first charge date, the selected offer and the processing dialog use
 * AddToEndSingleTagStrategy, so a recreated view is redrawn from the newest call per tag.
 * Purchases, acknowledgements, error dialogs and navigation use OneExecutionStateStrategy and are
 * removed once they have run.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo;
import com.server.auditor.ssh.client.billing.BillingSubscriptionType;
import com.server.auditor.ssh.client.presenters.IntroductoryOfferPresenter;

import java.util.Calendar;
import java.util.function.Consumer;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state for SubscriptionView (the introductory offer screen): the offers' texts and the
 * selected offer are replayed to each new view; dialogs, purchases and navigation run once.
 */
public class SubscriptionViewState extends MvpViewState<SubscriptionView> implements SubscriptionView {

    @Override
    public void purchaseSubscription(BillingSubscriptionType.Pro pro) {
        // The Pro argument is captured in the lambda, so a purchase requested while no view is
        // attached starts when one attaches, and only once.
        apply("purchaseSubscription", OneExecutionStateStrategy.class, view -> view.purchaseSubscription(pro));
    }

    @Override
    public void checkTrialAvailability() {
        apply("checkTrialAvailability", OneExecutionStateStrategy.class, SubscriptionView::checkTrialAvailability);
    }

    @Override
    public void hideProcessingDialog() {
        // Shares the processingDialog tag with showProcessingDialog, so the queue holds whichever
        // came last: show then hide replays only the hide, leaving a recreated view without the
        // dialog.
        apply("processingDialog", AddToEndSingleTagStrategy.class, SubscriptionView::hideProcessingDialog);
    }

    @Override
    public void acknowledgePurchase(AcknowledgeSubscriptionInfo info) {
        apply("acknowledgePurchase", OneExecutionStateStrategy.class, view -> view.acknowledgePurchase(info));
    }

    @Override
    public void initViews() {
        apply("initViews", AddToEndSingleTagStrategy.class, SubscriptionView::initViews);
    }

    @Override
    public void showSubscriptionNotRestoredDialog() {
        apply("showSubscriptionNotRestoredDialog", OneExecutionStateStrategy.class, SubscriptionView::showSubscriptionNotRestoredDialog);
    }

    @Override
    public void selectIntroductoryOffer(IntroductoryOfferPresenter.TrialType trialType) {
        // Only the most recent trial type is replayed; selecting one type and then another leaves
        // just the second call queued.
        apply("selectIntroductoryOffer", AddToEndSingleTagStrategy.class, view -> view.selectIntroductoryOffer(trialType));
    }

    @Override
    public void showBillingServicesUnavailableError() {
        apply("showBillingServicesUnavailableError", OneExecutionStateStrategy.class, SubscriptionView::showBillingServicesUnavailableError);
    }

    @Override
    public void openSupportRequest() {
        apply("openSupportRequest", OneExecutionStateStrategy.class, SubscriptionView::openSupportRequest);
    }

    @Override
    public void navigateToSurveyScreen(boolean isPurchased) {
        apply("navigateToSurveyScreen", OneExecutionStateStrategy.class, view -> view.navigateToSurveyScreen(isPurchased));
    }

    @Override
    public void setAnnualOfferText(int freeDaysCount, String pricePerYear, String pricePerMonth) {
        apply("setAnnualOfferText", AddToEndSingleTagStrategy.class, view -> view.setAnnualOfferText(freeDaysCount, pricePerYear, pricePerMonth));
    }

    @Override
    public void setMonthlyOfferText(int freeDaysCount, String price) {
        apply("setMonthlyOfferText", AddToEndSingleTagStrategy.class, view -> view.setMonthlyOfferText(freeDaysCount, price));
    }

    @Override
    public void showFirstChargeDate(Calendar date) {
        apply("showFirstChargeDate", AddToEndSingleTagStrategy.class, view -> view.showFirstChargeDate(date));
    }

    @Override
    public void navigateToCongratulationsScreen(Calendar date) {
        apply("navigateToCongratulationsScreen", OneExecutionStateStrategy.class, view -> view.navigateToCongratulationsScreen(date));
    }

    @Override
    public void showProcessingDialog() {
        apply("processingDialog", AddToEndSingleTagStrategy.class, SubscriptionView::showProcessingDialog);
    }

    /**
     * beforeApply hands the command to its strategy first. With no view the method returns before
     * afterApply, so one-execution commands stay queued for the next view instead of being lost.
     */
    private void apply(String tag, Class<? extends StateStrategy> strategy, Consumer<SubscriptionView> action) {
        ViewCommand<SubscriptionView> command = new ViewCommand<SubscriptionView>(tag, strategy) {
            @Override
            public void apply(SubscriptionView mvpView) {
                action.accept(mvpView);
            }
        };
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SubscriptionView view : views) {
            // Runs the wrapped Consumer on each attached view; with several views, each one gets
            // the call.
            command.apply(view);
        }
        // afterApply is where OneExecutionStateStrategy drops the command, so it comes only after
        // every view has run it.
        viewCommands.afterApply(command);
    }
}
