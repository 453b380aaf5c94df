package com.server.auditor.ssh.client.help

import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.ShortcutGroup

/** Turns shortcut groups into what the analytics report holds: each group's keys, in order. */
class ShortcutGroupsMapper {
    companion object {
        fun mapGroups(groups: List<ShortcutGroup>): List<List<String>> =
            groups.map { it.keys.toList() }
    }
}
