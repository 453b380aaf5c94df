/*
 * Row types for a vault selector list: a data-carrying VaultItem plus field-less singleton rows
 * for the all-vaults entry, a divider, the add-vault promo, the add-vault action and a loading
 * placeholder. One list mixes these kinds, and VaultsSelectorState filters it with instanceof to
 * reach the VaultItem rows. VaultItem compares by value over id, name, checked flag and badge.
 * Each singleton compares by type and has a constant hash. Two row lists therefore compare equal
 * when they hold equal rows in the same order.
 */
package vault;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface VaultListItem {

    /**
     * Represents a single vault item in the vault selector list.
     *
     * @param vaultLocalId The local id of the vault.
     * @param vaultName The display name of the vault.
     * @param isChecked Whether the vault is currently checked.
     * @param badge The badge to display for this vault.
     */
    public static final class VaultItem implements VaultListItem {
        private final long vaultLocalId;
        private final String vaultName;
        private final boolean isChecked;
        private final VaultBadge badge;

        /**
         * vaultName and badge must be non-null. The absence of a badge is expressed as
         * VaultBadge.None, not as null.
         */
        public VaultItem(final long vaultLocalId, final String vaultName, final boolean isChecked, final VaultBadge badge) {
            Intrinsics.checkNotNullParameter(vaultName, "vaultName");
            Intrinsics.checkNotNullParameter(badge, "badge");
            this.vaultLocalId = vaultLocalId;
            this.vaultName = vaultName;
            this.isChecked = isChecked;
            this.badge = badge;
        }

        // badge defaults to VaultBadge.None when bit 8 of the mask is set
        public VaultItem(final long vaultLocalId, final String vaultName, final boolean isChecked, final VaultBadge badge, final int mask, final DefaultConstructorMarker marker) {
            // Default-arguments constructor in which the marker is unused and only the 8 bit of
            // mask is read. For example, mask 8 with a null badge yields None. Mask 0 keeps the
            // passed badge, so a null badge then fails the non-null check in the main constructor.
            this(vaultLocalId, vaultName, isChecked, (mask & 8) != 0 ? VaultBadge.None.INSTANCE : badge);
        }

        public final VaultBadge getBadge() {
            return this.badge;
        }

        public final long getVaultLocalId() {
            return this.vaultLocalId;
        }

        public final String getVaultName() {
            return this.vaultName;
        }

        public final boolean isChecked() {
            return this.isChecked;
        }

        /**
         * Compares the four fields in the order the hash folds them. Badge uses equals, which for
         * the singleton badges is type-based.
         */
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof VaultItem)) {
                return false;
            } else {
                final VaultItem vaultItem = (VaultItem) other;
                if (this.vaultLocalId != vaultItem.vaultLocalId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.vaultName, vaultItem.vaultName)) {
                    return false;
                } else if (this.isChecked != vaultItem.isChecked) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.badge, vaultItem.badge);
                }
            }
        }

        public int hashCode() {
            // Folds id, name, checked flag and badge with multiplier 31. Boolean.hashCode gives
            // 1231 or 1237, so flipping isChecked alone shifts the result by 6*31 and always
            // changes the hash.
            return (((Long.hashCode(this.vaultLocalId) * 31 + this.vaultName.hashCode()) * 31 + Boolean.hashCode(this.isChecked)) * 31) + this.badge.hashCode();
        }

        @Override
        public String toString() {
            return "VaultItem(vaultLocalId=" + this.vaultLocalId + ", vaultName=" + this.vaultName + ", isChecked=" + this.isChecked + ", badge=" + this.badge + ")";
        }
    }

    /**
     * Represents the "All vaults" selection item in the vault selector list.
     */
    public static final class AllVaultsItem implements VaultListItem {
        public static final AllVaultsItem INSTANCE;

        private AllVaultsItem() {
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AllVaultsItem)) {
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            // Fixed constants keep each singleton's hash the same between runs, unlike the
            // identity hash Object would give.
            return 1627422889;
        }

        @Override
        public String toString() {
            return "AllVaultsItem";
        }

        static {
            // The static initializer runs when the class is first used, so INSTANCE is set before
            // any code can read it.
            AllVaultsItem instance = new AllVaultsItem();
            INSTANCE = instance;
        }
    }

    /**
     * Represents a divider between different sections of vault items.
     */
    public static final class DividerItem implements VaultListItem {
        /**
         * One INSTANCE serves every divider in a list. All occurrences are the same object, so
         * only list position tells two dividers apart.
         */
        public static final DividerItem INSTANCE;

        private DividerItem() {
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DividerItem)) {
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            return -2135285824;
        }

        @Override
        public String toString() {
            return "DividerItem";
        }

        static {
            DividerItem instance = new DividerItem();
            INSTANCE = instance;
        }
    }

    /**
     * Represents the "Add vault" promo item in the vault selector list.
     */
    public static final class AddVaultPromoItem implements VaultListItem {
        /**
         * This type and AddVaultItem are distinct, with distinct hashes, so a list holding one
         * never equals an otherwise identical list holding the other.
         */
        public static final AddVaultPromoItem INSTANCE;

        private AddVaultPromoItem() {
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AddVaultPromoItem)) {
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            return 2109702309;
        }

        @Override
        public String toString() {
            return "AddVaultPromoItem";
        }

        static {
            AddVaultPromoItem instance = new AddVaultPromoItem();
            INSTANCE = instance;
        }
    }

    /**
     * Represents the "Add vault" action item in the vault selector list.
     */
    public static final class AddVaultItem implements VaultListItem {
        public static final AddVaultItem INSTANCE;

        private AddVaultItem() {
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AddVaultItem)) {
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            return 2005725520;
        }

        @Override
        public String toString() {
            return "AddVaultItem";
        }

        static {
            AddVaultItem instance = new AddVaultItem();
            INSTANCE = instance;
        }
    }

    /**
     * Represents a loading placeholder item in the vault selector list.
     */
    public final class LoadingVaultItem implements VaultListItem {
        /**
         * Declared without static, but as an interface member it is implicitly static, like the
         * other rows.
         */
        public static final LoadingVaultItem INSTANCE;

        private LoadingVaultItem() {
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof LoadingVaultItem)) {
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            return 296280341;
        }

        @Override
        public String toString() {
            return "LoadingVaultItem";
        }

        static {
            LoadingVaultItem instance = new LoadingVaultItem();
            INSTANCE = instance;
        }
    }
}
