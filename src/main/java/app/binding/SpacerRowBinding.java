/*
 * Wraps the root view of the spacer_row layout; no children are bound. inflate creates it and
 * attaches it to the parent if asked, and the holder only returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.server.auditor.ssh.client.R;

/** The view of layout spacer_row: an empty gap in the vault list. */
public final class SpacerRowBinding {
    private final View rootView;

    private SpacerRowBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * A true attachToParent needs a non-null parent.
     */
    public static SpacerRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.spacer_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SpacerRowBinding(root);
    }
}
