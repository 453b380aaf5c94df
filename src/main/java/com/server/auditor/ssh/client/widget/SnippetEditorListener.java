package com.server.auditor.ssh.client.widget;

import vaultflow.EntryType;

/**
 * What the move confirmation sheet (SnippetVaultSelectorSheet) reports: the move was confirmed
 * with its credentials mode, or the sheet was closed. The screens name the confirmation
 * differently (onVaultChosen / onVaultFlowConfirmed), so the first forwards to the second.
 */
public interface SnippetEditorListener {

    default void onVaultChosen(EntryType type) {
        onVaultFlowConfirmed(type);
    }

    default void onVaultFlowConfirmed(EntryType type) {
    }

    /** The sheet was closed without confirming. */
    default void onNoopCallback() {
        onNameReset();
    }

    default void onNameReset() {
    }

    /** The editor's save action (its top bar's button). */
    default void onSaveClicked() {
    }
}
