package com.server.auditor.ssh.client.models

/** A password's zxcvbn score (0 weakest to 4 strongest) with its warnings and suggestions. */
data class PasswordStrength(
    val score: Int = 0,
    val warnings: List<String> = emptyList(),
    val suggestions: List<String> = emptyList(),
)
