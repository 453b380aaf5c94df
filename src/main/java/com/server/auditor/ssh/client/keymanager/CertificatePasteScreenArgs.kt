/*
 * Carries the certificate text to the paste screen in a Bundle under one string key. A bundle
 * without that key gives an empty text, not null.
 */
package com.server.auditor.ssh.client.keymanager

import android.os.Bundle
import androidx.core.os.bundleOf

/** The certificate paste screen's argument: the certificate text it opens with. */
class CertificatePasteScreenArgs(val certificate: String) {

    class Builder(private val certificate: String) {
        fun build() = CertificatePasteScreenArgs(certificate)
    }

    fun toBundle(): Bundle = bundleOf(CERTIFICATE to certificate)

    companion object {
        private const val CERTIFICATE = "certificate"

        // Lets Java callers use fromBundle without going through Companion.
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CertificatePasteScreenArgs(bundle.getString(CERTIFICATE).orEmpty())
    }
}
