package viewholder;

import android.view.View;

import com.server.auditor.ssh.client.fragments.hostngroups.ContainerItem;
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerPickerListener;

/**
 * A grid row that reports clicks and long presses to its screen's ContainerPickerListener, with
 * the row's ContainerItem for the selection display, and shows whether it is selected.
 */
public abstract class SelectableViewHolder extends BaseItemViewHolder {
    private final ContainerItem containerItem;

    public SelectableViewHolder(View itemView, ContainerPickerListener listener) {
        super(itemView);
        containerItem = new ContainerItem(itemView, position -> itemView.isActivated());
        itemView.setOnClickListener(view -> listener.onItemClick(getBindingAdapterPosition(), containerItem));
        itemView.setOnLongClickListener(view -> listener.onItemLongClick(getBindingAdapterPosition(), null, containerItem));
    }

    protected abstract void bindItem(Object item, boolean withEditor);

    @Override
    public void updateViewHolder(Object item, boolean isSelected, boolean isPinned) {
        bindItem(item, false);
        itemView.setActivated(isSelected);
        itemView.setSelected(isPinned);
    }
}
