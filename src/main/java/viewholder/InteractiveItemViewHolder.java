package viewholder;

import android.view.View;

import com.server.auditor.ssh.client.fragments.hostngroups.ContainerItem;
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerPickerListener;

/**
 * A list row that reports taps and long presses to its screen's ContainerPickerListener (a row
 * disabled by its holder gets none) and shows whether it is selected.
 */
public abstract class InteractiveItemViewHolder extends BaseItemViewHolder {
    private final ContainerItem containerItem;

    public InteractiveItemViewHolder(View itemView, ContainerPickerListener listener) {
        super(itemView);
        containerItem = new ContainerItem(itemView, position -> itemView.isActivated());
        itemView.setOnClickListener(view -> listener.onItemClick(getBindingAdapterPosition(), containerItem));
        itemView.setOnLongClickListener(view -> listener.onItemLongClick(getBindingAdapterPosition(), null, containerItem));
    }

    public abstract void bind(Object item, boolean isStaged);

    @Override
    public void updateViewHolder(Object item, boolean isSelected, boolean isPinned) {
        bind(item, false);
        itemView.setActivated(isSelected);
        itemView.setSelected(isPinned);
    }
}
