package com.server.auditor.ssh.client.interactors

/** Checks an entered account password before it is sent: an empty one can't sign in. */
class PasswordInteractor {

    class ValidationResult(val isValid: Boolean)

    fun validate(password: ByteArray): ValidationResult = ValidationResult(password.isNotEmpty())
}
