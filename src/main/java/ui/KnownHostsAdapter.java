/*
 * Backs a RecyclerView of known hosts whose rows can be selected. Each position holds a
 * KnownHostItem that pairs a host with an optional label, and the stable id of a position is that
 * host's id. The selection map is supplied by the caller and handed back from getSelectedKeys, so
 * selection state is held outside the adapter. View holders inflate one row layout and show the
 * host text with square brackets removed, plus the label, hiding the footer when the label is
 * empty.
 */
package ui;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.selection.SelectionAdapter;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerPickerListener;
import com.server.auditor.ssh.client.models.KnownHost;

import java.util.List;

import viewholder.BaseItemViewHolder;
import viewholder.SelectableViewHolder;

public class KnownHostsAdapter extends SelectionAdapter {

    private List items;
    private ContainerPickerListener selectionListener;
    private final SparseBooleanArray selectedItems;
    /**
     * Delay handed to holders when their selection changes. It starts at 300 ms and can be changed
     * through setDelayMs.
     */
    private long delayMs = 300L;

    KnownHostsAdapter(SparseBooleanArray selectedItems, List items, ContainerPickerListener selectionListener) {
        this.items = items;
        this.selectionListener = selectionListener;
        this.selectedItems = selectedItems;
    }

    @Override
    protected Integer keyToId(long key) {
        // Maps a host id back to a position by scanning every row, so the cost grows with the list
        // size. It returns null when no row carries that id.
        for (int i = 0; i < items.size(); i++) {
            if (this.getItemId(i) == key) {
                return i;
            }
        }
        return null;
    }

    @Override
    public SparseBooleanArray getSelectedKeys() {
        return selectedItems;
    }

    public long getDelayMs() {
        return delayMs;
    }

    public void bindViewHolder(BaseItemViewHolder viewHolder, int position) {
        // Selection and current-row state are looked up by position at bind time, so every bind
        // reflects the latest selection map.
        viewHolder.updateViewHolder((KnownHostItem) items.get(position), isSelected(position), isCurrent(position));
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KnownHostViewHolder((ConstraintLayout) (LayoutInflater.from(parent.getContext()).inflate(R.layout.new_hosts_recycler_item, parent, false)), selectionListener);
    }

    public void setDelayMs(long delayMs) {
        this.delayMs = delayMs;
    }

    /**
     * View Holder Class to store host information item
     */
    private static class KnownHostViewHolder extends SelectableViewHolder {

        ImageView icon;
        TextView hostText;
        TextView footerText;

        KnownHostViewHolder(View v, ContainerPickerListener listener) {
            super(v, listener);
            icon = v.findViewById(R.id.imageView);
            hostText = v.findViewById(R.id.header_text);
            footerText = v.findViewById(R.id.footer_text);
        }

        @Override
        protected void bindItem(Object o, boolean withEditor) {
            bindHost((KnownHostItem) o, withEditor);
        }

        protected void bindHost(KnownHostItem knownHostItem, boolean withEditor) {
            // Both brackets are stripped, so a host stored as [example.org]:2222 is shown as
            // example.org:2222.
            String textToShow = knownHostItem.host.getHost().replace("[", "");
            textToShow = textToShow.replace("]", "");
            hostText.setText(textToShow);
            icon.setImageResource(R.drawable.ic_known_hosts_oval);
            footerText.setText(knownHostItem.label);
            footerText.setEllipsize(TextUtils.TruncateAt.END);
            // TextUtils.isEmpty treats null and "" alike, so a row without a label hides the
            // footer with GONE and keeps no blank space for it.
            if(TextUtils.isEmpty(knownHostItem.label)) {
                footerText.setVisibility(View.GONE);
            } else {
                footerText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Row model for the list. host is public, while label is only visible inside this package.
     */
    public static class KnownHostItem {
        public KnownHost host;
        String label;

        public KnownHostItem(KnownHost host, String label) {
            this.host = host;
            this.label = label;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // A position past the end of the list yields -1 instead of throwing an
        // IndexOutOfBoundsException.
        try {
            KnownHostItem item = (KnownHostItem) items.get(position);
            return item.host.getId();
        } catch (IndexOutOfBoundsException e) {
            return -1L;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseItemViewHolder) holder, position);
    }
}
