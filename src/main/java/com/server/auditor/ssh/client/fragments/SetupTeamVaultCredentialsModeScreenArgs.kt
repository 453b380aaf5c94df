/*
 * Carries the credentials-mode step's arguments across navigation. toBundle writes the count, the
 * entity list and the team id under the companion's keys, and fromBundle reads them back with
 * defaults.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.TypedEntityIdentifier

/** The team vault setup's credentials-mode arguments: the colleagues invited, the entities to share, the team to switch to. */
class SetupTeamVaultCredentialsModeScreenArgs(
    val invitedColleaguesCount: Int,
    val typedEntityToShareIdentifiers: Array<TypedEntityIdentifier>,
    val teamIdToSwitch: String?,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt(INVITED_KEY, invitedColleaguesCount)
        // The array goes in as a serializable ArrayList copy, since a Bundle stores no array of
        // arbitrary objects.
        putSerializable(ENTITIES_KEY, ArrayList(typedEntityToShareIdentifiers.asList()))
        putString(TEAM_KEY, teamIdToSwitch)
    }

    companion object {
        private const val INVITED_KEY = "invitedColleaguesCount"
        private const val ENTITIES_KEY = "typedEntityToShareIdentifiers"
        private const val TEAM_KEY = "teamIdToSwitch"

        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupTeamVaultCredentialsModeScreenArgs {
            // The class loader is set before the list is read, so its element classes can be
            // found.
            bundle.classLoader = SetupTeamVaultCredentialsModeScreenArgs::class.java.classLoader
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val entities = (bundle.getSerializable(ENTITIES_KEY) as? ArrayList<TypedEntityIdentifier>).orEmpty()
            // A missing count reads as 0, a missing or mistyped list as an empty array, and a
            // missing team id as null.
            return SetupTeamVaultCredentialsModeScreenArgs(bundle.getInt(INVITED_KEY), entities.toTypedArray(), bundle.getString(TEAM_KEY))
        }
    }
}
