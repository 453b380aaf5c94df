package com.server.auditor.ssh.client.navigation.sshkey

import com.server.auditor.ssh.client.database.models.SshKeyDBModel

/**
 * What the key editor opens with: the key model, the action that led there
 * ("import_key_action", "import_certificate_action" or empty), a certificate's text and the
 * key's row id (0 for a key not yet saved).
 */
class EditKeyData(
    var sshKeyDBModel: SshKeyDBModel?,
    val action: String,
    val certificate: String,
    var id: Int,
)
