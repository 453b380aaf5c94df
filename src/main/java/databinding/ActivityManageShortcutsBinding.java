/*
 * Inflates the shortcuts editor's activity layout with no parent and wraps its root, which must be
 * a DrawerLayout, exposing it both as the ViewBinding root and as drawerLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.server.auditor.ssh.client.R;

/** The views of the shortcuts editor's activity (layout/activity_manage_shortcuts). */
public final class ActivityManageShortcutsBinding implements ViewBinding {
    private final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;

    private ActivityManageShortcutsBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        // Both fields point at the same drawer object, so getRoot() and drawerLayout return the
        // same view.
        this.drawerLayout = rootView;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityManageShortcutsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_manage_shortcuts, null, false);
        return new ActivityManageShortcutsBinding((DrawerLayout) root);
    }
}
