/*
 * Immutable snapshot of one vault's logs setting: its name, remote id, whether the user may edit
 * it, whether a change is in progress, and whether the setting is on. Updates produce new
 * snapshots through copy or copy$default. Equality over all five fields lets a holder detect any
 * change, including a change to the in-progress flag alone.
 */
package app.vault.settings;

import kotlin.jvm.internal.Intrinsics;

public final class VaultLogsSettingState {

    private final String vaultName;
    private final long vaultRemoteId;
    private final boolean canEdit;
    private final boolean isInProgress;
    private final boolean isVaultLogsSettingEnabled;

    /**
     * Only vaultName is checked for null; the other four values are primitives. No relation
     * between the flags is enforced, so isInProgress may be true while canEdit is false.
     */
    public VaultLogsSettingState(
        String vaultName, 
        long vaultRemoteId, 
        boolean canEdit, 
        boolean isInProgress, 
        boolean isVaultLogsSettingEnabled
    ) {
        Intrinsics.checkNotNullParameter(vaultName, "vaultName");
        this.vaultName = vaultName;
        this.vaultRemoteId = vaultRemoteId;
        this.canEdit = canEdit;
        this.isInProgress = isInProgress;
        this.isVaultLogsSettingEnabled = isVaultLogsSettingEnabled;
    }

    /**
     * Mask bits follow parameter order: 1 name, 2 remote id, 4 canEdit, 8 isInProgress, 16
     * isVaultLogsSettingEnabled. For example, i10 = 15 keeps the first four values from the
     * receiver and takes only z11 from the arguments; obj is not read.
     */
    public static VaultLogsSettingState copy$default(VaultLogsSettingState vaultLogsSettingState, String str, long j5, boolean z, boolean z10, boolean z11, int i10, Object obj) {
        if ((i10 & 1) != 0) {
            str = vaultLogsSettingState.vaultName;
        }
        if ((i10 & 2) != 0) {
            j5 = vaultLogsSettingState.vaultRemoteId;
        }
        if ((i10 & 4) != 0) {
            z = vaultLogsSettingState.canEdit;
        }
        if ((i10 & 8) != 0) {
            z10 = vaultLogsSettingState.isInProgress;
        }
        if ((i10 & 16) != 0) {
            z11 = vaultLogsSettingState.isVaultLogsSettingEnabled;
        }
        return vaultLogsSettingState.copy(str, j5, z, z10, z11);
    }

    public final VaultLogsSettingState copy(String vaultName, long vaultRemoteId, boolean canEdit, boolean isInProgress, boolean isVaultLogsSettingEnabled) {
        Intrinsics.checkNotNullParameter(vaultName, "vaultName");
        return new VaultLogsSettingState(vaultName, vaultRemoteId, canEdit, isInProgress, isVaultLogsSettingEnabled);
    }

    public final boolean getCanEdit() {
        return this.canEdit;
    }

    public final String getVaultName() {
        return this.vaultName;
    }

    public final long getVaultRemoteId() {
        return this.vaultRemoteId;
    }

    /**
     * Compares the name by content and the other fields by value, returning at the first
     * difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VaultLogsSettingState)) {
            return false;
        }
        VaultLogsSettingState other = (VaultLogsSettingState) obj;
        if (!Intrinsics.areEqual(this.vaultName, other.vaultName)) {
            return false;
        }
        if (this.vaultRemoteId != other.vaultRemoteId) {
            return false;
        }
        if (this.canEdit != other.canEdit) {
            return false;
        }
        if (this.isInProgress != other.isInProgress) {
            return false;
        }
        return this.isVaultLogsSettingEnabled == other.isVaultLogsSettingEnabled;
    }

    /**
     * Applies the 31-multiplier fold in equals order. Boolean.hashCode gives 1231 or 1237, so
     * flipping one flag shifts the hash by 6 times a power of 31; for example, turning
     * isVaultLogsSettingEnabled from true to false adds exactly 6.
     */
    public int hashCode() {
        return (((this.vaultName.hashCode() * 31 + Long.hashCode(this.vaultRemoteId)) * 31 + Boolean.hashCode(this.canEdit)) * 31 + Boolean.hashCode(this.isInProgress)) * 31 + Boolean.hashCode(this.isVaultLogsSettingEnabled);
    }

    public final boolean isInProgress() {
        return this.isInProgress;
    }

    public final boolean isVaultLogsSettingEnabled() {
        return this.isVaultLogsSettingEnabled;
    }

    /**
     * Prints the fields in constructor order, for example VaultLogsSettingState(vaultName=Ops,
     * vaultRemoteId=42, canEdit=true, isInProgress=false, isVaultLogsSettingEnabled=true).
     */
    public String toString() {
        String str = this.vaultName;
        long j5 = this.vaultRemoteId;
        boolean z = this.canEdit;
        boolean z10 = this.isInProgress;
        boolean z11 = this.isVaultLogsSettingEnabled;
        StringBuilder sb2 = new StringBuilder("VaultLogsSettingState(vaultName=");
        sb2.append(str);
        sb2.append(", vaultRemoteId=");
        sb2.append(j5);
        sb2.append(", canEdit=");
        sb2.append(z);
        sb2.append(", isInProgress=");
        sb2.append(z10);
        sb2.append(", isVaultLogsSettingEnabled=");
        sb2.append(z11);
        sb2.append(")");
        return sb2.toString();
    }
}
