package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/** The connection tabs the tab bar lays out, in tab order (port forwarding sessions have none). */
class ConnectionStyleList(private val items: List<ConnectionStyle>) {
    fun items(): List<ConnectionStyle> = items
}
