/*
 * Adapts a list of vault list items to a RecyclerView with three row kinds. replaceItems swaps the
 * whole backing list and refreshes everything. getItemViewType reads each item's view type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder binds only when the item's
 * class matches the holder's kind. The one listener passed in goes to both upgrade and vault rows,
 * so it has to serve both callbacks.
 */
package app.vaults.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SpacerRowBinding;
import app.binding.UpgradeRowBinding;
import app.binding.VaultRowBinding;
import app.ui.listener.EventListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VaultAdapter extends RecyclerView.Adapter<BaseItemViewHolder> {
    public static final VaultAdapterCompanion companion = new VaultAdapterCompanion();

    /**
     * Raw list of ListItem instances. Every read casts to ListItem, so any other element fails at
     * view-type, id or bind lookup.
     */
    private final List vaultContainers = new ArrayList();
    private final EventListener actionCallback;

    public VaultAdapter(EventListener actionCallback) {
        this.actionCallback = actionCallback;
        // With stable ids, RecyclerView can keep holders across the full refresh in replaceItems,
        // so getItemId has to give each row an id of its own.
        setHasStableIds(true);
    }

    // View types: 0 upgrade row, 1 vault row, 2 spacer
    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 0) {
            UpgradeRowBinding binding = UpgradeRowBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            EventListener actionCallback = this.actionCallback;
            return new UpgradeRowViewHolder(binding, actionCallback);
        } else if (viewType == 1) {
            VaultRowBinding binding = VaultRowBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            EventListener actionCallback = this.actionCallback;
            return new VaultRowViewHolder(binding, actionCallback);
        } else if (viewType == 2) {
            SpacerRowBinding binding = SpacerRowBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return new SpacerViewHolder(binding);
        } else {
            // Any view type other than 0, 1 or 2 fails here, so a new ListItem kind needs its own
            // branch.
            throw new IllegalArgumentException("Unsupported view type");
        }
    }

    public final void replaceItems(List newVaultContainers) {
        Intrinsics.checkNotNullParameter(newVaultContainers, "newVaultContainers");
        // The elements are copied rather than keeping the caller's list, so later changes to that
        // list reach the adapter only through another call.
        vaultContainers.clear();
        vaultContainers.addAll(newVaultContainers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return vaultContainers.size();
    }

    @Override
    public long getItemId(int position) {
        try {
            // A position past the end of the list lands in the catch below and returns -1 instead
            // of throwing.
            ListItem item = (ListItem) vaultContainers.get(position);
            if (item instanceof VaultRowItem) {
                // Vault rows get the key id's hash offset by a constant. Upgrade and spacer rows
                // use their view type, so each of those kinds should appear at most once or their
                // ids repeat.
                return (long) -6449706 + ((VaultRowItem) item).getVault().getKeyId().hashCode();
            } else if (item instanceof UpgradeRowItem || item instanceof SpacerItem) {
                return item.getViewType();
            } else {
                // Any other ListItem subclass throws NoWhenBranchMatchedException, which the catch
                // below does not handle.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } catch (IndexOutOfBoundsException e) {
            return -1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ((ListItem) vaultContainers.get(position)).getViewType();
    }

    @Override
    public void onBindViewHolder(BaseItemViewHolder holder, int position) {
        dispatchBind(holder, position);
    }

    public void dispatchBind(BaseItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each holder kind is bound only with its matching item class. A mismatch, or a holder of
        // another kind, leaves the holder unbound.
        ListItem item = (ListItem) vaultContainers.get(position);
        if (holder instanceof UpgradeRowViewHolder) {
            bindIfInstance(holder, item, UpgradeRowItem.class);
        } else if (holder instanceof VaultRowViewHolder) {
            bindIfInstance(holder, item, VaultRowItem.class);
        } else if (holder instanceof SpacerViewHolder){
            bindIfInstance(holder, item, SpacerItem.class);
        }
    }

    /**
     * Checking the class before the cast keeps the holders' own casts in bind from failing. A null
     * item fails isInstance and is skipped.
     */
    private void bindIfInstance(BaseItemViewHolder holder, Object item, Class cls) {
        if (cls.isInstance(item)) {
            Object obj = cls.cast(item);
            if (obj != null) {
                holder.bind(obj);
            }
        }
    }

    public static final class VaultAdapterCompanion {
        private VaultAdapterCompanion() {
        }
    }
}
