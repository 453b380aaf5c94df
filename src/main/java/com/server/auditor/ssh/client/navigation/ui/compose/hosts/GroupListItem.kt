package com.server.auditor.ssh.client.navigation.ui.compose.hosts

/**
 * One group of the hosts screen's breadcrumb path: its title and local id (null for the top
 * level).
 */
data class GroupListItem(val title: String, val id: Long? = null)
