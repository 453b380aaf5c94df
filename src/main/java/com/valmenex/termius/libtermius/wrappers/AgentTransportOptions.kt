/*
 * Supplies the SSH agent behaviour for a session. After a successful step it loads the
 * connection's key into the agent storage, accepts every agent prompt and hands signing requests
 * to the SSH options. A usable private key is added with its public part taken from the newest
 * certificate's material, or from its own public key when there is none. A key with no usable
 * private part, but with a public key and a biometric alias, is added as a public key alone.
 */
package com.valmenex.termius.libtermius.wrappers

import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SignRequest
import com.valmenex.termius.libtermius.SshAgentPromptRequest
import com.valmenex.termius.libtermius.SshAgentStorage
import com.valmenex.termius.libtermius.wrappers.options.AgentOptions
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.server.auditor.ssh.client.models.connections.Connection

class AgentTransportOptions(
    enableAgentForwarding: Boolean,
    private val sshAgentStorage: SshAgentStorage,
    private val connection: Connection,
    private val helper: TerminalSessionHelper,
    private val sshOptions: SshOptions,
) : AgentOptions(enableAgentForwarding, sshAgentStorage) {

    /**
     * Does nothing when success is false or when the connection has no SSH key.
     */
    override fun onComplete(success: Boolean) {
        if (success) {
            val sshKey = connection.safeSshProperties.sshKey ?: return
            val privateKey = sshKey.privateKey
            // The private key is used only when it is unencrypted or its stored passphrase opens
            // it; otherwise control falls through to the public-key-only case below.
            if (!privateKey.isNullOrEmpty() &&
                (!Keygen.checkPrivateKeyEncrypted(sshKey.privateKey) ||
                    Keygen.checkPrivateKeyEncryptedWithPassword(sshKey.privateKey, sshKey.passphrase))
            ) {
                // The newest certificate of the key, if any, replaces its public key.
                helper.certificateDBAdapter.getCertificatesBySshKeyId(sshKey.idInDatabase)
                    .maxByOrNull {
                        it.updatedAtTime
                    }?.material.let {
                        // The let block runs even with no certificate; then it is null and the
                        // key's own public key is used.
                        if (Keygen.checkPrivateKeyIsPuttyKey(sshKey.privateKey)) {
                            // The PuTTY key is converted with its passphrase, so the converted
                            // private key is stored with a null passphrase.
                            val key = Keygen.generateSshKeyFromPuttyKey(
                                sshKey.privateKey,
                                sshKey.passphrase,
                                false
                            )
                            sshAgentStorage.addKey(if (it.isNullOrEmpty()) key.publicKey else it, key.privateKey, null)
                        } else {
                            sshAgentStorage.addKey(if (it.isNullOrEmpty()) sshKey.publicKey else it, sshKey.privateKey, sshKey.passphrase)
                        }
                    }
                // Returning here keeps a key that was already added with its private part from
                // being added again as a public key only.
                return
            }
            if (sshKey.publicKey.isNullOrEmpty() || sshKey.biometricAlias == null) return

            sshAgentStorage.addKey(sshKey.publicKey, null, null)
        }
    }

    override fun onPrompt(request: SshAgentPromptRequest) {
        // Every agent prompt is accepted without asking the user.
        request.accept()
    }

    override fun onSignRequest(request: SignRequest) {
        sshOptions.onSignRequest(request)
    }
}
