/*
 * Binds the single continue button of the starter_plan_bottom layout. inflate creates the layout,
 * adds it to the parent if asked, and hands the root to bind. bind builds the holder only if the
 * button is found and otherwise throws, naming its ID. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/** Typed holder for the views of the starter_plan_bottom layout. */
public final class StarterPlanBottomBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton continueStarterButton;

    private StarterPlanBottomBinding(ConstraintLayout rootView, MaterialButton continueStarterButton) {
        this.rootView = rootView;
        this.continueStarterButton = continueStarterButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StarterPlanBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.starter_plan_bottom, parent, false);
        if (attachToParent) {
            // This happens before bind, so the root stays in the parent even when bind throws. A
            // null parent here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required child that is absent. */
    public static StarterPlanBottomBinding bind(View rootView) {
        // With a single lookup, id after a break can only be R.id.continue_starter_button.
        int id;
        missingId: {
            id = R.id.continue_starter_button;
            MaterialButton continueStarterButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (continueStarterButton == null) {
                break missingId;
            }

            // Reached only with a non-null button. A root of another type throws
            // ClassCastException here.
            return new StarterPlanBottomBinding((ConstraintLayout) rootView, continueStarterButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
