/*
 * Asks the helper to prepare session log file metadata for one connection; a null result leaves
 * logging unstarted.
 */
package com.valmenex.termius.libtermius.wrappers

import com.server.auditor.ssh.client.models.ActiveConnection

internal class SessionLogFileMetadataProvider(
    private val helper: TerminalSessionHelper,
    private val activeConnection: ActiveConnection
) {

    suspend fun provide(): TerminalSessionHelper.SessionLogFileMetadata? {
        return helper.prepareSessionLogFileMetadata(activeConnection)
    }

}
