/*
 * Inflates the protected navigation host layout, whose root must be a FragmentContainerView, and
 * keeps that root as the binding's only view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.server.auditor.ssh.client.R;

/** The binding of layout/navigation_pop_up_when_large_protected: the host of the protected flows (the master password flow). */
public final class NavigationPopUpWhenLargeProtectedBinding implements ViewBinding {
    private final FragmentContainerView root;

    private NavigationPopUpWhenLargeProtectedBinding(FragmentContainerView root) {
        this.root = root;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent. A
     * root of any other type throws ClassCastException.
     */
    public static NavigationPopUpWhenLargeProtectedBinding inflate(LayoutInflater inflater) {
        return new NavigationPopUpWhenLargeProtectedBinding(
                (FragmentContainerView) inflater.inflate(R.layout.navigation_pop_up_when_large_protected, null, false));
    }

    @Override
    public FragmentContainerView getRoot() {
        return root;
    }
}
