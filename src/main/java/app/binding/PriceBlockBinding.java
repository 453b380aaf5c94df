/*
 * Binds the price block's yearly, monthly and discount text views, using only bind on a view tree
 * that already exists. The holder keeps no reference to the root. bind checks the three views in
 * that order and throws at the first absent one, naming its ID.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import com.server.auditor.ssh.client.R;

/** Typed holder for the views of the price_block layout: the Pro plan's yearly and monthly prices and its saving. */
public final class PriceBlockBinding {
    public final TextView yearlyPriceView;
    public final TextView monthlyPriceView;
    public final TextView discountView;

    /**
     * The constructor is private, so bind is the only way to build a holder, and each argument is
     * non-null by then.
     */
    private PriceBlockBinding(TextView yearlyPriceView, TextView monthlyPriceView, TextView discountView) {
        this.yearlyPriceView = yearlyPriceView;
        this.monthlyPriceView = monthlyPriceView;
        this.discountView = discountView;
    }

    /** Throws NullPointerException naming the first required child that is absent. */
    public static PriceBlockBinding bind(View rootView) {
        // Tracks the current lookup, so that the throw after a break names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.yearly_price_view;
            TextView yearlyPriceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (yearlyPriceView == null) {
                break missingId;
            }

            id = R.id.monthly_price_view;
            TextView monthlyPriceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (monthlyPriceView == null) {
                break missingId;
            }

            id = R.id.discount_view;
            TextView discountView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (discountView == null) {
                break missingId;
            }

            // Reached only when all three lookups return non-null. The root is neither cast nor
            // stored, so any view type works as rootView.
            return new PriceBlockBinding(yearlyPriceView, monthlyPriceView, discountView);
        }
        // For example, if the yearly and monthly views exist but the discount view does not, id is
        // R.id.discount_view here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
