package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.fragment.NavHostFragment
import binding.NavigationPopUpWhenLargeProtectedBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.SetupTeamVaultOnboardingScreenArgs
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import java.io.Serializable

/**
 * Opens the flows that show as a pop-up on large screens and full screen on phones (the team
 * vault setup, the multikey promotion, the team's presence, the account's email and password changes and
 * logout), carrying where the flow starts in the intent. The team
 * vault setup shows its onboarding, the business vaults promo its vault list, the password change its form ([ChangePassword], RESULT_OK once
 * changed), the email change its form ([ChangeEmail], RESULT_OK once changed), logout its graph, the multikey
 * promotion its notice and the team's presence its members and invites.
 */
class NavigationPopUpWhenLargeActivity : TermiusBasicActivity() {

    sealed class NavigationDestination : Serializable {
        data class SetupTeamVaultFlow(val startDestination: SetupTeamVaultFlowStartDestination) : NavigationDestination()
        data object MultikeyPromotionFlow : NavigationDestination()
        data object TeamPresenceFlow : NavigationDestination()
        data object ChangeEmailFlow : NavigationDestination()
        data object ChangePasswordFlow : NavigationDestination()
        data object AccountLogoutFlow : NavigationDestination()
        data object BusinessVaultsPromoFlow : NavigationDestination()
    }

    sealed class SetupTeamVaultFlowStartDestination : Serializable {
        /** The setup starts at its onboarding, with the entities to move into the team vault. */
        data class Onboarding(
            val entities: List<TypedEntityIdentifier>,
            val analyticsFunnelId: String,
        ) : SetupTeamVaultFlowStartDestination()
    }

    private var changePasswordForm: ChangePassword? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val destination = intent.getSerializableExtra(DESTINATION_KEY) as? NavigationDestination
        if (destination is NavigationDestination.AccountLogoutFlow) {
            // The logout (the graph the expired-team screens use): signs out and wipes this device, RESULT_OK.
            val binding = NavigationPopUpWhenLargeProtectedBinding.inflate(layoutInflater)
            setContentView(binding.root)
            if (savedInstanceState == null) {
                val host = supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment
                host.navController.setGraph(R.navigation.account_logout_flow)
            }
            return
        }
        if (destination is NavigationDestination.MultikeyPromotionFlow) {
            // The multi-key promotion (the first commit holds no screen for it): what the vault's multi-key credentials are.
            setContentView(android.widget.LinearLayout(this).apply {
                orientation = android.widget.LinearLayout.VERTICAL
                val padding = (24 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                addView(android.widget.TextView(context).apply { setText(R.string.multikey_promotion_title) })
                addView(android.widget.TextView(context).apply { setText(R.string.multikey_promotion_text) })
                addView(android.widget.Button(context).apply {
                    setText(R.string.multikey_promotion_got_it)
                    setOnClickListener { setResult(Activity.RESULT_OK); finish() }
                })
            })
            return
        }
        if (destination is NavigationDestination.ChangePasswordFlow) {
            changePasswordForm = ChangePassword(this).also { setContentView(it.view) }
            return
        }
        if (destination is NavigationDestination.ChangeEmailFlow) {
            setContentView(ChangeEmail(this).view)
            return
        }
        if (destination is NavigationDestination.BusinessVaultsPromoFlow) {
            // The business vaults promo: the vault list, then the request-sent screen.
            val binding = NavigationPopUpWhenLargeProtectedBinding.inflate(layoutInflater)
            setContentView(binding.root)
            if (savedInstanceState == null) {
                val host = supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment
                host.navController.setGraph(R.navigation.business_vaults_promo_flow)
            }
            return
        }
        if (destination is NavigationDestination.TeamPresenceFlow) {
            // The team's members, who is online, and inviting a colleague.
            setContentView(app.teampresence.TeamPresenceForm(this).view)
            return
        }
        val start = (destination as? NavigationDestination.SetupTeamVaultFlow)?.startDestination
        if (start !is SetupTeamVaultFlowStartDestination.Onboarding) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        // The team vault setup starts at its onboarding, with the entities to share.
        val binding = NavigationPopUpWhenLargeProtectedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            val host = supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment
            host.navController.setGraph(
                R.navigation.setup_team_vault_flow,
                SetupTeamVaultOnboardingScreenArgs(start.entities.toTypedArray(), start.analyticsFunnelId).toBundle(),
            )
        }
    }

    override fun onDestroy() {
        changePasswordForm?.cancel()
        super.onDestroy()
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
