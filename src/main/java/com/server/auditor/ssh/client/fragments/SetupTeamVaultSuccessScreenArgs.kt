/*
 * Puts the success step's count and shared sections into a Bundle and reads them back, using
 * literal keys that toBundle and fromBundle must keep in step.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType

/** The team vault setup's success arguments: the colleagues invited and the sections of entities shared. */
class SetupTeamVaultSuccessScreenArgs(
    val invitedColleaguesCount: Int,
    val sharedEntities: Array<SetupTeamVaultShareEntitiesSectionType>,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("invitedColleaguesCount", invitedColleaguesCount)
        // The section array is stored as a serializable ArrayList copy.
        putSerializable("sharedEntities", ArrayList(sharedEntities.asList()))
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupTeamVaultSuccessScreenArgs {
            // The class loader is set first, so the section type's class can be resolved when the
            // list is read.
            bundle.classLoader = SetupTeamVaultSuccessScreenArgs::class.java.classLoader
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val entities = (bundle.getSerializable("sharedEntities") as? ArrayList<SetupTeamVaultShareEntitiesSectionType>).orEmpty()
            // A missing count becomes 0 and a missing or mistyped list becomes an empty array, so
            // the screen always receives a non-null array.
            return SetupTeamVaultSuccessScreenArgs(bundle.getInt("invitedColleaguesCount"), entities.toTypedArray())
        }
    }
}
