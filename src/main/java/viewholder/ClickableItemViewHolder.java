/*
 * Holder for host-group list rows that keeps the row binding and runs the given callback whenever
 * the row itself is tapped; item binding goes through updateViewHolder.
 */
package viewholder;

import binding.ListItemBinding;

import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupItem;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableItemViewHolder extends BaseItemViewHolder {
    private final ListItemBinding binding;

    public ClickableItemViewHolder(ListItemBinding binding, final kotlin.jvm.functions.Function0 onClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.binding = binding;
        // The callback takes no arguments, so it cannot tell which row was tapped unless it
        // captured that itself.
        itemView.setOnClickListener(view -> onClick.invoke());
    }

    @Override
    public void updateViewHolder(Object item, boolean isSelected, boolean isPinned) {
        // Any item that is not a HostGroupItem throws ClassCastException here.
        updateViewHolder((HostGroupItem) item, isSelected, isPinned);
    }

    public void updateViewHolder(HostGroupItem item, boolean isSelected, boolean isPinned) {
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
