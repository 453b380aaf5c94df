/*
 * Declares the calls a presenter makes on the telnet config editor: switching the identity editor
 * mode, showing or hiding and enabling username, password, identity and multikey fields, filling
 * values and hints, showing inherited values, and opening the charset and color scheme pickers or
 * the vault flow. It extends BaseEditorView and keeps no state of its own.
 */
package com.server.auditor.ssh.client.contracts;

import entries.EntryType;

import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout;

public interface TelnetConfigEditorView extends BaseEditorView {

    void setMode(IdentityEditorLayout.IdentityEditorMode mode);

    void showUsernameInheritance(String title);

    void setMultikeyVisible(boolean enabled);

    void setUsernameVisible(boolean enabled);

    void setPasswordEditable(boolean enabled);

    void setUsernameEditable(boolean enabled);

    void setPasswordVisible(boolean enabled);

    void setIdentityVisible(boolean enabled);

    /**
     * Unlike the other setters, it acts on the IdentityEditorLayout field chosen by the caller.
     */
    void setPasswordIconState(IdentityEditorLayout.IdentityEditorField field,
                         boolean enabled);

    void setRevealPasswordVisible(boolean visible);

    void setCredentialsModeVisible(boolean visible);

    void setDeleteVisible(boolean enabled);

    void startVaultFlow(EntryType item, boolean refresh);

    void setUsername(String username);

    void setPassword(String password);

    void setPassphrase(String passphrase);

    void setIdentityTitle(String label);

    void showIdentityInheritance(String note);

    void showKeyInheritance(String user);

    void setPasswordHint(String description);

    void setUsernameHint(String hostname);

    void setCredentialsMode(String name);

    /**
     * Takes the displayed value together with a separate inheritedFrom string, as
     * setColorSchemeName does.
     */
    void setCharsetName(String value, String inheritedFrom);

    void setColorSchemeName(String value, String inheritedFrom);

    void openColorSchemePicker();

    void openCharsetPicker();
}
