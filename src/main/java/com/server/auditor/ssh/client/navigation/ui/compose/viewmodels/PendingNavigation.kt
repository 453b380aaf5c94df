package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/**
 * A navigation held back by the open editor: [block] answers whether the editor has unsaved
 * changes that must be confirmed first (null: nothing to check).
 */
class PendingNavigation(val block: (() -> Boolean)? = null)
