/*
 * Turns the presenter's private key into an SSH key, converting PuTTY keys and sending other keys
 * through Keygen's password reset.
 */
package com.server.auditor.ssh.client.presenters.sshkey

import com.valmenex.termius.libtermius.Keygen

internal fun SshKeyEditorPresenter.generateKeyFromPuttyCoroutine() = if (Keygen.checkPrivateKeyIsPuttyKey(privateKey)) {
    // The third argument is fixed to true here, while loadKeyCoroutine passes the result of
    // checkPuttyKeyIsEncrypted.
    Keygen.generateSshKeyFromPuttyKey(
        privateKey, passphrase,
        true,
    )
} else {
    Keygen.resetPrivateKeyPassword(
        privateKey, passphrase, null,
    )
}
