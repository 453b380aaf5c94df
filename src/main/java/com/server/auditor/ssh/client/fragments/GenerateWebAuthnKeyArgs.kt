/*
 * Navigation arguments carrying one nullable funnel id, which is written to and read from a Bundle
 * under the key funnelId. fromBundle reads it with getString, so a bundle without that key gives a
 * null funnel id.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

/** The FIDO2 key generator form's arguments: the add-key funnel it runs in. */
class GenerateWebAuthnKeyArgs(val funnelId: String?) : NavArgs {

    class Builder(private val funnelId: String?) {
        fun build() = GenerateWebAuthnKeyArgs(funnelId)
    }

    fun toBundle(): Bundle = bundleOf(FUNNEL_ID to funnelId)

    companion object {
        private const val FUNNEL_ID = "funnelId"

        @JvmStatic
        fun fromBundle(bundle: Bundle): GenerateWebAuthnKeyArgs = GenerateWebAuthnKeyArgs(bundle.getString(FUNNEL_ID))
    }
}
