package com.server.auditor.ssh.client.navigation.totp

import com.server.auditor.ssh.client.navigation.ChangePassword

/** The change-password flow's two-factor step: the change-password form shows the code's answer (onOtpError). */
typealias ChangePasswordRequireTwoFactorCode = ChangePassword
