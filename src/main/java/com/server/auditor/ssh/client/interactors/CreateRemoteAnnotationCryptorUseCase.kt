package com.server.auditor.ssh.client.interactors

import app.sync.crypto.RemoteAnnotationCryptor

/** A cryptor that encrypts the content of the account's objects with the personal vault's key. */
class CreateRemoteAnnotationCryptorUseCase {
    fun create(key: ByteArray, devicePasswordEnabled: Boolean): RemoteAnnotationCryptor = RemoteAnnotationCryptor(key.copyOf())
}
