/*
 * Fills the edit-key screen from an EditKeyData and copies the stored key's fields into presenter
 * state. A certificate import only handles the certificate. Otherwise the private key is
 * validated, then the vault id, key, passphrase and format are stored and a Keygen key is derived
 * for its fingerprint. The view is then filled, and a model built from the loaded values goes to
 * applySavedModelFrom before loadKeyUiStateFrom runs.
 */
package com.server.auditor.ssh.client.presenters.sshkey

import com.valmenex.termius.libtermius.Keygen
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import keys.KeyType
import vaults.VaultRepository

internal suspend fun EditSshKeyPresenter.loadKeyCoroutine(data: EditKeyData) {
    val sshModel = data.sshKeyDBModel

    // Certificate imports skip all the loading below, even when sshKeyDBModel is set.
    if (data.action == "import_certificate_action") {
        handlePublicKeyFrom(data.certificate)
        return
    }
    if (sshModel == null) return
    val privateKey = sshModel.privateKey ?: ""
    // An invalid key stops here with presenter fields unchanged, and a null key is checked as an
    // empty string.
    if (!isPrivateKeyValidFrom(privateKey)) {
        viewState.showInvalidPrivateKey(sshModel.privateKey ?: "")
        return
    }

    // A vault-sourced key keeps its own vault id, otherwise the selected team id is used, and both
    // vault fields get the same value.
    selectedVaultKeyId = if (isKeyFromVault) {
        vaultKeyId
    } else {
        VaultRepository.selectedTeamId
    }
    currentVaultKeyId = selectedVaultKeyId
    this.privateKey = sshModel.privateKey ?: ""

    publicKey = sshModel.publicKey ?: ""
    viewState.setPublicKeyVisible(publicKey.isNotEmpty())

    passphrase = sshModel.passphrase ?: ""

    keyFormat = sshModel.keyType ?: ""
    showPassphraseFieldFrom(this.privateKey, passphrase)
    // PuTTY keys are converted with their encryption flag. Other keys go through
    // resetPrivateKeyPassword with null as the third argument. The result is used only for its
    // fingerprint.
    val key = if (Keygen.checkPrivateKeyIsPuttyKey(this.privateKey)) {
        Keygen.generateSshKeyFromPuttyKey(
            this.privateKey, passphrase,
            Keygen.checkPuttyKeyIsEncrypted(this.privateKey),
        )
    } else {
        Keygen.resetPrivateKeyPassword(this.privateKey, passphrase, null)
    }

    // The raw keyType stored above is replaced by the resolved format, which the view and the
    // model below both use.
    viewState.setKeyFormat(
        resolveKeyFormatFrom(sshModel.keyType, sshModel.privateKey)
            .also { this.keyFormat = it },
    )
    val keyType = keyTypeMapper.keyTypeFromDisplayName(sshModel.keyType ?: "")
    viewState.setKeyType(keyType)
    // DSA and SK keys are marked unsupported, which disables adding a certificate below. The flag
    // is never set back to true here.
    if (keyType == KeyType.DSA || keyType == KeyType.SK) {
        keyTypeSupported = false
    }

    viewState.setFingerprint(key.fingerprint)
    viewState.setPrivateKey(this.privateKey)
    viewState.setPrivateKeyVisible(this.privateKey.isNotEmpty())
    viewState.setPrivateKeyActionsEnabled(this.privateKey.isNotEmpty())

    val displayName = keyTypeLabelFrom()
    val label = sshModel.label
    // A blank label falls back to the key-type display name, which is also always shown as the
    // name hint.
    keyName = if (label.isBlank()) displayName else label

    viewState.setKeyName(rawKeyName)
    viewState.setKeyNameHint(displayName)
    viewState.setPublicKey(publicKey)
    viewState.setProgressVisible(false)

    viewState.setAddCertificateEnabled(
        keyTypeSupported &&
                certificateFrom().isEmpty() &&
                canEditVaultFrom(),
    )

    val model = keyUseCase.createSshKeyModel(
        keyId = 0,
        keyName = keyName,
        privateKey = this.privateKey,
        keyFormat = keyFormat,
        publicKey = publicKey,
        passphrase = passphrase,
        certificate = certificateFrom(),
        keySourceMode = keySource,
        originalSource = originalKeySource,
        vaultKeyId = currentVaultKeyId,
    )
    applySavedModelFrom(model)
    loadKeyUiStateFrom()
}
