package app.shortcuts;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;

import views.ViewUtils;

/**
 * Allows vertical drag only, with no swipe; reordering is applied on every move and saved once the
 * drag ends.
 */
public class ShortcutsTouchCallback extends ItemTouchHelper.Callback {

    private final ItemMover mover;
    private ShortcutsFragment.GroupSorter sorter;

    ShortcutsTouchCallback(ItemMover mover, ShortcutsFragment.GroupSorter sorter) {
        this.mover = mover;
        this.sorter = sorter;
    }

    @Override
    public void A(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            ViewUtils.setElevation(viewHolder.itemView, viewHolder.itemView.getResources().getDimension(R.dimen.drag_elevation));
        }

        super.A(viewHolder, actionState);
    }

    /**
     * Swipe is disabled by the movement flags, so nothing is done here.
     */
    @Override
    public void B(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        ViewUtils.setElevation(viewHolder.itemView, 0f);

        // The position is read after the drop; NO_POSITION means the holder is already detached,
        // so nothing is saved.
        int pos = viewHolder.l();
        if (sorter != null && pos != RecyclerView.NO_POSITION) {
            sorter.saveGroupAt(pos);
        }
    }

    @Override
    public int k(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return ItemTouchHelper.Callback.t(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0x0);
    }

    @Override
    public boolean q() {
        return false;
    }

    @Override
    public boolean r() {
        return false;
    }

    @Override
    public boolean y(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder dest) {
        int fromPosition = source.l();
        int toPosition = dest.l();

        // Either position can be NO_POSITION during a layout pass; returning false then skips the
        // move.
        if (fromPosition != RecyclerView.NO_POSITION && toPosition != RecyclerView.NO_POSITION) {
            mover.move(fromPosition, toPosition);
            return true;
        }

        return false;
    }
}
