package com.server.auditor.ssh.client.navigation.ui.compose.components

/** The header of one section of a groups-and-hosts list ("Groups", "Hosts", ...). */
data class GroupsAndHostsHeader(val title: String)
