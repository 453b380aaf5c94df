/*
 * Moxy view contract to show or hide subscription period info and mark a selected position.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.SubscriptionPeriodInfo;

import moxy.MvpView;

public interface SubscriptionPeriodView extends MvpView {

    void showPeriodInfo(SubscriptionPeriodInfo subscriptionPeriodInfo);

    void hideContent();

    void setSelectedPosition(int position);
}
