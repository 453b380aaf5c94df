/*
 * Declares what a subscription presenter asks its Moxy view to do: start a Pro purchase and
 * acknowledge it, check trial availability, show processing and error dialogs, set offer texts and
 * move on to the survey, support or congratulations screens.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo;
import com.server.auditor.ssh.client.billing.BillingSubscriptionType;
import com.server.auditor.ssh.client.presenters.IntroductoryOfferPresenter;

import java.util.Calendar;

import moxy.MvpView;

public interface SubscriptionView extends MvpView {

    void purchaseSubscription(BillingSubscriptionType.Pro pro);

    void checkTrialAvailability();

    void hideProcessingDialog();

    void acknowledgePurchase(AcknowledgeSubscriptionInfo acknowledgeSubscriptionInfo);

    void initViews();

    void showSubscriptionNotRestoredDialog();

    void selectIntroductoryOffer(IntroductoryOfferPresenter.TrialType trialType);

    void showBillingServicesUnavailableError();

    void openSupportRequest();

    void navigateToSurveyScreen(boolean visible);

    /**
     * The annual offer text takes a purchase type, a code and a message, while the monthly variant
     * takes only a coupon code.
     */
    void setAnnualOfferText(int purchaseType, String code, String message);

    void setMonthlyOfferText(int purchaseType, String couponCode);

    void showFirstChargeDate(Calendar date);

    void navigateToCongratulationsScreen(Calendar date);

    void showProcessingDialog();
}
