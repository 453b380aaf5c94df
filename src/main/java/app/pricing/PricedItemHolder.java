/*
 * Plan card bound from a PurchaseCanceled item. bindPricedItem puts the formatted price in the
 * title and the item's billing periods, turned into text by the inherited pricePerText, in the
 * price line. It fills the trial-end line from trialEndText, then shows or removes the outline.
 * Both helpers throw for a billing value they do not know, which stops the bind partway with the
 * views set before that point already updated.
 */
package app.pricing;

import android.view.View;

import binding.PricedItemBinding;

import com.server.auditor.ssh.client.adapters.BillingPeriod;
import com.server.auditor.ssh.client.adapters.PurchaseCanceled;
import com.server.auditor.ssh.client.navigation.CurrencyFormatter;

import bridges.KotlinCollectionsBridges;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PricedItemHolder extends BillingViewHolder {

    private final PricedItemBinding binding;

    public PricedItemHolder(PricedItemBinding pricedItemBinding) {
        super(pricedItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(pricedItemBinding, "binding");
        this.binding = pricedItemBinding;
    }

    @Override
    public void bind(
            Object obj,
            boolean z,
            boolean z2) {
        // The cast fails with ClassCastException for any item that is not a PurchaseCanceled.
        bindPricedItem((PurchaseCanceled) obj, z, z2);
    }

    public void bindPricedItem(
            PurchaseCanceled purchaseCanceled,
            boolean z,
            boolean z2) {
        Intrinsics.checkNotNullParameter(purchaseCanceled, "item");
        String formatCurrency = CurrencyFormatter.INSTANCE.formatCurrency(
                purchaseCanceled.price(),
                purchaseCanceled.currency()
        );
        this.binding.title.setText(formatCurrency);
        // Each period is mapped through pricePerText and the results are joined. The mask 31
        // leaves separator, prefix, postfix, limit and truncation at their defaults, so only the
        // transform is supplied. For PerMonth and PerSeat the line reads as those two strings
        // separated by a comma and space.
        this.binding.priceText.setText(
                KotlinCollectionsBridges.joinToString$default(
                        purchaseCanceled.pricePerTypes(),
                        null,
                        null,
                        null,
                        0,
                        null,
                        new Function1() {
                            @Override
                            public final Object invoke(
                                    Object obj) {
                                return PricedItemHolder.bindPricedItem$lambda$0(
                                        PricedItemHolder.this,
                                        (BillingPeriod) obj
                                );
                            }
                        },
                        31,
                        null
                )
        );
        this.binding.trialEnd.setText(trialEndText(purchaseCanceled.payPeriodType()));
        View outline = this.binding.outline;
        outline.setVisibility(purchaseCanceled.showOutline() ? View.VISIBLE : View.GONE);
    }

    private static final CharSequence bindPricedItem$lambda$0(
            PricedItemHolder pricedItemHolder,
            BillingPeriod billingPeriod) {
        Intrinsics.checkNotNullParameter(billingPeriod, "it");
        return pricedItemHolder.pricePerText(billingPeriod);
    }
}
