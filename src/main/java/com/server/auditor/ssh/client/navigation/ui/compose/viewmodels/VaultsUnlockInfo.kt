package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/**
 * What the keychain screen asks before it opens another entity in its detail pane: whether the
 * editor open there holds unsaved changes (null: no editor asks).
 */
class VaultsUnlockInfo(val hasUnsavedChanges: (() -> Boolean)?)
