/*
 * Moves the onboarding step's entity list and funnel id through a Bundle. fromBundle sets the
 * class loader for the list's classes and turns a lost list into an empty one.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.TypedEntityIdentifier

/** The team vault setup's onboarding arguments: the entities to share and the analytics funnel's id. */
class SetupTeamVaultOnboardingScreenArgs(
    val typedEntityToShareIdentifiers: Array<TypedEntityIdentifier>,
    val analyticsFunnelId: String,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        // Stored as a serializable ArrayList copy of the array.
        putSerializable(ENTITIES_KEY, ArrayList(typedEntityToShareIdentifiers.asList()))
        putString(FUNNEL_ID_KEY, analyticsFunnelId)
    }

    companion object {
        private const val ENTITIES_KEY = "typedEntityToShareIdentifiers"
        private const val FUNNEL_ID_KEY = "analyticsFunnelId"

        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupTeamVaultOnboardingScreenArgs {
            bundle.classLoader = SetupTeamVaultOnboardingScreenArgs::class.java.classLoader
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val entities = (bundle.getSerializable(ENTITIES_KEY) as? ArrayList<TypedEntityIdentifier>).orEmpty()
            // Unlike the list, the funnel id has no default: if it is missing, requireNotNull
            // throws IllegalArgumentException with the given message.
            return SetupTeamVaultOnboardingScreenArgs(
                entities.toTypedArray(),
                requireNotNull(bundle.getString(FUNNEL_ID_KEY)) { "analyticsFunnelId is required" },
            )
        }
    }
}
