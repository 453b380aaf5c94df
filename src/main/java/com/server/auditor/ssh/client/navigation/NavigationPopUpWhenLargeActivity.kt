package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import java.io.Serializable

/**
 * Opens the flows that show as a pop-up on large screens and full screen on phones (the team
 * vault setup, the multikey promotion, the team's presence), carrying where the flow starts in the intent. The flows'
 * own screens are not part of the program yet: the activity reports the flow as not completed
 * (RESULT_CANCELED) and closes, so the screen that opened it stays as it was.
 */
class NavigationPopUpWhenLargeActivity : TermiusBasicActivity() {

    sealed class NavigationDestination : Serializable {
        data class SetupTeamVaultFlow(val startDestination: SetupTeamVaultFlowStartDestination) : NavigationDestination()
        data object MultikeyPromotionFlow : NavigationDestination()
        data object TeamPresenceFlow : NavigationDestination()
    }

    sealed class SetupTeamVaultFlowStartDestination : Serializable {
        /** The setup starts at its onboarding, with the entities to move into the team vault. */
        data class Onboarding(
            val entities: List<TypedEntityIdentifier>,
            val analyticsFunnelId: String,
        ) : SetupTeamVaultFlowStartDestination()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val DESTINATION_KEY = "navigation_destination"

        private fun intent(context: Context, destination: NavigationDestination) =
            Intent(context, NavigationPopUpWhenLargeActivity::class.java)
                .putExtra(DESTINATION_KEY, destination)

        /** Opens the flow when its result is not wanted. */
        @JvmStatic
        fun startActivity(context: Context, destination: NavigationDestination) {
            context.startActivity(intent(context, destination))
        }

        /** Opens the flow when its result is not wanted (the name the Java list screens use). */
        @JvmStatic
        fun navigate(context: Context, destination: NavigationDestination) {
            startActivity(context, destination)
        }

        /** Opens the flow when its result is not wanted (the name the wizard screens use). */
        @JvmStatic
        fun start(context: Context, destination: NavigationDestination) {
            startActivity(context, destination)
        }

        /** Opens the flow; its result comes back through [launcher]. */
        @JvmStatic
        fun navigate(launcher: ActivityResultLauncher<Intent>, context: Context, destination: NavigationDestination) {
            launcher.launch(intent(context, destination))
        }
    }
}
