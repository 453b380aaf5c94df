/*
 * Gives callers typed, final references to a coordinator-rooted layout holding an app bar, a
 * device list and an included action bar, so each view is found only once. inflate builds the
 * layout and hands its root to bind. bind resolves the required children in a fixed order and
 * either returns a complete instance or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.google.android.material.appbar.AppBarLayout;

public final class BackUpAndSyncDevicesBinding {
    private final CoordinatorLayout rootView;

    public final ActionBarBinding actionBar;

    public final RecyclerView activeDevicesList;

    public final AppBarLayout appBarLayout;

    public final CoordinatorLayout rootCoordinatorLayout;

    private BackUpAndSyncDevicesBinding(CoordinatorLayout rootView, ActionBarBinding actionBar, RecyclerView activeDevicesList, AppBarLayout appBarLayout, CoordinatorLayout rootCoordinatorLayout) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.activeDevicesList = activeDevicesList;
        this.appBarLayout = appBarLayout;
        this.rootCoordinatorLayout = rootCoordinatorLayout;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static BackUpAndSyncDevicesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that its layout params are generated from
        // parent; attaching is a separate step, so attachToParent true needs a non-null parent or
        // addView fails.
        View root = inflater.inflate(com.server.auditor.ssh.client.R.layout.back_up_and_sync_devices_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BackUpAndSyncDevicesBinding bind(View rootView) {
        int id;
        // The labelled block sends every failed lookup to the one error path below; id is set
        // before each lookup, so after a break it still holds the id that was missing.
        missingId: {
            id = R.id.action_bar;
            View actionBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

            // The fully qualified R here is the same class as the imported R, so all ids in this
            // method come from one table.
            id = com.server.auditor.ssh.client.R.id.active_devices_list;
            RecyclerView activeDevicesList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (activeDevicesList == null) {
                break missingId;
            }

            id = com.server.auditor.ssh.client.R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The root itself is used rather than searched for, so this field and getRoot return
            // the same view; a root that is not a CoordinatorLayout throws ClassCastException
            // here.
            CoordinatorLayout rootCoordinatorLayout = (CoordinatorLayout) rootView;

            return new BackUpAndSyncDevicesBinding((CoordinatorLayout) rootView, binding_actionBar, activeDevicesList, appBarLayout, rootCoordinatorLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
