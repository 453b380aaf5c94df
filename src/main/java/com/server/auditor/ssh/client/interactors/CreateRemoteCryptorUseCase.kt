package com.server.auditor.ssh.client.interactors

import com.server.auditor.ssh.client.app.TermiusStorage

/**
 * The personal vault's key for encrypting the account's objects: the given key set, or, with a
 * device password, the key the storage holds for the device.
 */
class CreateRemoteCryptorUseCase(private val storage: TermiusStorage) {
    fun create(devicePasswordEnabled: Boolean, keySet: ByteArray): ByteArray =
        if (devicePasswordEnabled) storage.newSecretKey?.encoded ?: keySet else keySet
}
