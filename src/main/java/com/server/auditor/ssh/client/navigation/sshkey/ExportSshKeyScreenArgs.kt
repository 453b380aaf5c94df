package com.server.auditor.ssh.client.navigation.sshkey

import android.os.Bundle
import androidx.core.os.bundleOf
import com.server.auditor.ssh.client.database.models.SshKeyDBModel

/** The key exporter's arguments: the stored key's row id and the host to export it to. */
class ExportSshKeyScreenArgs(val sshKeyId: Long, val hostId: Long) {

    /** A key that is no longer stored exports nothing (row id 0). */
    class Builder(private val sshKey: SshKeyDBModel?, private val hostId: Long) {
        fun build() = ExportSshKeyScreenArgs(sshKey?.idInDatabase ?: 0L, hostId)
    }

    fun toBundle(): Bundle = bundleOf(SSH_KEY_ID to sshKeyId, HOST_ID to hostId)

    companion object {
        private const val SSH_KEY_ID = "ssh_key_id"
        private const val HOST_ID = "host_id"

        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            ExportSshKeyScreenArgs(bundle.getLong(SSH_KEY_ID), bundle.getLong(HOST_ID))
    }
}
