package com.server.auditor.ssh.client.contracts;

import entries.EntryType;

import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout;

/**
 * Editor contract for identities; field enabling and relogin warnings are driven by the presenter,
 * not the layout.
 */
public interface IdentityEditorView2 extends BaseEditorView {

    void setEditorMode(IdentityEditorLayout.IdentityEditorMode mode);

    void setTitle(String title);

    void setPrivateKeyEnabled(boolean enabled);

    void setHostnameEnabled(boolean enabled);

    void setPasswordEnabled(boolean enabled);

    void setUsernameEnabled(boolean enabled);

    void setDescriptionEnabled(boolean enabled);

    void setNoteEnabled(boolean enabled);

    /**
     * Generic form of the per-field setters above, keyed by editor field.
     */
    void setFieldEnabled(IdentityEditorLayout.IdentityEditorField field,
                         boolean enabled);

    void setPasswordReloginWarningVisible(boolean visible);

    void setPrivateKeyReloginWarningVisible(boolean visible);

    void setSaveEnabled(boolean enabled);

    /**
     * Refresh asks the view to redraw the selection rather than only store it.
     */
    void setItemSelected(EntryType item, boolean refresh);

    void setUsername(String username);

    void setPassword(String password);

    void setPassphrase(String passphrase);

    void setLabel(String label);

    void setNote(String note);

    void setUser(String user);

    void setDescription(String description);

    void setHostname(String hostname);

    void setPrivateKeyName(String name);
}
