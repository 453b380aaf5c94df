/*
 * Binds the subscribe and restore buttons of the pro_plan_bottom layout. inflate creates the
 * layout, attaches it to the parent if asked, and delegates to bind. bind checks the two buttons
 * in order and builds the holder only when both exist. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/** Typed holder for the views of the pro_plan_bottom layout. */
public final class ProPlanBottomBinding {
    /**
     * Set only from the root cast in bind and returned unchanged by getRoot.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton subscribeButton;
    public final MaterialButton restoreButton;

    private ProPlanBottomBinding(ConstraintLayout rootView, MaterialButton subscribeButton, MaterialButton restoreButton) {
        this.rootView = rootView;
        this.subscribeButton = subscribeButton;
        this.restoreButton = restoreButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProPlanBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself, which bind needs.
        // The parent is still used for layout params.
        View root = inflater.inflate(R.layout.pro_plan_bottom, parent, false);
        if (attachToParent) {
            // This runs before bind, so the view stays attached even if bind then throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required child that is absent. */
    public static ProPlanBottomBinding bind(View rootView) {
        // A break leaves id at the lookup that failed. For example, with subscribe present and
        // restore absent, the message names R.id.restore_button.
        int id;
        missingId: {
            id = R.id.subscribe_button;
            MaterialButton subscribeButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subscribeButton == null) {
                break missingId;
            }

            id = R.id.restore_button;
            MaterialButton restoreButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (restoreButton == null) {
                break missingId;
            }

            // Reached only when both buttons are found. A root of any other type throws
            // ClassCastException here.
            return new ProPlanBottomBinding((ConstraintLayout) rootView, subscribeButton, restoreButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
