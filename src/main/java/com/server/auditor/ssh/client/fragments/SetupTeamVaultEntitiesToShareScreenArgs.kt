/*
 * Writes the entities-to-share step's count, flag and caller into a Bundle and reads them back.
 * The keys are literals that toBundle and fromBundle must spell alike.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/** The team vault setup's entities-to-share arguments: the colleagues invited, whether credentials are shared, who opened the setup. */
class SetupTeamVaultEntitiesToShareScreenArgs(
    val invitedColleaguesCount: Int,
    val isSharedCredentials: Boolean,
    val callerFeature: String?,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        // Only primitives and a string are stored, so fromBundle sets no class loader. Missing
        // keys read as 0, false and null.
        putInt("invitedColleaguesCount", invitedColleaguesCount)
        putBoolean("isSharedCredentials", isSharedCredentials)
        putString("callerFeature", callerFeature)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupTeamVaultEntitiesToShareScreenArgs = SetupTeamVaultEntitiesToShareScreenArgs(
            bundle.getInt("invitedColleaguesCount"),
            bundle.getBoolean("isSharedCredentials"),
            bundle.getString("callerFeature"),
        )
    }
}
