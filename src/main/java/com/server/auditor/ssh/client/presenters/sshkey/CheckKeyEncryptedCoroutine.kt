/*
 * Asks Keygen whether the presenter's private key is encrypted with its current passphrase.
 */
package com.server.auditor.ssh.client.presenters.sshkey

import com.valmenex.termius.libtermius.Keygen

internal fun SshKeyEditorPresenter.checkKeyEncryptedCoroutine(): Boolean {
    return Keygen.checkPrivateKeyEncryptedWithPassword(privateKey, passphrase)
}
