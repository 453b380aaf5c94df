package app.devices

import app.assist.PublicKeyUploader
import app.di.ServiceLocator
import app.keygen.SshKeyGenerator
import com.server.auditor.ssh.client.app.TermiusStorage
import logging.Logger

/**
 * The device's own key pair for the team's multi-key, which the account's features ask a team's
 * devices to make ("generate_multi_key_pair"): made once ([SshKeyGenerator]), kept in the device's
 * key storage, and its public key stored with the team ([PublicKeyUploader]) until the cloud took it.
 * The team's multi-key editor lists each member device's key and exports them as authorized keys.
 */
object DevicePublicKeyPublisher {
    private const val PUBLIC_KEY = "device_multi_key_public"
    private const val PRIVATE_KEY = "device_multi_key_private"
    private const val UPLOADED_KEY = "device_multi_key_uploaded"

    suspend fun publish() {
        val storage = TermiusStorage.getInstance().keyValueStorage
        var publicKey = String(storage.getBytes(PUBLIC_KEY, ByteArray(0)), Charsets.UTF_8)
        if (publicKey.isEmpty()) {
            val key = SshKeyGenerator().generateKey() ?: return
            storage.putBytes(PRIVATE_KEY, key.privateKey.toByteArray(Charsets.UTF_8))
            storage.putBytes(PUBLIC_KEY, key.publicKey.toByteArray(Charsets.UTF_8))
            publicKey = key.publicKey
        }
        if (String(storage.getBytes(UPLOADED_KEY, ByteArray(0)), Charsets.UTF_8) == publicKey) return
        when (val result = PublicKeyUploader(ServiceLocator.syncApiClientFactory, ServiceLocator.ioDispatcher).uploadPublicKey(publicKey)) {
            PublicKeyUploader.UploadResult.Success -> storage.putBytes(UPLOADED_KEY, publicKey.toByteArray(Charsets.UTF_8))
            else -> Logger.log("device public key: $result")
        }
    }
}
