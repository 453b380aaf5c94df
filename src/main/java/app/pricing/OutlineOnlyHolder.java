/*
 * Plan card that shows only an outline: binding casts the item to PurchaseSucceeded and shows or
 * hides the outline view from its showOutline flag.
 */
package app.pricing;

import android.view.View;

import binding.OutlineOnlyBinding;

import com.server.auditor.ssh.client.adapters.PurchaseSucceeded;

import kotlin.jvm.internal.Intrinsics;

public final class OutlineOnlyHolder extends BillingViewHolder {

    private final OutlineOnlyBinding binding;

    public OutlineOnlyHolder(OutlineOnlyBinding outlineBinding) {
        super(outlineBinding.getRoot());
        Intrinsics.checkNotNullParameter(outlineBinding, "binding");
        this.binding = outlineBinding;
    }

    /**
     * The cast throws ClassCastException if an item of any other type is passed.
     */
    @Override
    public void bind(
            Object obj,
            boolean z,
            boolean z2) {
        bindOutline((PurchaseSucceeded) obj, z, z2);
    }

    public void bindOutline(
            PurchaseSucceeded purchaseSucceeded,
            boolean z,
            boolean z2) {
        Intrinsics.checkNotNullParameter(purchaseSucceeded, "item");
        View outline = this.binding.outline;
        // GONE rather than INVISIBLE, so a hidden outline takes no layout space.
        outline.setVisibility(purchaseSucceeded.showOutline() ? View.VISIBLE : View.GONE);
    }
}
