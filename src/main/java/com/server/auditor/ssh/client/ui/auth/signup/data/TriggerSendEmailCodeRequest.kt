package com.server.auditor.ssh.client.ui.auth.signup.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Asks the service to mail a sign-up code to the address; the reCAPTCHA token is "" until one was asked for. */
@Serializable
data class TriggerSendEmailCodeRequest(
    @SerialName("email") val email: String,
    @SerialName("recaptcha_token") val recaptchaToken: String,
)

/** The service's refusal to mail a code: a reCAPTCHA is wanted first, or the address is not usable. */
@Serializable
data class SendEmailCodeBadRequest(
    @SerialName("recaptcha_required") val recaptchaRequired: Boolean? = null,
    @SerialName("email") val emailError: String? = null,
)
