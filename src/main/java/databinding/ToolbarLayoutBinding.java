/*
 * Binds an included toolbar_layout onto an existing FrameLayout root and exposes its Toolbar.
 * PremiumFeaturesListBinding creates one from its toolbar_layout child.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

/** The views of the toolbar_layout layout, included by screens as their toolbar. */
public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    private ToolbarLayoutBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        // An absent toolbar child throws NullPointerException naming the id, before the root's
        // FrameLayout cast is tried.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: toolbar");
        }
        // The cast requires the given view to be a FrameLayout. A different root type throws
        // ClassCastException.
        return new ToolbarLayoutBinding((FrameLayout) rootView, toolbar);
    }
}
