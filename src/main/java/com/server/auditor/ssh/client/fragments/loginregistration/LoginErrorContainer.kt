package com.server.auditor.ssh.client.fragments.loginregistration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Carries a sign-in error between screens (saved state, navigation results). */
@Parcelize
data class LoginErrorContainer(val typedError: LoginErrorType) : Parcelable
