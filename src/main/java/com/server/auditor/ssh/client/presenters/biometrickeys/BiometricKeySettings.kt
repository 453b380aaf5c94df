package com.server.auditor.ssh.client.presenters.biometrickeys

import androidx.biometric.BiometricManager
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage

/**
 * Whether this device can use biometric keys now: a strong biometric is enrolled. Without one a
 * keystore key that asks for it cannot sign, so its editor says so and keeps its certificate
 * read-only.
 */
val TermiusStorage.isBiometricEnabled: Boolean
    get() = BiometricManager.from(TermiusApplication.getAppContext())
        .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
