package com.server.auditor.ssh.client.navigation.totp

import com.server.auditor.ssh.client.navigation.ChangeEmail

/** The change-email flow's two-factor code step: the change-email form asks the code beside the password. */
typealias ChangeEmailRequireTwoFactorCode = ChangeEmail
