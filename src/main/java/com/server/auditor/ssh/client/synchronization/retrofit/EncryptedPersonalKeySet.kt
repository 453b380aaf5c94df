package com.server.auditor.ssh.client.synchronization.retrofit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The account's key pair and personal key, encrypted on the device (base64 fields). */
@Parcelize
@Serializable
data class EncryptedPersonalKeySet(
    @SerialName("encrypted_private_key") val encryptedPrivateKey: String,
    @SerialName("encrypted_personal_key") val encryptedPersonalKey: String,
    @SerialName("public_key") val publicKey: String
) : Parcelable
