/*
 * Row holder that keeps the promo item's view binding, so an adapter can reach the row's views
 * through it.
 */
package com.server.auditor.ssh.client.navigation;

import androidx.recyclerview.widget.RecyclerView;

import databinding.PromoItemBinding;

import kotlin.jvm.internal.Intrinsics;

public class ViewBindingHolder extends RecyclerView.ViewHolder {
    private final PromoItemBinding binding;

    public ViewBindingHolder(PromoItemBinding binding) {
        // The super call must come first, so a null binding fails in getRoot before the named
        // check runs.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final PromoItemBinding getBinding() {
        return this.binding;
    }
}
