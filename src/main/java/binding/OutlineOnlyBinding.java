/*
 * Inflates or binds the plan_header_item layout and keeps its ConstraintLayout root with one
 * required child, outline. bind checks that the child exists before building the holder, and
 * inflate passes a newly inflated root into bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.server.auditor.ssh.client.R;

/** Typed holder for the views of the plan_header_item layout. */
public final class OutlineOnlyBinding {
    private final ConstraintLayout rootView;

    public final View outline;

    private OutlineOnlyBinding(ConstraintLayout rootView, View outline) {
        this.rootView = rootView;
        this.outline = outline;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OutlineOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout params;
        // attaching is done by addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.plan_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required child that is absent. */
    public static OutlineOnlyBinding bind(View rootView) {
        int id;
        // A break leaves this block with id still set to the lookup that failed, which the code
        // below turns into the error message.
        missingId: {
            id = R.id.outline;
            View outline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (outline == null) {
                break missingId;
            }

            return new OutlineOnlyBinding((ConstraintLayout) rootView, outline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
