/*
 * Drives drag-to-reorder for the shortcut group list: vertical drags only, with no swipe and no
 * long-press start. Each onMove step passes adapter positions to the ItemMover, and on release
 * clearView asks GroupSorter to save the row's final position. The dragged row is raised while
 * held and lowered again on release.
 */
package app.shortcuts;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;

import views.ViewUtils;

public class ShortcutsTouchCallback extends ItemTouchHelper.Callback {

    private final ItemMover mover;
    private ShortcutsFragment.GroupSorter sorter;

    ShortcutsTouchCallback(ItemMover mover, ShortcutsFragment.GroupSorter sorter) {
        this.mover = mover;
        this.sorter = sorter;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Elevation is raised only when a drag begins; clearView sets it back to 0.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            ViewUtils.setElevation(viewHolder.itemView, viewHolder.itemView.getResources().getDimension(R.dimen.drag_elevation));
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        ViewUtils.setElevation(viewHolder.itemView, 0f);

        // Read after super.clearView. NO_POSITION skips saving, and a null sorter turns saving
        // off.
        int pos = viewHolder.getAdapterPosition();
        if (sorter != null && pos != RecyclerView.NO_POSITION) {
            sorter.saveGroupAt(pos);
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // No swipe directions are allowed, which is why onSwiped is empty.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0x0);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drags start only through startDrag, called from the adapter's handle touch.
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder dest) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = dest.getAdapterPosition();

        // If either position is NO_POSITION, returning false tells ItemTouchHelper that no move
        // happened.
        if (fromPosition != RecyclerView.NO_POSITION && toPosition != RecyclerView.NO_POSITION) {
            mover.move(fromPosition, toPosition);
            return true;
        }

        return false;
    }
}
