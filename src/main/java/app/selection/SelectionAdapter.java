/*
 * Tracks a multi-selection and a current item for a RecyclerView adapter, keyed by stable item ids
 * held in a SparseBooleanArray. Subclasses supply keyToId, which turns a stored key into an
 * adapter position or null, and every id-based query and refresh goes through it. A dirty flag is
 * raised by markDirty or by adding a key, and lowered when the selection empties or is refreshed.
 * The current item comes from a SessionUiState and counts only while the enabled provider returns
 * true, which the default provider never does.
 */
package app.selection;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SessionUiState;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SelectionAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion(null);
    public static final int STABILITY;
    private boolean dirty;
    /**
     * Holds the keys switched on by toggleSelection; its size is the selected count, and
     * getSelectedIds reads keys with keyAt rather than by value.
     */
    private final SparseBooleanArray selectedKeys = new SparseBooleanArray();
    private SessionUiState state = new SessionUiState();
    /**
     * Defaults to false, so getCurrentId, isTabletLayout and isActive report nothing until
     * setEnabledProvider installs another provider.
     */
    private kotlin.jvm.functions.Function0 enabledProvider = () -> isDefaultEnabled();

    static {
        STABILITY = 8;
    }

    private static final boolean isDefaultEnabled() {
        return false;
    }

    protected abstract Integer keyToId(long key);

    public final void refreshSelection() {
        // Collected before the clear below because getSelectedIds reads selectedKeys; after
        // clearing it would always be empty and every refresh would fall through to
        // notifyDataSetChanged.
        List list = getSelectedIds();
        getSelectedKeys().clear();
        this.dirty = false;
        // If nothing survives, notifyDataSetChanged() runs instead of the per-id notifyItemChanged() calls.
        if (list.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        for (Integer num : (List<Integer>) list) {
            // The ids from keyToId are used directly as adapter positions.
            notifyItemChanged(num.intValue());
        }
    }

    public SparseBooleanArray getSelectedKeys() {
        return this.selectedKeys;
    }

    public Integer getCurrentId() {
        Long currentKey;
        if (!((Boolean) this.enabledProvider.invoke()).booleanValue() || (currentKey = this.state.getEditingId()) == null) {
            return null;
        }
        return keyToId(currentKey.longValue());
    }

    public final void setCurrentId(Long l) {
        // Passes the new key and whether it is non-null, carrying isDetailPaneActive over
        // unchanged, so passing null ends editing.
        this.state = this.state.copy(l, l != null, this.state.isDetailPaneActive());
    }

    public final int getSelectedCount() {
        return getSelectedKeys().size();
    }

    /** What the enabled provider answers: the list shows in the tablet layout. */
    public final boolean isTabletLayout() {
        return ((Boolean) this.enabledProvider.invoke()).booleanValue();
    }

    public final boolean isActive() {
        return ((Boolean) this.enabledProvider.invoke()).booleanValue() && this.state.isEditing();
    }

    public final boolean isDirty() {
        return this.dirty;
    }

    public final void markDirty() {
        this.dirty = true;
    }

    public final void setState(SessionUiState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }

    public final void setEnabledProvider(kotlin.jvm.functions.Function0 enabledProvider) {
        Intrinsics.checkNotNullParameter(enabledProvider, "<set-?>");
        this.enabledProvider = enabledProvider;
    }

    public List getSelectedIds() {
        // Keys for which keyToId returns null are dropped, so the list can be shorter than
        // getSelectedCount.
        List list = new ArrayList(getSelectedKeys().size());
        int size = getSelectedKeys().size();
        for (int i = 0; i < size; i++) {
            Integer keyToId = keyToId(getSelectedKeys().keyAt(i));
            if (keyToId != null) {
                list.add(keyToId);
            }
        }
        return list;
    }

    public final boolean isCurrent(int i) {
        Integer currentId = getCurrentId();
        return currentId != null && i == currentId.intValue();
    }

    public final boolean isSelected(int i) {
        // Rebuilds the whole id list on each call, mapping every selected key through keyToId
        // again.
        return getSelectedIds().contains(Integer.valueOf(i));
    }

    public final boolean toggleSelection(int i) {
        // The long stable id is narrowed to int to key the SparseBooleanArray.
        int key = (int) getItemId(i);
        // -1: the item has no stable id
        if (((long) key) == -1) {
            return false;
        }
        // Example: key 5 absent, so it is put, dirty is set, size becomes 1 and true is returned;
        // toggling again deletes it, size 0 clears dirty. Removing one of several keys leaves
        // dirty as it was.
        if (getSelectedKeys().get(key, false)) {
            getSelectedKeys().delete(key);
        } else {
            getSelectedKeys().put(key, true);
            this.dirty = true;
        }
        if (getSelectedKeys().size() == 0) {
            this.dirty = false;
        }
        return true;
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
