package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/** The cards the connections tab bar shows, vaults card first. */
data class TabBarState(val items: List<TerminalCardItem>)
