/*
 * Immutable stored vault holding local and remote ids, a name, a role string, an optional original
 * key, and default and checked flags. copy and copy$default produce changed instances while
 * keeping the non-null checks on name and role. getVaultKeyId wraps originalKey in a VaultKeyId.
 * The default-argument constructor supplies localId 0, isDefault false and isChecked true when the
 * matching mask bits are set.
 */
package db.models;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VaultDbModel {
    private final boolean isChecked;
    private final boolean isDefault;
    private final long localId;
    private final String name;
    /**
     * The only nullable field. It counts as 0 in hashCode and is compared with Intrinsics.areEqual
     * in equals.
     */
    private final Long originalKey;
    private final String role;
    private final long remoteId;

    /**
     * name and role are checked non-null before any field is assigned; originalKey is not checked.
     */
    public VaultDbModel(long localId, String name, long remoteId, Long originalKey, String role, boolean isDefault, boolean isChecked) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(role, "role");
        this.localId = localId;
        this.name = name;
        this.remoteId = remoteId;
        this.originalKey = originalKey;
        this.role = role;
        this.isDefault = isDefault;
        this.isChecked = isChecked;
    }

    // Copies the model; each set mask bit keeps the source's value for that field.
    public static VaultDbModel copy$default(VaultDbModel vaultDbModel, long localId, String name, long remoteId, Long originalKey, String role, boolean isDefault, boolean isChecked, int mask, Object obj) {
        // Bits 1, 2 and 4 overwrite the localId, name and remoteId parameters in place, and bits 8
        // to 64 are resolved inline for originalKey, role, isDefault and isChecked. For example,
        // mask 63 (127 minus 64) copies the source with only isChecked taken from the argument.
        if ((mask & 1) != 0) {
            localId = vaultDbModel.localId;
        }
        if ((mask & 2) != 0) {
            name = vaultDbModel.name;
        }
        if ((mask & 4) != 0) {
            remoteId = vaultDbModel.remoteId;
        }
        return vaultDbModel.copy(localId, name, remoteId, (mask & 8) != 0 ? vaultDbModel.originalKey : originalKey, (mask & 16) != 0 ? vaultDbModel.role : role, (mask & 32) != 0 ? vaultDbModel.isDefault : isDefault, (mask & 64) != 0 ? vaultDbModel.isChecked : isChecked);
    }

    /**
     * Reruns the name and role checks before the constructor repeats them. The receiver is left
     * unchanged.
     */
    public final VaultDbModel copy(long localId, String name, long remoteId, Long originalKey, String role, boolean isDefault, boolean isChecked) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(role, "role");
        return new VaultDbModel(localId, name, remoteId, originalKey, role, isDefault, isChecked);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VaultDbModel)) {
            return false;
        }
        VaultDbModel vaultDbModel = (VaultDbModel) obj;
        return this.localId == vaultDbModel.localId && Intrinsics.areEqual(this.name, vaultDbModel.name) && this.remoteId == vaultDbModel.remoteId && Intrinsics.areEqual(this.originalKey, vaultDbModel.originalKey) && Intrinsics.areEqual(this.role, vaultDbModel.role) && this.isDefault == vaultDbModel.isDefault && this.isChecked == vaultDbModel.isChecked;
    }

    public final long getLocalId() {
        return this.localId;
    }

    public final String getName() {
        return this.name;
    }

    public final Long getOriginalKey() {
        return this.originalKey;
    }

    public final String getRole() {
        return this.role;
    }

    public final long getRemoteId() {
        return this.remoteId;
    }

    /**
     * Builds a new VaultKeyId on every call, passing originalKey as is, including null.
     */
    public final VaultKeyId getVaultKeyId() {
        return new VaultKeyId(this.originalKey);
    }

    public int hashCode() {
        // 31-multiplier fold in constructor order: localId, name and remoteId, then originalKey (0
        // when null), role and the two flags.
        int result = ((((Long.hashCode(this.localId) * 31) + this.name.hashCode()) * 31) + Long.hashCode(this.remoteId)) * 31;
        Long originalKey = this.originalKey;
        return ((((((result + (originalKey == null ? 0 : originalKey.hashCode())) * 31) + this.role.hashCode()) * 31) + Boolean.hashCode(this.isDefault)) * 31) + Boolean.hashCode(this.isChecked);
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    public String toString() {
        // The originalKey field is printed under the label _originalKey, which matters when
        // searching logs for it.
        return "VaultDbModel(localId=" + this.localId + ", name=" + this.name + ", remoteId=" + this.remoteId + ", _originalKey=" + this.originalKey + ", role=" + this.role + ", isDefault=" + this.isDefault + ", isChecked=" + this.isChecked + ')';
    }

    // Default-argument constructor: mask bits default localId to 0, isDefault to false and isChecked to true.
    public VaultDbModel(long localId, String name, long remoteId, Long originalKey, String role, boolean isDefault, boolean isChecked, int mask, DefaultConstructorMarker marker) {
        // Only bits 1, 32 and 64 are read. For example, mask 65 with localId 9 and isChecked false
        // gives localId 0 and isChecked true, while name, remoteId, originalKey, role and
        // isDefault come as passed.
        this((mask & 1) != 0 ? 0L : localId, name, remoteId, originalKey, role, (mask & 32) != 0 ? false : isDefault, (mask & 64) != 0 ? true : isChecked);
    }
}
