package com.server.auditor.ssh.client.ui.base.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.server.auditor.ssh.client.ui.base.data.PerformTeamPendingActionsNavFlow
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Hosts the team's pending actions (a downgrade the owner must confirm). While one is open,
 * activeState is true, so the expiry screens and in-app messages hold back. The flows' screens
 * are not in this build: it closes at once.
 */
class PerformTeamPendingActionActivity : TransparentStatusBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mutableActiveState.value = true
        finish()
    }

    override fun onDestroy() {
        mutableActiveState.value = false
        super.onDestroy()
    }

    companion object {
        const val EXTRA_FLOW = "perform_team_pending_actions_nav_flow"

        /** Opens the activity for [flow]. */
        @JvmStatic
        fun start(context: Context, flow: PerformTeamPendingActionsNavFlow) {
            val intent = Intent(context, PerformTeamPendingActionActivity::class.java).putExtra(EXTRA_FLOW, flow)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        private val mutableActiveState = MutableStateFlow(false)

        /** True while a PerformTeamPendingActionActivity exists. */
        val activeState: StateFlow<Boolean> = mutableActiveState
    }
}
