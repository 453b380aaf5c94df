/*
 * Carries the initial key text to the paste screen in a Bundle under one string key. A bundle
 * without that key gives an empty text, not null.
 */
package com.server.auditor.ssh.client.keymanager

import android.os.Bundle
import androidx.core.os.bundleOf

/** The paste screen's argument: the key text it opens with. */
class SshPrivateKeyPasteScreenArgs(val privateKey: String) {

    class Builder(private val privateKey: String) {
        fun build() = SshPrivateKeyPasteScreenArgs(privateKey)
    }

    fun toBundle(): Bundle = bundleOf(PRIVATE_KEY to privateKey)

    companion object {
        private const val PRIVATE_KEY = "private_key"

        @JvmStatic
        fun fromBundle(bundle: Bundle) = SshPrivateKeyPasteScreenArgs(bundle.getString(PRIVATE_KEY).orEmpty())
    }
}
