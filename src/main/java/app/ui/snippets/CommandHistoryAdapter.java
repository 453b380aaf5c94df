/*
 * Backs the terminal command history list. setCommands sorts incoming SnippetItem entries by the
 * sort type saved under the history_sort_type preference and replaces the held list. bindCommand
 * then renders each entry as a partly bold line with a selection checkbox. Ids come from each
 * SnippetItem, and keyToId maps an id back to a position for SelectionAdapter. Taps and long
 * presses become binding-adapter positions handed to the two constructor callbacks, so the owning
 * fragment drives selection.
 */
package app.ui.snippets;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.snippets.IdComparator;
import app.snippets.TitleComparator;
import app.selection.SelectionAdapter;
import sorting.SortDefaults;
import callbacks.IntFilter;
import callbacks.PositionListener;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import java.util.ArrayList;
import java.util.List;

class CommandHistoryAdapter
extends SelectionAdapter {
    /**
     * Current entries in display order; only setCommands replaces them, and every position-based
     * method indexes into this list.
     */
    private final List commands = new ArrayList();
    private final PositionListener clickListener;
    private final IntFilter longClickListener;
    private LayoutInflater inflater;
    /**
     * Built once and reused; setCommands picks one per call from the saved sort type, a
     * TitleComparator for name orders and an IdComparator for date orders.
     */
    private final TitleComparator nameDescComparator = new TitleComparator(true);
    private final TitleComparator nameAscComparator = new TitleComparator(false);
    private final IdComparator dateDescComparator = new IdComparator(true);
    private final IdComparator dateAscComparator = new IdComparator(false);

    CommandHistoryAdapter(PositionListener clickCallback, IntFilter longClickCallback) {
        this.setHasStableIds(true);
        this.clickListener = clickCallback;
        this.longClickListener = longClickCallback;
    }

    /**
     * Returns the enum entry whose name equals the stored string; a missing preference or a string
     * no entry matches falls back to SortDefaults.DEFAULT_SORT_TYPE.
     */
    private static TermiusSortType getSavedSortType() {
        TermiusSortType defaultSortType = SortDefaults.DEFAULT_SORT_TYPE;
        String savedSortType = AppStorage.getInstance().getPreferences().getString("history_sort_type", defaultSortType.name());
        for (TermiusSortType type : (Iterable<TermiusSortType>) TermiusSortType.getEntries()) {
            if (!type.name().equals(savedSortType)) continue;
            return type;
        }
        return defaultSortType;
    }

    @Override
    protected Integer keyToId(long key) {
        for (int i = 0; i < this.commands.size(); ++i) {
            if (this.getItemId(i) == key) {
                return i;
            }
        }
        return null;
    }

    public SnippetItem getItem(int position) {
        return (SnippetItem)this.commands.get(position);
    }

    @Override
    public int getItemCount() {
        return this.commands.size();
    }

    public void bindCommand(CommandViewHolder viewHolder, int position) {
        SnippetItem command = (SnippetItem)this.commands.get(position);
        SpannableString cs = new SpannableString(command.getScript());
        // Bolds only the title prefix of the script. This relies on the title being the script's
        // first token, as built by the loader.
        cs.setSpan(new StyleSpan(Typeface.BOLD), 0, command.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.titleView.setText(cs);
        viewHolder.checkBox.setChecked(this.isSelected(position));
        // INVISIBLE rather than GONE keeps the checkbox's space, so rows do not shift width when
        // the dirty state toggles.
        if (this.isDirty()) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public long getItemId(int position) {
        try {
            SnippetItem command = (SnippetItem)this.commands.get(position);
            return command.getId();
        }
        catch (IndexOutOfBoundsException e) {
            return -1L;
        }
    }

    private void onItemClick(CommandViewHolder holder, View view) {
        // getBindingAdapterPosition gives -1 (RecyclerView.NO_POSITION) when the holder has no
        // valid position, so such clicks are dropped instead of reaching the listener.
        int position = holder.getBindingAdapterPosition();
        if (this.clickListener != null && position != -1) {
            this.clickListener.onPositionChanged(position);
        }
    }

    private boolean onItemLongClick(CommandViewHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (this.longClickListener != null && position != -1) {
            return this.longClickListener.accepts(position);
        }
        return false;
    }

    @Override
    public CommandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        View view = this.inflater.inflate(R.layout.command_history_item, parent, false);
        CommandViewHolder viewHolder = new CommandViewHolder(view);
        viewHolder.titleView = (TextView)view.findViewById(R.id.command_title);
        viewHolder.checkBox = (CheckBox)view.findViewById(R.id.command_checkbox);
        // The lambdas capture the holder, not a position, so the position is read at click time
        // and stays right after items move.
        view.setOnClickListener(v -> this.onItemClick(viewHolder, v));
        view.setOnLongClickListener(v -> this.onItemLongClick(viewHolder, v));
        return viewHolder;
    }

    public void setCommands(List newItems) {
        // Sorts the caller's list in place before copying it, so the caller sees the new order
        // too; a sort type with no case keeps the incoming order. Example: with ByDateDescending
        // saved, the list goes through the IdComparator built with true.
        switch (CommandHistoryAdapter.getSavedSortType()) {
            case ByDateDescending: {
                newItems.sort(this.dateDescComparator);
                break;
            }
            case ByNameAscending: {
                newItems.sort(this.nameAscComparator);
                break;
            }
            case ByDateAscending: {
                newItems.sort(this.dateAscComparator);
                break;
            }
            case ByNameDescending: {
                newItems.sort(this.nameDescComparator);
                break;
            }
            default:
                break;
        }
        // No change notification is sent here; callers follow with notifyDataSetChanged, as
        // updateCommands does.
        this.commands.clear();
        this.commands.addAll(newItems);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindCommand((CommandViewHolder) holder, position);
    }
}
