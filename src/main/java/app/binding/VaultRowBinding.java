/*
 * Wraps an inflated vault row. inflate builds the layout and adds it to a parent when asked, then
 * the private constructor looks up the five child views once and keeps them in public final fields
 * next to the root. Callers set the title, icons and badge through these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

/** The views of layout vault_row: the vault's icon and title, its pending-access icon, upgrade icon and pending-access badge. */
public final class VaultRowBinding {
    private final ConstraintLayout rootView;
    public final ImageView pendingAccessIcon;
    public final TextView vaultTitle;
    public final ImageView upgradeIcon;
    public final View pendingAccessBadgeLayout;
    public final ImageView vaultIcon;

    /**
     * Each lookup uses findViewById, so an id missing from vault_row leaves its field null instead
     * of failing here.
     */
    private VaultRowBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.pendingAccessIcon = rootView.findViewById(R.id.pending_access_icon);
        this.vaultTitle = rootView.findViewById(R.id.vault_title);
        this.upgradeIcon = rootView.findViewById(R.id.upgrade_icon);
        this.pendingAccessBadgeLayout = rootView.findViewById(R.id.pending_access_badge_layout);
        this.vaultIcon = rootView.findViewById(R.id.vault_icon);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VaultRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vault_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires vault_row's root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new VaultRowBinding((ConstraintLayout) root);
    }
}
