package com.server.auditor.ssh.client.synchronization.api.models.srp

import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** First step of the sign-in exchange: who signs in. */
@Serializable
data class SrpChallengeRequest(@SerialName("username") val username: String)

/** The account's salt and the server's public value B, both hex. */
@Serializable
data class SrpChallengeResponse(
    @SerialName("salt") val salt: String,
    @SerialName("server_public") val serverPublic: String,
)

/** Second step: the client's public value A and its proof M1, both hex, and the one-time code if asked for. */
@Serializable
data class SrpLoginRequest(
    @SerialName("username") val username: String,
    @SerialName("client_public") val clientPublic: String,
    @SerialName("client_proof") val clientProof: String,
    @SerialName("otp_token") val otpToken: String? = null,
)

/** The signed-in account, and the server's proof M2 that it holds the same session key. */
@Serializable
data class SrpLoginResponse(
    @SerialName("credentials") val apiKey: ApiKey? = null,
    @SerialName("bulk_account") val bulkAccountResponse: BulkAccountResponse,
    @SerialName("server_proof") val serverProof: String,
)

/** Sign-up: the new account's SRP salt and verifier v = g^x (both hex), and the code mailed to the address. */
@Serializable
data class SrpSignUpRequest(
    @SerialName("username") val username: String,
    @SerialName("salt") val salt: String,
    @SerialName("verifier") val verifier: String,
    @SerialName("email_code") val emailCode: String?,
)

/** Asks whether an account holds the email. */
@Serializable
data class CheckEmailRequest(@SerialName("email") val email: String)

@Serializable
data class CheckEmailResponse(@SerialName("exists") val exists: Boolean)
