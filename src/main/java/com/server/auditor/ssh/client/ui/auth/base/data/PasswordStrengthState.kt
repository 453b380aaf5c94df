package com.server.auditor.ssh.client.ui.auth.base.data

/**
 * What the password strength block shows for the typed password: the zxcvbn score, an error (the
 * password was found in breaches), zxcvbn's warning and suggestion, whether the breach check is
 * offered and explained, whether the password may be taken and whether a check is running.
 */
data class PasswordStrengthState(
    val strength: Int,
    val errorText: String,
    val warningText: String,
    val hintText: String,
    val showBreachCheck: Boolean,
    val showHowDoWeKnow: Boolean,
    val canContinue: Boolean,
    val isChecking: Boolean,
)
