/*
 * Opens EndOfTrialActivity with a flow chosen by the expired-subscription screen type from
 * TeamDeactivationStore, using the current activity as the context. That activity comes from
 * AppLifecycleTracker.scope and is merged with the screen-type LiveData into one flow. The flow
 * emits nothing while no activity is current or while a pending-action or pin screen is in front.
 * The observer registers itself with the given lifecycle, and onCreate collects the flow inside
 * repeatOnLifecycle(STARTED), so it pauses on stop and resumes on start.
 */
package app.subscription

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.AppLifecycleTracker
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import com.server.auditor.ssh.client.ui.base.presentation.PerformTeamPendingActionActivity
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.launch
import teamdeactivation.SyncStatusStorage
import teamdeactivation.TeamDeactivationStore

private class EndOfTrialObserver(lifecycle: Lifecycle) : DefaultLifecycleObserver {
    private val app = TermiusStorage.getInstance()
    private val keyValueStore = TeamDeactivationStore(ServiceLocator.instance.profileStore)
    /**
     * Supplies the canShowEndOfTrial check, which gates only the personal-expiry branch below.
     */
    private val screenTypeChecker = SyncStatusStorage(app.insensitiveKeyValueRepository)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
               screenTypeFlow.collect { (context, screenType) ->
                   context.showExpiredScreen(screenType)
               }
            }
        }
    }

    /**
     * Emits after both sources have a value, then again on any new activity or screen type, with
     * the latest of each; an activity switch alone can re-run showExpiredScreen for an unchanged
     * type.
     */
    private val screenTypeFlow = combineTransform(
        AppLifecycleTracker.scope,
        keyValueStore.screenTypeLiveData().asFlow()) { activity, screenType ->
            activity?.takeIf { it.isAllowedActivity() }?.let { emit(it to screenType) }
    }

    /**
     * Follows the property initializers so screenTypeFlow exists if addObserver calls onCreate at
     * once on an already created lifecycle.
     */
    init {
        lifecycle.addObserver(this)
    }

    private fun Context.showExpiredScreen(screenType: ExpiredSubscriptionScreenType) {
        when (screenType) {
            ExpiredSubscriptionScreenType.ExpiredGitHubStudent,
            ExpiredSubscriptionScreenType.ExpiredGitHubTeacher,
            ExpiredSubscriptionScreenType.ExpiredProTrial,
            ExpiredSubscriptionScreenType.ExpiredProPaid -> {
                if (!screenTypeChecker.canShowEndOfTrial()) {
                    EndOfTrialActivity.start(
                        this,
                        EndOfTrialActivity.ExpiredSubscriptionFlow.EndOfTrialFlow,
                        Avo.ChoosePlanSource.TRIAL_EXPIRED
                    )
                }
            }
            is ExpiredSubscriptionScreenType.ExpiredTrialTeamOwner,
            is ExpiredSubscriptionScreenType.ExpiredProPaidAndTrialTeamOwner -> {
                // These team-owner types are matched with is, so any instance of them opens
                // EndOfTrialFlow with no storage check.
                EndOfTrialActivity.start(
                    this,
                    EndOfTrialActivity.ExpiredSubscriptionFlow.EndOfTrialFlow,
                    Avo.ChoosePlanSource.TRIAL_EXPIRED
                )
            }
            // Team member, team owner and enterprise expiries each get their own flow, while every
            // branch reports TRIAL_EXPIRED as the plan source.
            ExpiredSubscriptionScreenType.ExpiredTeamMember -> {
                EndOfTrialActivity.start(
                    this,
                    EndOfTrialActivity.ExpiredSubscriptionFlow.ExpiredTeamMemberFlow,
                    Avo.ChoosePlanSource.TRIAL_EXPIRED
                )
            }
            ExpiredSubscriptionScreenType.ExpiredTeamOwner -> {
                EndOfTrialActivity.start(
                    this,
                    EndOfTrialActivity.ExpiredSubscriptionFlow.ExpiredTeamOwnerFlow,
                    Avo.ChoosePlanSource.TRIAL_EXPIRED
                )
            }
            ExpiredSubscriptionScreenType.TeamTrialOwnerAwaitingDowngrade, ExpiredSubscriptionScreenType.UndefinedType -> {/* do nothing */ }
            ExpiredSubscriptionScreenType.ExpiredEnterprise -> {
                EndOfTrialActivity.start(
                    this,
                    EndOfTrialActivity.ExpiredSubscriptionFlow.ExpiredEnterpriseFlow,
                    Avo.ChoosePlanSource.TRIAL_EXPIRED
                )
            }
        }
    }

    /**
     * Returning false drops the pair, and the same screen type is offered again once a different,
     * allowed activity becomes current.
     */
    private fun Activity.isAllowedActivity() = when (this) {
        is PerformTeamPendingActionActivity -> false
        is PinScreenActivity -> false
        else -> true
    }
}
