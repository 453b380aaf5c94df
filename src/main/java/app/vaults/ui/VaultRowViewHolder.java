/*
 * Row holder for a single vault in the vault list. bind sets the title, the pending-access icon
 * and at most one of the two badge views, then either sends taps to the event listener or disables
 * the row. Holders are reused, so every bind sets each of these views again, and no state from a
 * previous item carries over.
 */
package app.vaults.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.VaultRowBinding;
import app.ui.listener.EventListener;

import kotlin.jvm.internal.Intrinsics;

public final class VaultRowViewHolder extends BaseItemViewHolder {
    private final VaultRowBinding binding;
    private final EventListener actionCallback;

    public VaultRowViewHolder(VaultRowBinding binding, EventListener actionCallback) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(actionCallback, "actionCallback");
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = binding;
        this.actionCallback = actionCallback;
    }

    private final void setPendingAccessVisible(boolean z) {
        View pendingAccessIcon = binding.pendingAccessIcon;
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // it toggles.
        pendingAccessIcon.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void bind(Object item) {
        bindItem((VaultRowItem)item);
    }

    public void bindItem(VaultRowItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        binding.vaultTitle.setText(item.getTitle());
        setPendingAccessVisible(item.isPendingAccessVisible());
        View upgradeIcon = binding.upgradeIcon;
        Intrinsics.checkNotNullExpressionValue(upgradeIcon, "upgradeIcon");
        // The badge is compared with the singleton instances. A null badge, or any other badge,
        // hides both badge views.
        upgradeIcon.setVisibility(Intrinsics.areEqual(item.getBadge(), VaultBadge.Upgrade.INSTANCE) ? View.VISIBLE : View.GONE);
        View pendingAccessBadgeLayout = binding.pendingAccessBadgeLayout;
        Intrinsics.checkNotNullExpressionValue(pendingAccessBadgeLayout, "pendingAccessBadgeLayout");
        pendingAccessBadgeLayout.setVisibility(Intrinsics.areEqual(item.getBadge(), VaultBadge.PendingAccess.INSTANCE) ? View.VISIBLE : View.GONE);
        if (item.isEnabled()) {
            binding.vaultIcon.setEnabled(true);
            binding.vaultTitle.setEnabled(true);
            binding.pendingAccessIcon.setEnabled(true);
            // The click listener captures the item from this bind. Rebinding replaces it, so a tap
            // reports the holder's current item.
            binding.getRoot().setOnClickListener(view -> onItemClicked(this, item, view));
        } else {
            disableActions();
        }
    }

    /**
     * Disables only these views and does not re-enable them. A holder reused for an enabled item
     * has them turned back on by bindItem.
     */
    private void disableActions() {
        binding.vaultIcon.setEnabled(false);
        binding.vaultTitle.setEnabled(false);

        binding.pendingAccessIcon.setEnabled(false);
        // An empty listener replaces the one from an earlier enabled bind, so taps on a disabled
        // row do nothing.
        binding.getRoot().setOnClickListener(view -> ignoreClick(view));
    }

    private static void ignoreClick(View v) {
    }

    private static void onItemClicked(VaultRowViewHolder viewHolder, VaultRowItem item, View v) {
        // Hands the whole VaultRowItem to the listener's accept method; the adapter also gives
        // this listener to upgrade rows.
        viewHolder.actionCallback.accept(item);
    }
}
