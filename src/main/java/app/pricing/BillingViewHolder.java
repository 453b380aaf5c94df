/*
 * Base view holder for billing plan cards. The inherited updateViewHolder entry point is made
 * final and only forwards to the abstract bind, so each subclass fills its own binding there and
 * nowhere else. Subclasses call trialEndText and pricePerText while binding to turn billing-mode
 * and billing-period singletons into localized strings, read through the item view's Context.
 */
package app.pricing;

import android.content.Context;
import android.view.View;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.adapters.AnnualBillingMode;
import com.server.auditor.ssh.client.adapters.BillingPeriod;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import viewholder.BaseItemViewHolder;

public abstract class BillingViewHolder extends BaseItemViewHolder {

    /** The view type of the plan cards (the carousel has no other kind of row spacing). */
    private static final int ITEM_SPACING = 0;

    public static final int viewType = ITEM_SPACING;

    public BillingViewHolder(View view) {
        super(view);
    }

    /** Binds the card's item; isSelected marks the recommended plan. */
    public abstract void bind(Object item, boolean isSelected, boolean isPinned);

    /**
     * Final so subclasses cannot bypass bind; the item passes through untouched, and each subclass
     * casts it to its own model type.
     */
    @Override
    public final void updateViewHolder(Object item, boolean isSelected, boolean isPinned) {
        bind(item, isSelected, isPinned);
    }

    /**
     * Compares by equality against the two AnnualBillingMode singletons and returns the matching
     * string resource; any other value, null included, matches neither branch and throws
     * NoWhenBranchMatchedException.
     */
    public final String trialEndText(AnnualBillingMode payPeriodType) {
        Context context = itemView.getContext();
        if (Intrinsics.areEqual(payPeriodType, AnnualBillingMode.BilledAnnually.INSTANCE)) {
            String string = context.getString(R.string.end_of_trial_when_billed_annually);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        } else if (Intrinsics.areEqual(payPeriodType, AnnualBillingMode.PaidAnnually.INSTANCE)) {
            String string2 = context.getString(R.string.end_of_trial_when_paid_annually);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            return string2;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same scheme for the three BillingPeriod singletons: PerYear, PerMonth and PerSeat each map
     * to one string, and anything else, null included, throws NoWhenBranchMatchedException.
     */
    public final String pricePerText(BillingPeriod pricePerType) {
        Context context = itemView.getContext();
        if (Intrinsics.areEqual(pricePerType, BillingPeriod.PerYear.INSTANCE)) {
            String string = context.getString(R.string.termius_per_year_text);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        } else if (Intrinsics.areEqual(pricePerType, BillingPeriod.PerMonth.INSTANCE)) {
            String string2 = context.getString(R.string.termius_per_month_text);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            return string2;
        } else if (Intrinsics.areEqual(pricePerType, BillingPeriod.PerSeat.INSTANCE)) {
            String string3 = context.getString(R.string.termius_per_seat_text);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            return string3;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
