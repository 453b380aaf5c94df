package com.server.auditor.ssh.client.interactors

/**
 * Tells whether a server's OpenSSH version can authenticate FIDO2 (sk-*) keys: OpenSSH 8.2 and later.
 */
class VersionChecker {
    companion object {
        private const val MIN_FIDO2_OPEN_SSH_VERSION = 8.2

        fun isSupported(openSshVersion: Double): Boolean = openSshVersion >= MIN_FIDO2_OPEN_SSH_VERSION
    }
}
