/*
 * Describes whether the disable-logs confirmation is shown: Invisible carries no data, while
 * Visible carries a vault's remote id, its name and whether sync is available for it. Both define
 * value equality, so equals-based change checks treat equal states as unchanged.
 */
package sessionlogs.presentation;

import kotlin.jvm.internal.Intrinsics;

public interface VaultSyncState {

    public final class Invisible implements VaultSyncState {

        /**
         * Single shared instance; the private constructor stops other code from creating more.
         */
        public static final VaultSyncState.Invisible INSTANCE = new VaultSyncState.Invisible();

        private Invisible() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VaultSyncState.Invisible)) {
                return false;
            }

            return true;
        }

        /**
         * Constant hash, consistent with equals treating every Invisible as equal.
         */
        public int hashCode() {
            return -247070764;
        }

        public String toString() {
            return "Invisible";
        }
    }

    final class Visible implements VaultSyncState {

        private final long vaultRemoteId;

        private final String vaultName;

        private final boolean syncAvailable;

        /**
         * checkNotNullParameter throws on a null vaultName, so getVaultName never returns null and
         * hashCode can call vaultName.hashCode directly.
         */
        public Visible(long vaultRemoteId, String vaultName, boolean syncAvailable) {
            Intrinsics.checkNotNullParameter(vaultName, "vaultName");
            this.vaultRemoteId = vaultRemoteId;
            this.vaultName = vaultName;
            this.syncAvailable = syncAvailable;
        }

        public final String getVaultName() {
            return this.vaultName;
        }

        public final long getVaultRemoteId() {
            return this.vaultRemoteId;
        }

        public final boolean isSyncAvailable() {
            return this.syncAvailable;
        }

        /**
         * Two Visible values are equal only when id, name and sync flag all match, compared in
         * that order.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VaultSyncState.Visible)) {
                return false;
            }
            VaultSyncState.Visible other2 = (VaultSyncState.Visible) other;
            if (this.vaultRemoteId != other2.vaultRemoteId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.vaultName, other2.vaultName)) {
                return false;
            }

            return this.syncAvailable == other2.syncAvailable;
        }

        public int hashCode() {
            // Combines the three fields with the multiply-by-31 scheme, so values equal under
            // equals hash alike.
            return (((Long.hashCode(this.vaultRemoteId) * 31) + this.vaultName.hashCode()) * 31) + Boolean.hashCode(this.syncAvailable);
        }

        public String toString() {
            return "Visible(vaultRemoteId=" + this.vaultRemoteId + ", vaultName=" + this.vaultName + ", isSyncAvailable=" + this.syncAvailable + ")";
        }
    }
}
