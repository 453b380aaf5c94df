/*
 * Inflates or wraps the bottom section of the business trial plan, whose one bound child is the
 * buy-business button. inflate delegates to bind, so both routes share the same missing-view
 * check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/** Typed holder for the views of the business_trial_plan_bottom layout. */
public final class BusinessTrialPlanBottomBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton buyBusinessButton;

    private BusinessTrialPlanBottomBinding(ConstraintLayout rootView, MaterialButton buyBusinessButton) {
        this.rootView = rootView;
        this.buyBusinessButton = buyBusinessButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BusinessTrialPlanBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred because inflating with false returns the layout root, not the
        // parent, which is the view bind expects. The optional addView attaches it afterwards, and
        // the parent must be non-null when the flag is true.
        View root = inflater.inflate(R.layout.business_trial_plan_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required child that is absent. */
    public static BusinessTrialPlanBottomBinding bind(View rootView) {
        int id;
        // The labelled block gives every lookup one shared error path: id records the id being
        // tried, and break jumps past the return to the throw with that id. With
        // buy_business_button absent, id stays R.id.buy_business_button and the message carries
        // its full resource name.
        missingId: {
            id = R.id.buy_business_button;
            // findChildViewById searches the root's descendants but not the root itself.
            MaterialButton buyBusinessButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (buyBusinessButton == null) {
                break missingId;
            }

            return new BusinessTrialPlanBottomBinding((ConstraintLayout) rootView, buyBusinessButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
