/*
 * Binds plan_priced_item: four required views, title, priceText, trialEnd and outline, are looked
 * up under a ConstraintLayout root and stored as fields, or bind throws naming the first one
 * missing. inflate creates the tree and passes it to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.server.auditor.ssh.client.R;

/** Typed holder for the views of the plan_priced_item layout. */
public final class PricedItemBinding {
    private final ConstraintLayout rootView;

    public final TextView title;
    public final TextView priceText;
    public final TextView trialEnd;
    public final View outline;

    private PricedItemBinding(ConstraintLayout rootView, TextView title, TextView priceText, TextView trialEnd, View outline) {
        this.rootView = rootView;
        this.title = title;
        this.priceText = priceText;
        this.trialEnd = trialEnd;
        this.outline = outline;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PricedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given to inflate only for layout params; adding the root is a separate
        // addView under attachToParent, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.plan_priced_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required child that is absent. */
    public static PricedItemBinding bind(View rootView) {
        int id;
        // The lookups run in field order and a break stops at the first miss, so if both
        // price_text and outline are absent, only price_text is reported.
        missingId: {
            id = R.id.title;
            TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.trial_end;
            TextView trialEnd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (trialEnd == null) {
                break missingId;
            }

            id = R.id.outline;
            View outline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (outline == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout after the lookups, so a wrong root type shows
            // up as ClassCastException, not as a missing-view message.
            return new PricedItemBinding((ConstraintLayout) rootView, title, priceText, trialEnd, outline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
