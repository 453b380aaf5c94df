package com.server.auditor.ssh.client.navigation.ui.compose.hosts

/** What the host editor opens with from outside the hosts list: an address to fill in, and whether the host is a new one. */
data class NewHostArgs(val address: String, val isNew: Boolean)
