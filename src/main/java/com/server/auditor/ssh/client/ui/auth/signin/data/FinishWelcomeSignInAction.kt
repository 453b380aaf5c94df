package com.server.auditor.ssh.client.ui.auth.signin.data

/** A finished sign-in, handed to the screen that closes the welcome flow. */
data class FinishWelcomeSignInAction(val isProModeActive: Boolean)
