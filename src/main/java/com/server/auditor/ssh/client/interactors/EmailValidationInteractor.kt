package com.server.auditor.ssh.client.interactors

import android.util.Patterns
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.help.HelpTopic

/** Checks an email address; the result carries the message for the email field (empty when valid). */
class EmailValidationInteractor {

    data class Result(val isValid: Boolean, val helpTopic: HelpTopic)

    fun validate(email: String): Result =
        if (Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            Result(true, HelpTopic.Text(""))
        } else {
            Result(false, HelpTopic.StringResource(R.string.welcome_email_is_not_valid))
        }
}
