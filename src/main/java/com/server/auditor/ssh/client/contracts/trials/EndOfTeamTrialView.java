/*
 * Declares the calls a Moxy presenter makes to drive an end-of-team-trial screen. These cover
 * loading and progress states, pricing and purchase details, the choice of subscription period and
 * acknowledgement of a subscription. They also cover payment, renewal, terms and privacy
 * information, plus a target action the user can take. Only the signatures are given here, so what
 * each call renders is up to the implementing view.
 */
package com.server.auditor.ssh.client.contracts.trials;

import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo;
import com.server.auditor.ssh.client.fragments.trials.EndOfTrialScreen;
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction;
import com.server.auditor.ssh.client.models.SubscriptionPeriod;

import moxy.MvpView;

public interface EndOfTeamTrialView extends MvpView {

    void initView();
    void navigateBack();
    void showProgressDialog();
    void hideProgressDialog();
    void hideSpinner();

    void showTitle(String title);
    void dismissScreen();

    void showRetry();
    void showEmptyState();
    void hideActions();

    void showEmail(String email);
    void showLoading();
    void hideLoading();

    void showPricing();
    void showSuccess();
    void showTrialExpired();

    /**
     * Price and period arrive as text, and the discount as a whole number, so any formatting of
     * them happens before this call.
     */
    void showPurchaseDetails(String title, String price, String period, int discount);

    void showSubscriptionPeriod(SubscriptionPeriod period);
    void showSubscribeButton();
    void showRestoreButton();

    /**
     * Sets the visibility of both purchase buttons in one call, whereas the separate show calls
     * above each reveal one button.
     */
    void setPurchaseButtons(boolean subscribeButtonVisibility,
                            boolean restoreButtonVisibility);

    void showAcknowledgement(AcknowledgeSubscriptionInfo acknowledgeSubscriptionInfo);

    void showPaymentMethods();
    void showRenewalInfo();
    void showTerms();
    void showPrivacy();

    void showErrorMessage(int messageRes);
    void showFreeTrialOffer();

    void setCloseable(boolean closeable);

    /**
     * The varargs parameters here and below accept any number of options, including none.
     */
    void showActions(EndOfTrialScreen.ActionOption... actions);
    void setTargetAction(EndOfTeamTrialTargetAction targetAction);

    void showDetails(EndOfTrialScreen.DetailOption... details);

    void showBenefits(EndOfTrialScreen.BenefitOption... benefits);

    void showFeatureList(EndOfTrialScreen.FeatureOption... features);

    void showDiscount(int discount);

    void showPeriodIndex(int index);

    void showCancel();

    void showWarning(String message);

    void showPeriodChoice(SubscriptionPeriod period);

    void setSelectedPeriod(SubscriptionPeriod period);

    /**
     * One call carries both the action and whether it is enabled.
     */
    void setTargetActionEnabled(boolean enabled, EndOfTeamTrialTargetAction targetAction);

    void openTargetAction(EndOfTeamTrialTargetAction targetAction);

    /** Hides the purchase buttons while a purchase is in progress. */
    void hideButtons();
}
