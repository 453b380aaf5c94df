package com.server.auditor.ssh.client.ui.auth.promo.data;

import com.android.billingclient.api.ProductDetails;
import com.server.auditor.ssh.client.billing.BillingSubscriptionType;

import java.util.Date;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One plan card of the premium promo: the store plan it buys, its texts (title, subtitle, the
 * saving line, the price and the save badge), whether it is the chosen one, the store's offer
 * behind it, the day of the first charge after the trial, and the trial's length in days.
 */
public final class SubscriptionPlan {
    /** Compose's stability flags of this class, as the compiled callers read them. */
    public static final int $stable = 0;

    private final BillingSubscriptionType subscriptionType;
    private final String title;
    private final boolean isSelected;
    private final String subtitle;
    private final String economy;
    private final String price;
    private final String saveBadge;
    private final ProductDetails.SubscriptionOfferDetails offerDetails;
    private final Date firstChargeDate;
    private final int trialDays;

    public SubscriptionPlan(BillingSubscriptionType subscriptionType, String title, boolean isSelected, String subtitle, String economy, String price, String saveBadge, ProductDetails.SubscriptionOfferDetails offerDetails, Date firstChargeDate, int trialDays) {
        this.subscriptionType = subscriptionType;
        this.title = title;
        this.isSelected = isSelected;
        this.subtitle = subtitle;
        this.economy = economy;
        this.price = price;
        this.saveBadge = saveBadge;
        this.offerDetails = offerDetails;
        this.firstChargeDate = firstChargeDate;
        this.trialDays = trialDays;
    }

    /** With defaults: each bit of [mask] set (bit 6 and up) takes that argument's default. */
    public SubscriptionPlan(BillingSubscriptionType subscriptionType, String title, boolean isSelected, String subtitle, String economy, String price, String saveBadge, ProductDetails.SubscriptionOfferDetails offerDetails, Date firstChargeDate, int trialDays, int mask, DefaultConstructorMarker marker) {
        this(subscriptionType, title, isSelected, subtitle, economy, price,
                (mask & 64) != 0 ? "" : saveBadge,
                (mask & 128) != 0 ? null : offerDetails,
                (mask & 256) != 0 ? null : firstChargeDate,
                (mask & 512) != 0 ? 0 : trialDays);
    }

    public BillingSubscriptionType getSubscriptionType() { return subscriptionType; }

    public String getTitle() { return title; }

    public boolean isSelected() { return isSelected; }

    public String getSubtitle() { return subtitle; }

    public String getEconomy() { return economy; }

    public String getPrice() { return price; }

    public String getSaveBadge() { return saveBadge; }

    public ProductDetails.SubscriptionOfferDetails getOfferDetails() { return offerDetails; }

    public Date getFirstChargeDate() { return firstChargeDate; }

    public int getTrialDays() { return trialDays; }

    /** The same plan, chosen or not. */
    public SubscriptionPlan withSelected(boolean selected) {
        return new SubscriptionPlan(subscriptionType, title, selected, subtitle, economy, price, saveBadge, offerDetails, firstChargeDate, trialDays);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SubscriptionPlan)) return false;
        SubscriptionPlan that = (SubscriptionPlan) other;
        return isSelected == that.isSelected && trialDays == that.trialDays
                && Objects.equals(subscriptionType, that.subscriptionType) && Objects.equals(title, that.title)
                && Objects.equals(subtitle, that.subtitle) && Objects.equals(economy, that.economy)
                && Objects.equals(price, that.price) && Objects.equals(saveBadge, that.saveBadge)
                && Objects.equals(offerDetails, that.offerDetails) && Objects.equals(firstChargeDate, that.firstChargeDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(subscriptionType, title, isSelected, subtitle, economy, price, saveBadge, offerDetails, firstChargeDate, trialDays);
    }
}
