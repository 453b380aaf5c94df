/*
 * Immutable value pairing a vault's remote id with whether the logs setting is enabled, with
 * value-based equality, hashing and text form.
 */
package app.vault.settings;

public final class VaultLogsSettingDbModel {
    private final long vaultRemoteId;
    private final boolean isEnabled;


    public VaultLogsSettingDbModel(long vaultRemoteId, boolean isEnabled) {
        this.vaultRemoteId = vaultRemoteId;
        this.isEnabled = isEnabled;
    }

    public final long getVaultRemoteId() {
        return this.vaultRemoteId;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VaultLogsSettingDbModel)) return false;
        VaultLogsSettingDbModel that = (VaultLogsSettingDbModel) o;
        // Equal only when both fields match. Because the class is final, the instanceof check
        // admits only this exact type.
        return vaultRemoteId == that.vaultRemoteId && isEnabled == that.isEnabled;
    }

    @Override
    public int hashCode() {
        // Mixes both fields with the usual 31 multiplier, so objects equal under equals always
        // share a hash code.
        int result = Long.hashCode(vaultRemoteId);
        result = 31 * result + Boolean.hashCode(isEnabled);
        return result;
    }

    @Override
    public String toString() {
        return "VaultLogsSettingDbModel(vaultRemoteId=" + vaultRemoteId + ", isEnabled=" + isEnabled + ")";
    }
}
