package com.server.auditor.ssh.client.ui.sessionlogs.data

/** Where a session log stands with the cloud; unknown values read as UNKNOWN. */
enum class SessionLogUploadStatus {
    CREATED,
    UNKNOWN,
}
