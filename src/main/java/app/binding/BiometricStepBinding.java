/*
 * Inflates the biometric_step layout and exposes only its LinearLayout root, with no child views
 * bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.server.auditor.ssh.client.R;

/** The biometric_step layout: the connection flow's biometric step, whose prompt is the system's (BiometricStepView). */
public final class BiometricStepBinding {
    private final LinearLayout rootView;

    private BiometricStepBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BiometricStepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, while still giving it the parent's layout params; the root is then added by
        // hand. A true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.biometric_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new BiometricStepBinding((LinearLayout) root);
    }
}
