/*
 * Plan card for a PurchaseFailed item, filled like the other priced cards: the formatted price as
 * title, billing periods joined into the price line, and a trial-end line chosen by pay period
 * type. The outline is then shown or removed. The BillingViewHolder helpers throw on an unknown
 * billing value, so views set before that point keep their new text.
 */
package app.pricing;

import android.view.View;

import binding.RatedItemBinding;

import com.server.auditor.ssh.client.adapters.BillingPeriod;
import com.server.auditor.ssh.client.adapters.PurchaseFailed;
import com.server.auditor.ssh.client.navigation.CurrencyFormatter;

import bridges.KotlinCollectionsBridges;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RatedItemHolder extends BillingViewHolder {

    private final RatedItemBinding binding;

    public RatedItemHolder(RatedItemBinding ratedItemBinding) {
        super(ratedItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(ratedItemBinding, "binding");
        this.binding = ratedItemBinding;
    }

    @Override
    public void bind(
            Object obj,
            boolean z,
            boolean z2) {
        // Any item that is not a PurchaseFailed makes this cast throw ClassCastException.
        bindRatedItem((PurchaseFailed) obj, z, z2);
    }

    public void bindRatedItem(
            PurchaseFailed purchaseFailed,
            boolean z,
            boolean z2) {
        Intrinsics.checkNotNullParameter(purchaseFailed, "item");
        // Price and currency are formatted together, so the title is one string built from both.
        String formatCurrency = CurrencyFormatter.INSTANCE.formatCurrency(
                purchaseFailed.price(),
                purchaseFailed.currency()
        );
        this.binding.title.setText(formatCurrency);
        // The lambda converts each BillingPeriod with pricePerText, and with mask 31 the other
        // join options keep their defaults. An empty period list therefore gives an empty price
        // line, and a single period gives that period's text alone.
        this.binding.priceText.setText(
                KotlinCollectionsBridges.joinToString$default(
                        purchaseFailed.pricePerTypes(),
                        null,
                        null,
                        null,
                        0,
                        null,
                        new Function1() {
                            @Override
                            public final Object invoke(
                                    Object obj) {
                                return RatedItemHolder.bindRatedItem$lambda$0(
                                        RatedItemHolder.this,
                                        (BillingPeriod) obj
                                );
                            }
                        },
                        31,
                        null
                )
        );
        this.binding.trialEnd.setText(trialEndText(purchaseFailed.payPeriodType()));
        View outline = this.binding.outline;
        outline.setVisibility(purchaseFailed.showOutline() ? View.VISIBLE : View.GONE);
    }

    private static final CharSequence bindRatedItem$lambda$0(
            RatedItemHolder ratedItemHolder,
            BillingPeriod billingPeriod) {
        Intrinsics.checkNotNullParameter(billingPeriod, "it");
        return ratedItemHolder.pricePerText(billingPeriod);
    }
}
