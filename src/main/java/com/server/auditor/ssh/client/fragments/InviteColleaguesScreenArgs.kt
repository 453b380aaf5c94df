/*
 * Packs the three values into a Bundle and rebuilds them from one, so the navigation graph can
 * hand them to the invite colleagues step. Both directions read the companion's key constants,
 * which keeps the written and read keys in step.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.TypedEntityIdentifier

/** The invite colleagues step's arguments: the entities to share, whether the team vault is new, the team to switch to. */
class InviteColleaguesScreenArgs(
    val typedEntityToShareIdentifiers: Array<TypedEntityIdentifier>,
    val vaultIsNew: Boolean,
    val teamIdToSwitch: String?,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        // A Bundle stores no array of arbitrary objects, so the array is copied into an ArrayList
        // and stored as a Serializable.
        putSerializable(ENTITIES_KEY, ArrayList(typedEntityToShareIdentifiers.asList()))
        putBoolean(VAULT_IS_NEW_KEY, vaultIsNew)
        putString(TEAM_KEY, teamIdToSwitch)
    }

    companion object {
        private const val ENTITIES_KEY = "typedEntityToShareIdentifiers"
        private const val VAULT_IS_NEW_KEY = "vaultIsNew"
        private const val TEAM_KEY = "teamIdToSwitch"

        @JvmStatic
        fun fromBundle(bundle: Bundle): InviteColleaguesScreenArgs {
            // The class loader is set before reading, so the stored list's app classes can be
            // resolved.
            bundle.classLoader = InviteColleaguesScreenArgs::class.java.classLoader
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val entities = (bundle.getSerializable(ENTITIES_KEY) as? ArrayList<TypedEntityIdentifier>).orEmpty()
            return InviteColleaguesScreenArgs(entities.toTypedArray(), bundle.getBoolean(VAULT_IS_NEW_KEY), bundle.getString(TEAM_KEY))
        }
    }
}
