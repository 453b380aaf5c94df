package com.server.auditor.ssh.client.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.trials.EndOfTrialScreen
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.parcelize.Parcelize

/**
 * Hosts the choose-plan flow shown when a trial or subscription ends, or when the user asks for
 * premium (PromoFlow). While one is open, activeState is true, so other promos are held back.
 */
class EndOfTrialActivity : TransparentStatusBarActivity() {

    /** Why the plan screen opened; it decides the screen's texts and actions. */
    sealed class ExpiredSubscriptionFlow : Parcelable {
        @Parcelize
        data object EndOfTrialFlow : ExpiredSubscriptionFlow()

        @Parcelize
        data object PromoFlow : ExpiredSubscriptionFlow()

        @Parcelize
        data object ExpiredTeamMemberFlow : ExpiredSubscriptionFlow()

        @Parcelize
        data object ExpiredTeamOwnerFlow : ExpiredSubscriptionFlow()

        @Parcelize
        data object ExpiredEnterpriseFlow : ExpiredSubscriptionFlow()
    }

    lateinit var flow: ExpiredSubscriptionFlow
        private set
    lateinit var choosePlanSource: Avo.ChoosePlanSource
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mutableActiveState.value = true
        @Suppress("DEPRECATION")
        flow = intent.getParcelableExtra(EXTRA_FLOW) ?: ExpiredSubscriptionFlow.PromoFlow
        @Suppress("DEPRECATION")
        choosePlanSource = intent.getSerializableExtra(EXTRA_SOURCE) as? Avo.ChoosePlanSource
            ?: Avo.ChoosePlanSource.TRY_PREMIUM_SCREEN
        setContentView(FrameLayout(this).apply { id = R.id.end_of_trial_container })
        if (savedInstanceState == null) {
            // Opened by the user (PromoFlow) the plans screen is in trial mode and closeable;
            // every other flow shows the ended plan.
            // The plans screen starts the flow's graph, so the screens after it navigate by action.
            // An expired team's member or owner gets the expired team screen instead, an expired
            // Enterprise plan its own screen.
            val host = when (flow) {
                ExpiredSubscriptionFlow.ExpiredTeamMemberFlow -> NavHostFragment.create(R.navigation.expired_team_member_flow)
                ExpiredSubscriptionFlow.ExpiredTeamOwnerFlow -> NavHostFragment.create(R.navigation.expired_team_owner_flow)
                ExpiredSubscriptionFlow.ExpiredEnterpriseFlow -> NavHostFragment.create(R.navigation.expired_enterprise_flow)
                else -> NavHostFragment.create(
                    R.navigation.end_of_trial_flow,
                    EndOfTrialScreen.newInstance(flow == ExpiredSubscriptionFlow.PromoFlow, choosePlanSource).arguments,
                )
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.end_of_trial_container, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }

    override fun onDestroy() {
        mutableActiveState.value = false
        super.onDestroy()
    }

    companion object {
        const val EXTRA_FLOW = "expired_subscription_flow"
        const val EXTRA_SOURCE = "choose_plan_source"

        private val mutableActiveState = MutableStateFlow(false)

        /** True while an EndOfTrialActivity exists. */
        val activeState: StateFlow<Boolean> = mutableActiveState

        @JvmStatic
        fun start(context: Context, flow: ExpiredSubscriptionFlow, source: Avo.ChoosePlanSource) {
            val intent = Intent(context, EndOfTrialActivity::class.java)
                .putExtra(EXTRA_FLOW, flow)
                .putExtra(EXTRA_SOURCE, source)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
