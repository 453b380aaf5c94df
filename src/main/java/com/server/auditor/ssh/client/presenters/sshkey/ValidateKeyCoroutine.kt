/*
 * Hands the presenter's private key and passphrase to keyImportHelper for validation.
 */
package com.server.auditor.ssh.client.presenters.sshkey

internal suspend fun EditSshKeyPresenter.validateKeyCoroutine() {
    keyImportHelper.validate(privateKey, passphrase)
}
