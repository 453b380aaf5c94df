/*
 * Holds the groups list, empty label and keyboard preview of the shortcuts screen. It implements
 * ViewBinding so that generic code can reach its root. inflate creates the layout, attaches it if
 * asked, and lets the private constructor look up the three children by ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;

/** The views of the shortcut groups list (layout/shortcuts_fragment). */
public final class ShortcutsFragmentBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView groupsList;
    public final TextView emptyLabel;
    public final SimpleDraweeView keyboardPreview;

    /**
     * findViewById returns null for an absent ID, and that null is stored unchecked.
     */
    private ShortcutsFragmentBinding(View rootView) {
        this.rootView = rootView;
        this.groupsList = rootView.findViewById(R.id.groups_list);
        this.emptyLabel = rootView.findViewById(R.id.empty_label);
        this.keyboardPreview = rootView.findViewById(R.id.keyboard_preview);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ShortcutsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shortcuts_fragment, parent, false);
        // This needs a non-null parent when attachToParent is true. The root is kept as a plain
        // View, so no cast can fail.
        if (attachToParent) parent.addView(root);
        return new ShortcutsFragmentBinding(root);
    }
}
