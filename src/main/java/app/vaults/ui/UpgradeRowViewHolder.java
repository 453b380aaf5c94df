/*
 * Row holder for the upgrade entry of the vault list. Binding toggles between two icons according
 * to the item's flag, and any tap on the row goes to the listener's upgrade callback. The adapter
 * creates it with its shared listener and calls bind with the item at that position.
 */
package app.vaults.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.UpgradeRowBinding;
import app.ui.listener.UpgradeClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeRowViewHolder extends BaseItemViewHolder {
    private final UpgradeRowBinding binding;
    private final UpgradeClickListener clickListener;

    public UpgradeRowViewHolder(UpgradeRowBinding binding, UpgradeClickListener clickListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = binding;
        this.clickListener = clickListener;
    }

    @Override
    public void bind(Object item) {
        // The cast throws ClassCastException for anything but an UpgradeRowItem. The adapter calls
        // bind only after checking the item's class.
        bindItem((UpgradeRowItem)item);
    }

    public void bindItem(UpgradeRowItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        View upgradeIcon = binding.upgradeIcon;
        Intrinsics.checkNotNullExpressionValue(upgradeIcon, "upgradeIcon");
        // Exactly one of the two icons is visible. With an upgrade available the upgrade icon
        // shows and the external-link icon is gone; otherwise it is the reverse.
        upgradeIcon.setVisibility(item.getUpgradeAvailable() ? View.VISIBLE : View.GONE);
        View externalLinkIcon = binding.externalLinkIcon;
        Intrinsics.checkNotNullExpressionValue(externalLinkIcon, "externalLinkIcon");
        externalLinkIcon.setVisibility(item.getUpgradeAvailable() ? View.GONE : View.VISIBLE);
        // The click handler is set again on every bind, replacing the one left by the holder's
        // previous item.
        binding.getRoot().setOnClickListener(view -> onLinkClicked(this,view));
    }

    private static void onLinkClicked(UpgradeRowViewHolder upgradeRowViewHolder, View view) {
        upgradeRowViewHolder.clickListener.onUpgradeClicked();
    }
}
