/*
 * Lists the calls a presenter makes on the promotion screen: subscription details, the chosen
 * period, pricing, restoring purchases and hiding the loading indicator.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.SubscriptionPeriodInfo;

import moxy.MvpView;

public interface FreeOpenAiPromotionView extends MvpView {
    void showSubscriptionInfo(SubscriptionPeriodInfo model);

    void hideLoadingIndicator();

    void showRestorePurchases();

    void showPeriod(int period);

    void showPricing();
}
