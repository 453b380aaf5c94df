package com.server.auditor.ssh.client.synchronization.api.models.identity

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable

/** A certificate as the sync carries it: besides the common fields, the key it belongs to. */
abstract class CertificateBulk : CommonBulkShareable() {
    /** The certificate's SSH key: its remote id, or the key object itself. */
    abstract var sshKeyId: Any?
}
