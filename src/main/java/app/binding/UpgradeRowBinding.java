/*
 * Gives callers direct handles to the upgrade row's two icons. inflate builds the layout, and the
 * private constructor looks each icon up once and keeps the root for getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

/** The views of layout upgrade_row: its title with the upgrade icon or the external-link icon. */
public final class UpgradeRowBinding {
    private final ConstraintLayout rootView;
    public final ImageView upgradeIcon;
    public final ImageView externalLinkIcon;

    private UpgradeRowBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when upgrade_row lacks the id, so either public icon field can
        // be null.
        this.upgradeIcon = rootView.findViewById(R.id.upgrade_icon);
        this.externalLinkIcon = rootView.findViewById(R.id.external_link_icon);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates against parent without attaching, so the root gets the parent's layout params, then
     * adds it only when asked. A null parent with attachToParent true throws on addView.
     */
    public static UpgradeRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.upgrade_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new UpgradeRowBinding((ConstraintLayout) root);
    }
}
