/*
 * Abstract base for RecyclerView row holders; it adds nothing beyond a non-null check on the item
 * view it passes up.
 */
package com.server.auditor.ssh.client.navigation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
}
