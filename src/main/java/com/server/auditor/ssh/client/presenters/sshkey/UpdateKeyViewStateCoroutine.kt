/*
 * Refreshes the view's key format, type and fingerprint from a parsed key. A null key changes
 * nothing.
 */
package com.server.auditor.ssh.client.presenters.sshkey

import com.valmenex.termius.libtermius.SshKey

internal fun EditSshKeyPresenter.updateKeyViewStateCoroutine(key: SshKey?) {
    if (key == null) return
    // The format is resolved from the stored model in keyData, not from the passed key.
    keyFormat = resolveKeyFormatFrom(keyData.sshKeyDBModel?.keyType, keyData.sshKeyDBModel?.privateKey ?: "")
    viewState.setKeyFormat(keyFormat)
    viewState.setKeyType(keyTypeMapper.keyTypeFromSshKeyType(key.type))
    viewState.setFingerprint(key.fingerprint)
}
