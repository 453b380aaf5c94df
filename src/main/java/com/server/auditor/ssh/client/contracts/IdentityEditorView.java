package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.proxy.Proxy;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout;
import entries.EntryType;

import java.util.List;

/**
 * View contract for the identity editor screen; a presenter drives it through these calls, and it
 * extends BaseEditorView, so implementers must also satisfy that contract.
 */
public interface IdentityEditorView extends BaseEditorView {
    void close();
    void showError(String message);
    void setUsername(String username);
    void setPassword(String password);
    void setLabel(String label);
    void setDescription(String description);
    void onSaveSuccess();
    void setKeyEnabled(boolean enabled);
    void setUsernameVisible(boolean visible);
    void setPrivateKey(String privateKey);
    void setPasswordEnabled(boolean enabled);
    /**
     * The flag selects or deselects one auth type, so each type is toggled on its own rather than
     * one mode replacing another.
     */
    void setAuthMode(IdentityEditorLayout.AuthType authType, boolean selected);
    void setTitle(String title);
    void setSubtitle(String subtitle);
    void setPassphrase(String passphrase);
    void setPath(String path);
    void setSaveButtonEnabled(boolean enabled);
    void setAlias(String alias);
    void setMode(IdentityEditorLayout.IdentityEditorMode identityEditorMode);
    void setEditing(boolean editing);
    void setConnectionParams(String first, String second, int number);
    /**
     * The list is raw, so element types are not checked at compile time and callers and
     * implementers must agree on them.
     */
    void setGroups(List groups);
    void setSaveEnabled(boolean enabled);
    void setNickname(String nickname);
    void setHint(String hint);
    void setDeleteVisible(boolean visible);
    void openKey(VaultKeyId vaultKeyId);
    void showDiscardDialog();
    void selectKey(VaultKeyId vaultKeyId);
    void setLayoutType(IdentityEditorLayout.IdentityEditorField identityEditorField, boolean selected);
    void setCertificateVisible(boolean visible);
    /**
     * Proxy and key arrive together in one call, so both are set in a single update.
     */
    void setProxyAndKey(Proxy proxy, VaultKeyId vaultKeyId);
    void setValidationEnabled(boolean enabled);
    void setIdentityName(String identityName);
    void removeKey(VaultKeyId vaultKeyId);
    void setCloseOnSave(boolean closeOnSave);
    void setLoading(boolean loading);
    void setProgressVisible(boolean visible);
    void setEntry(EntryType entryType, boolean selected);
    void setSwitchState(boolean checked);
    void setSyncEnabled(boolean enabled);
}
