package com.server.auditor.ssh.client.interactors

import android.app.PendingIntent
import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.api.common.Attachment
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity
import kotlinx.coroutines.tasks.await
import logging.Logger
import java.security.SecureRandom

/**
 * Asks the platform's FIDO2 service to register a new credential on a roaming security key: the
 * service answers with the system prompt to launch; the key's answer comes back to the caller's
 * activity result. The credential is made for [RELYING_PARTY_ID], the application that the SSH
 * key made from it names.
 */
class Fido2Interactor(private val client: Fido2ApiClient) {

    /** The prompt for registering a key for the user [userId] named [keyName]; null when the service can't give one. */
    suspend fun startRegistration(userId: String, keyName: String): PendingIntent? {
        val challenge = ByteArray(CHALLENGE_SIZE).also { SecureRandom().nextBytes(it) }
        val options = PublicKeyCredentialCreationOptions.Builder()
            .setRp(PublicKeyCredentialRpEntity(RELYING_PARTY_ID, RELYING_PARTY_ID, null))
            .setUser(PublicKeyCredentialUserEntity(userId.toByteArray(), keyName, null, keyName))
            .setChallenge(challenge)
            .setParameters(
                listOf(
                    PublicKeyCredentialParameters(PublicKeyCredentialType.PUBLIC_KEY.toString(), COSE_ES256),
                    PublicKeyCredentialParameters(PublicKeyCredentialType.PUBLIC_KEY.toString(), COSE_EDDSA),
                ),
            )
            .setAuthenticatorSelection(AuthenticatorSelectionCriteria.Builder().setAttachment(Attachment.CROSS_PLATFORM).build())
            .setAttestationConveyancePreference(AttestationConveyancePreference.NONE)
            .setTimeoutSeconds(TIMEOUT_SECONDS)
            .build()
        return try {
            client.getRegisterPendingIntent(options).await()
        } catch (error: Exception) {
            Logger.exception(error)
            null
        }
    }

    companion object {
        /** The application (relying party) of the SSH security keys: OpenSSH's default. */
        const val RELYING_PARTY_ID = "ssh:"
        private const val CHALLENGE_SIZE = 32
        private const val COSE_ES256 = -7
        private const val COSE_EDDSA = -8
        private const val TIMEOUT_SECONDS = 60.0
    }
}
