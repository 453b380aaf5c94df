package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo;
import com.server.auditor.ssh.client.billing.BillingSubscriptionType;
import com.server.auditor.ssh.client.presenters.IntroductoryOfferPresenter;

import java.util.Calendar;

import moxy.MvpView;

/**
 * Subscription screen contract; the offer dates, listener and details methods drive the
 * introductory offer banner.
 */
public interface SubscriptionView extends MvpView {

    void showProSubscription(BillingSubscriptionType.Pro pro);

    void showTrialStarted();

    void hideOfferBanner();

    void showAcknowledgement(AcknowledgeSubscriptionInfo acknowledgeSubscriptionInfo);

    void showSubscriptionProgress();

    void showPurchaseError();

    /**
     * The trial type decides which introductory offer the listener acts on.
     */
    void setOfferListener(IntroductoryOfferPresenter.TrialType trialType);

    void showOfferExpired();

    void showRestoreComplete();

    void setLoadingVisible(boolean visible);

    /**
     * purchaseType tells which purchase failed; code and message describe the failure.
     */
    void showPurchaseFailed(int purchaseType, String code, String message);

    void showCouponMessage(int purchaseType, String couponCode);

    /**
     * Start and end dates arrive as separate calls, so the view should tolerate either one being
     * set first.
     */
    void setOfferStartDate(Calendar date);

    void setOfferEndDate(Calendar date);

    void showOfferDetails();
}
