/*
 * Wraps one stored SSH key for display in a vault list: the constructor copies the key's id,
 * label, type, shared flag, biometric alias and vault key id from the database model, and adds a
 * selection flag of its own that starts false and changes only through setSelected.
 */
package app.keygen;

import android.text.TextUtils;

import com.server.auditor.ssh.client.database.models.IVaultKeyIdHolder;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

public class SshKeyVaultItem implements IVaultKeyIdHolder {

    private final String biometricAlias;
    private boolean selected;
    private VaultKeyId vaultKeyId = VaultKeyId.Companion.getDefault();
    private int idInDatabase;
    private String label;
    private String keyType;
    private boolean shared;

    public SshKeyVaultItem(SshKeyDBModel item) {
        // The model's id is narrowed to int by a cast.
        idInDatabase = (int) item.getIdInDatabase();
        label = item.getLabel();
        keyType = item.getKeyType();
        // TextUtils.isEmpty is true for both null and "", so either one yields the "Unknown"
        // label.
        if (TextUtils.isEmpty(keyType)) {
            keyType = "Unknown";
        }
        shared = item.isShared();
        biometricAlias = item.getBiometricAlias();
        // Replaces the field's initial default; setVaultKeyId may change it again later.
        vaultKeyId = item.getVaultKeyId();
    }

    public String getBiometricAlias() {
        return biometricAlias;
    }

    public int getIdInDatabase() {
        return idInDatabase;
    }

    public String getLabel() {
        return label;
    }

    public String getKeyType() {
        return keyType;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShared() {
        return shared;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public VaultKeyId getVaultKeyId() {
        return vaultKeyId;
    }

    @Override
    public void setVaultKeyId(VaultKeyId vaultKeyId) {
        this.vaultKeyId = vaultKeyId;
    }
}
