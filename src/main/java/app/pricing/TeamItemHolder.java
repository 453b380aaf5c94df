/*
 * Plan card bound from a PurchasePending item. bindTeamItem writes the formatted price into the
 * title and joins the item's billing periods into the price line via pricePerText. It sets the
 * trial-end line from trialEndText and makes the outline visible or GONE from showOutline. An
 * unrecognised period or pay period type throws from those helpers after the title is already set.
 */
package app.pricing;

import android.view.View;

import binding.TeamItemBinding;

import com.server.auditor.ssh.client.adapters.BillingPeriod;
import com.server.auditor.ssh.client.adapters.PurchasePending;
import com.server.auditor.ssh.client.navigation.CurrencyFormatter;

import bridges.KotlinCollectionsBridges;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TeamItemHolder extends BillingViewHolder {

    private final TeamItemBinding binding;

    public TeamItemHolder(TeamItemBinding teamItemBinding) {
        super(teamItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(teamItemBinding, "binding");
        this.binding = teamItemBinding;
    }

    @Override
    public void bind(
            Object obj,
            boolean z,
            boolean z2) {
        // The cast throws ClassCastException when the item is not a PurchasePending.
        bindTeamItem((PurchasePending) obj, z, z2);
    }

    public void bindTeamItem(
            PurchasePending purchasePending,
            boolean z,
            boolean z2) {
        Intrinsics.checkNotNullParameter(purchasePending, "item");
        String formatCurrency = CurrencyFormatter.INSTANCE.formatCurrency(
                purchasePending.price(),
                purchasePending.currency()
        );
        this.binding.title.setText(formatCurrency);
        // The join keeps the default separator, prefix, postfix, limit and truncation (mask 31)
        // and uses pricePerText as the transform; for example, PerYear alone yields just the
        // per-year string.
        this.binding.priceText.setText(
                KotlinCollectionsBridges.joinToString$default(
                        purchasePending.pricePerTypes(),
                        null,
                        null,
                        null,
                        0,
                        null,
                        new Function1() {
                            @Override
                            public final Object invoke(
                                    Object obj) {
                                return TeamItemHolder.bindTeamItem$lambda$0(
                                        TeamItemHolder.this,
                                        (BillingPeriod) obj
                                );
                            }
                        },
                        31,
                        null
                )
        );
        this.binding.trialEnd.setText(trialEndText(purchasePending.payPeriodType()));
        View outline = this.binding.outline;
        // GONE removes the outline from layout entirely instead of leaving blank space.
        outline.setVisibility(purchasePending.showOutline() ? View.VISIBLE : View.GONE);
    }

    /**
     * Static helper behind the join transform; the holder is passed in explicitly because the
     * method has no this.
     */
    private static final CharSequence bindTeamItem$lambda$0(
            TeamItemHolder teamItemHolder,
            BillingPeriod billingPeriod) {
        Intrinsics.checkNotNullParameter(billingPeriod, "it");
        return teamItemHolder.pricePerText(billingPeriod);
    }
}
