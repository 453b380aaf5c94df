package com.server.auditor.ssh.client.models

import com.server.auditor.ssh.client.database.models.SshKeyDBModel

/**
 * Credentials that may carry an SSH key.
 */
interface Authentication {
    val sshKey: SshKeyDBModel?
}
