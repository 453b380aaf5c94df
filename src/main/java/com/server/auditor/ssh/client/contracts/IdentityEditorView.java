/*
 * Declares the calls an identity editor screen accepts on top of BaseEditorView. Every method
 * returns void, so state only flows from the caller into the view. The calls toggle the
 * visibility, editability and icon state of the username, password, key and identity fields, fill
 * in their values, and open pickers, key screens and vault flows.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.proxy.Proxy;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout;
import entries.EntryType;

import java.util.List;

public interface IdentityEditorView extends BaseEditorView {
    void close();
    void showKeyInheritance(String message);
    void showUsernameInheritance(String username);
    void setTeamName(String password);
    void showIdentityInheritance(String label);
    void setCredentialsMode(String description);
    void onSaveSuccess();
    void setKeyVisible(boolean enabled);
    void setCredentialsModeVisible(boolean visible);
    void setUsernameHint(String privateKey);
    void setIdentityVisible(boolean enabled);
    /**
     * Icon state is keyed by enums nested in IdentityEditorLayout, so this contract depends on
     * that widget class.
     */
    void setKeyIconState(IdentityEditorLayout.AuthType authType, boolean selected);
    void setPassword(String title);
    void setPasswordHint(String subtitle);
    void setUsername(String passphrase);
    void setPassphrase(String path);
    void setKeyEditable(boolean enabled);
    void setAlias(String alias);
    void setMode(IdentityEditorLayout.IdentityEditorMode identityEditorMode);
    void setUsernameEditable(boolean editing);
    void openEnvironmentVariable(String first, String second, int number);
    /**
     * Entries are Kotlin Pair objects, so Java implementers read them through getFirst and
     * getSecond.
     */
    void setEnvironmentVariables(List<kotlin.Pair<String, String>> groups);
    void setUsernameVisible(boolean enabled);
    void showPasswordInheritance(String nickname);
    void setIdentityTitle(String hint);
    void setDeleteVisible(boolean visible);
    void openKey(VaultKeyId vaultKeyId);
    void openCharsetPicker();
    void selectKey(VaultKeyId vaultKeyId);
    void setPasswordIconState(IdentityEditorLayout.IdentityEditorField identityEditorField, boolean selected);
    void setIdentityAttached(boolean visible);
    /**
     * The proxy and the key are delivered in one call, so an implementer can update both together.
     */
    void setProxyAndKey(Proxy proxy, VaultKeyId vaultKeyId);
    void setPasswordEditable(boolean enabled);
    void setKeyTitle(String identityName);
    void applyVaultState(VaultKeyId vaultKeyId);
    void setKeyAttached(boolean closeOnSave);
    void setMultikeyVisible(boolean loading);
    void setPasswordVisible(boolean visible);
    /**
     * The EntryType comes from the entries package rather than from this app's own model packages.
     */
    void startVaultFlow(EntryType entryType, boolean selected);
    void setRevealPasswordVisible(boolean checked);
    void setSyncEnabled(boolean enabled);
    void setCharsetName(String value, String inheritedFrom);
    void setColorSchemeName(String value, String inheritedFrom);
    void openColorSchemePicker();
    void openNewEnvironmentVariable();
}
