package com.server.auditor.ssh.client.widget;

import vaultflow.EntryType;

/**
 * What the vault selector sheet reports to the screen that opened it. The screens name the same
 * callbacks differently (onVaultSelected / onVaultFlowSelected), so the first forwards to the second.
 */
public interface VaultSelectorCallback {

    /** A vault was picked in the sheet. */
    default void onVaultSelected(EntryType type) {
        onVaultFlowSelected(type);
    }

    default void onVaultFlowSelected(EntryType type) {
    }

    /** The sheet's share button: set the entities up in a team vault. */
    default void onShareClick() {
    }

    /** The sheet was closed without a choice. */
    default void onVaultSelectionCleared() {
    }
}
