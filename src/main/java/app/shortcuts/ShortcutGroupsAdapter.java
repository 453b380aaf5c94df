/*
 * Binds shortcut groups, four key views per row, into a RecyclerView and reorders them during
 * drags. onCreateViewHolder wires each row's drag handle and delete control to the two injected
 * listeners, and onBindViewHolder styles the keys for the current theme. The adapter keeps its own
 * list, filled by copy through setItems. move() reorders that list and gives the dragged group a
 * new sort position between its new neighbours. Stable ids come from each group's local id.
 */
package app.shortcuts;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppSettings;
import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.KeyTextView;
import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.KeyTextViewStyler;
import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.ShortcutGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ShortcutGroupsAdapter extends RecyclerView.Adapter
        implements ItemMover {

    private OnStartDragListener startDragListener;
    private OnGroupDeleteListener deleteListener;
    /**
     * Adapter's own list of groups. setItems replaces its contents and getItems exposes this live
     * list, so edits made through it change what is displayed.
     */
    private List groups = new ArrayList<>();

    ShortcutGroupsAdapter(OnStartDragListener startDragListener, OnGroupDeleteListener deleteListener) {
        this.startDragListener = startDragListener;
        this.deleteListener = deleteListener;

        // Ids come from getItemId, so RecyclerView can match rows to groups across
        // notifyDataSetChanged calls.
        setHasStableIds(true);
    }

    private void setupListeners(final ShortcutGroupViewHolder holder) {
        holder.dragAnchorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The drag starts on the handle's first touch, since long-press dragging is
                // disabled in the touch callback. Returning false leaves the event unconsumed.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (startDragListener != null) {
                        startDragListener.onStartDrag(holder);
                    }
                }

                return false;
            }
        });

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // The position is read at click time because the row may have moved since it
                    // was bound. -1 means the holder is not currently in the adapter, so the click
                    // is ignored.
                    final int pos = holder.getAdapterPosition();
                    if (pos != -1) {
                        deleteListener.onDelete(pos);
                    }
                }
            }
        });
    }

    public Object getItem(int position) {
        return groups.get(position);
    }

    /**
     * Returns the backing list itself, so GroupSorter can read and renumber the displayed groups
     * through it.
     */
    public List getItems() {
        return groups;
    }

    public void bindKeys(ShortcutGroupViewHolder holder, int position) {
        final ShortcutGroup group = (ShortcutGroup) groups.get(position);
        // Each key view reads the key at the same index, so a group must hold at least as many
        // keys as the holder has views.
        for (int i = 0; i < holder.keyViews.length; i++) {
            String key = group.getKeys()[i];
            // Reset first because a recycled holder may still carry the state of the row it showed
            // before.
            holder.keyViews[i].setState(KeyTextView.State.Initial);
            // Theme mode 0 picks one named style, and any other mode picks the other.
            if (AppSettings.getInstance().getThemeMode() == 0) {
                KeyTextViewStyler.applyStyle("Non Terminal Light", holder.keyViews[i], key, 0);
            } else {
                KeyTextViewStyler.applyStyle("terminal_style_setting", holder.keyViews[i], key, 0);
            }
            // Background resource 0 clears any background on the key view.
            holder.keyViews[i].setBackgroundResource(0);
        }
    }

    @Override
    public ShortcutGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shortcuts_group, parent, false);
        final ShortcutGroupViewHolder holder = new ShortcutGroupViewHolder(view);
        // Listeners are attached once per holder rather than on each bind, which is why they look
        // up the position when they fire.
        setupListeners(holder);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindKeys((ShortcutGroupViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * Clears the list, then copies items into it, so passing the list returned by getItems would
     * empty it before the copy; callers pass a separate list. No change notification is sent, so
     * callers notify afterwards.
     */
    public void setItems(List items) {
        this.groups.clear();
        this.groups.addAll(items);
    }

    @Override
    public long getItemId(int position) {
        // An index out of range yields NO_ID instead of throwing.
        try {
            return ((ShortcutGroup) groups.get(position)).getLocalId();
        } catch (IndexOutOfBoundsException e) {
            return RecyclerView.NO_ID;
        }
    }

    /**
     * Only the group at fromPosition gets a new sort position, taken from the neighbours it will
     * have after the move. With sort positions 0, 100, 200, 300: moving 0 to 2 gives 200 + (300 -
     * 200) / 2 = 250, moving 3 to 1 gives 0 + (100 - 0) / 2 = 50, moving to 0 gives 0 - 100 =
     * -100, and moving to the last slot gives 300 + 100 = 400.
     */
    @Override
    public boolean move(int fromPosition, int toPosition) {

        if (toPosition == 0) {
            // place before the first group
            ((ShortcutGroup) groups.get(fromPosition)).setSortPosition(((ShortcutGroup) groups.get(0)).getSortPosition() - 100);
        } else if (toPosition == groups.size() - 1) {
            // place after the last group
            ((ShortcutGroup) groups.get(fromPosition)).setSortPosition(((ShortcutGroup) groups.get(toPosition)).getSortPosition() + 100);
        } else {
            // Moving down shifts the item now at toPosition up by one, so the dragged group ends
            // up right after it.
            if (fromPosition < toPosition) {
                double toPositionValue = ((ShortcutGroup) groups.get(toPosition)).getSortPosition();
                double nextToPositionValue = ((ShortcutGroup) groups.get(toPosition + 1)).getSortPosition();
                // place between toPosition and nextToPosition
                double newSortingPos = toPositionValue + ((nextToPositionValue - toPositionValue) / 2);
                ((ShortcutGroup) groups.get(fromPosition)).setSortPosition(newSortingPos);

            } else if (toPosition < fromPosition) {
                // Moving up shifts the item at toPosition down, so its new predecessor is
                // toPosition - 1. That index is at least 0 because toPosition 0 is handled above.
                double toPositionValue = ((ShortcutGroup) groups.get(toPosition - 1)).getSortPosition();
                double nextToPositionValue = ((ShortcutGroup) groups.get(toPosition)).getSortPosition();
                // place between the previous group and toPosition
                double newSortingPos = toPositionValue + ((nextToPositionValue - toPositionValue) / 2);
                ((ShortcutGroup) groups.get(fromPosition)).setSortPosition(newSortingPos);
            }
        }

        // Adjacent swaps carry the group to toPosition and keep every other item in its relative
        // order.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(groups, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(groups, i, i - 1);
            }
        }

        // The list and sort position change in memory only. They are written to the database when
        // the drag ends, through the touch callback's clearView and GroupSorter.
        notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    /**
     * Holds the drag handle, delete control and four key views looked up from the shortcuts_group
     * layout.
     */
    static class ShortcutGroupViewHolder extends RecyclerView.ViewHolder {

        KeyTextView[] keyViews;
        View dragAnchorView;
        View deleteView;

        ShortcutGroupViewHolder(View itemView) {
            super(itemView);

            dragAnchorView = itemView.findViewById(R.id.drag_anchor_view);
            deleteView = itemView.findViewById(R.id.delete_group);

            keyViews = new KeyTextView[]{
                    itemView.findViewById(R.id.key1),
                    itemView.findViewById(R.id.key2),
                    itemView.findViewById(R.id.key3),
                    itemView.findViewById(R.id.key4)
            };
        }

    }
}
