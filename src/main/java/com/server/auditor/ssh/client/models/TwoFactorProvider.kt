package com.server.auditor.ssh.client.models

/** One way to receive two-factor codes offered on the choose-provider screen. */
data class TwoFactorProvider(
    val id: Long,
    val iconRes: Int,
    val nameRes: Int,
    val descriptionRes: Int,
)
