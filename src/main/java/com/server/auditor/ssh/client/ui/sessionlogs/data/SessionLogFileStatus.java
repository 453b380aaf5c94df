package com.server.auditor.ssh.client.ui.sessionlogs.data;

/**
 * Where a connection's session log file stands: none recorded, being written, written and waiting
 * for upload, or uploaded.
 */
public enum SessionLogFileStatus {
    NONE,
    WRITING,
    READY_TO_UPLOAD,
    UPLOADED
}
