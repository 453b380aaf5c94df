/*
 * State of a vault selector: a sync-available flag and the mixed list of VaultListItem rows.
 * getVaultItems extracts the VaultItem rows and consults isPartiallySelected to decide between
 * returning all of them or only the checked ones. Equality and hashing cover both fields, and list
 * equality is element-wise.
 */
package vault;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VaultsSelectorState {
    public static final int MAX_ITEMS = 8;
    /** The Compose compiler's stability bits of this class, as its callers pass them: unstable (a mutable list). */
    public static final int $stable = 8;
    private final boolean isSyncAvailable;
    /**
     * Vault items that are displayed in the vault selector dialog.
     */
    private final List<VaultListItem> vaultSelectorItems;

    public VaultsSelectorState(boolean isSyncAvailable, List<VaultListItem> vaultSelectorItems) {
        Intrinsics.checkNotNullParameter(vaultSelectorItems, "vaultSelectorItems");
        this.isSyncAvailable = isSyncAvailable;
        this.vaultSelectorItems = vaultSelectorItems;
    }

    // defaults: bit 1 -> not sync available, bit 2 -> empty list
    public VaultsSelectorState(boolean isSyncAvailable, List<VaultListItem> vaultSelectorItems, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 gives false and an empty list whatever was passed, while mask 0
        // keeps both arguments.
        this((mask & 1) != 0 ? false : isSyncAvailable, (mask & 2) != 0 ? CollectionsKt.emptyList() : vaultSelectorItems);
    }

    /**
     * Trace: rows [All, A checked, Divider, B unchecked] give VaultItems [A, B], and the mixed
     * checks make isPartiallySelected false, so only [A] is returned. Both checked or both
     * unchecked returns [A, B]. An empty list, or one with no VaultItem rows, returns an empty
     * list.
     */
    public final List<VaultListItem.VaultItem> getVaultItems() {
        List<VaultListItem.VaultItem> vaultItems = new ArrayList<>();

        for (Object element : this.vaultSelectorItems) {
            if (element instanceof VaultListItem.VaultItem) {
                vaultItems.add((VaultListItem.VaultItem) element);
            }
        }

        // A new list is built on every call, so the result is a fresh list separate from
        // vaultSelectorItems.
        if (this.isPartiallySelected()) {
            return vaultItems;
        } else {
            List<VaultListItem.VaultItem> checkedItems = new ArrayList<>();
            Iterator<VaultListItem.VaultItem> iterator = vaultItems.iterator();

            while (iterator.hasNext()) {
                final VaultListItem.VaultItem vaultItem = iterator.next();
                if (vaultItem.isChecked()) {
                    checkedItems.add(vaultItem);
                }
            }

            return checkedItems;
        }
    }

    public final List<VaultListItem> getVaultSelectorItems() {
        return this.vaultSelectorItems;
    }

    // true when every vault item is checked or none of them is
    public final boolean isPartiallySelected() {
        // An empty row list returns false. A non-empty list with no VaultItem rows returns true,
        // because both flags stay true over zero items.
        if (!this.vaultSelectorItems.isEmpty()) {
            List<VaultListItem.VaultItem> vaultItems = new ArrayList<>();

            for (Object element : this.vaultSelectorItems) {
                if (element instanceof VaultListItem.VaultItem) {
                    vaultItems.add((VaultListItem.VaultItem) element);
                }
            }

            boolean allChecked = true;
            if (!vaultItems.isEmpty()) {
                Iterator<VaultListItem.VaultItem> iterator = vaultItems.iterator();

                while (iterator.hasNext()) {
                    if (!iterator.next().isChecked()) {
                        allChecked = false;
                        break;
                    }
                }
            }

            boolean allUnChecked = true;
            if (!vaultItems.isEmpty()) {
                Iterator<VaultListItem.VaultItem> iterator = vaultItems.iterator();

                while (iterator.hasNext()) {
                    if (iterator.next().isChecked()) {
                        allUnChecked = false;
                        break;
                    }
                }
            }

            // Each loop stops at its first counterexample. For example, checked states [true,
            // false] clear both flags and return false, while [true, true] keeps allChecked and
            // returns true.
            return allChecked || allUnChecked;
        } else {
            return false;
        }
    }

    public final boolean isSyncAvailable() {
        return this.isSyncAvailable;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VaultsSelectorState)) {
            return false;
        } else {
            final VaultsSelectorState vaultsSelectorState = (VaultsSelectorState) other;
            if (this.isSyncAvailable != vaultsSelectorState.isSyncAvailable) {
                return false;
            } else {
                return Intrinsics.areEqual(this.vaultSelectorItems, vaultsSelectorState.vaultSelectorItems);
            }
        }
    }

    public int hashCode() {
        // Follows the list's element-wise hash, so two states with equal rows in the same order
        // hash the same.
        return Boolean.hashCode(this.isSyncAvailable) * 31 + this.vaultSelectorItems.hashCode();
    }

    @Override
    public String toString() {
        return "VaultsSelectorState(isSyncAvailable=" + this.isSyncAvailable + ", vaultSelectorItems=" + this.vaultSelectorItems + ")";
    }
}
