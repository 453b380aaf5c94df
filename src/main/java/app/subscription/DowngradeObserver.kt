/*
 * Opens PerformTeamPendingActionActivity with a downgrade flow when the pending team action names
 * a known downgrade and TermiusStorage allows pending actions. The current activity from
 * AppLifecycleTracker.scope and the action LiveData are merged into one flow, which emits only
 * while a non-pin activity is current. The observer adds itself to the given lifecycle, and
 * onCreate collects that flow inside repeatOnLifecycle(STARTED), so collection stops on stop and
 * restarts on each start.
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
import com.server.auditor.ssh.client.models.DowngradeToPlanType
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import com.server.auditor.ssh.client.ui.base.data.PerformTeamPendingActionsNavFlow
import com.server.auditor.ssh.client.ui.base.presentation.PerformTeamPendingActionActivity
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.launch

private class DowngradeObserver(lifecycle: Lifecycle) : DefaultLifecycleObserver {
    private val app = TermiusStorage.getInstance()
    private val downgradeChecker = TeamPendingActionStore(ServiceLocator.instance.profileStore)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                downgradeFlow.collect { (context, action) ->
                    context.routeDowngrade(action)
                }
            }
        }
    }

    /**
     * Runs once both sources have a value, then again on each new activity or action, always
     * pairing the latest of both.
     */
    private val downgradeFlow = combineTransform(
        AppLifecycleTracker.scope,
        downgradeChecker.getPendingAction().asFlow()
    ) { activity, pendingAction ->
        activity?.takeIf { it.isNotPinScreen() }?.let { emit(it to pendingAction) }
    }

    /**
     * Kept below the property initializers because addObserver may call onCreate at once on an
     * already created lifecycle, and downgradeFlow must be set by then.
     */
    init {
        lifecycle.addObserver(this)
    }

    private fun Context.routeDowngrade(pendingAction: String?) {
        // Exact string match; null or any other action opens nothing.
        when (pendingAction) {
            "DOWNGRADE_TO_INDIVIDUAL" -> {
                if (canDowngradeToIndividual()) {
                    launchFlow(PerformTeamPendingActionsNavFlow.TeamTrialOwnerAwaitingDowngradeFlow(DowngradeToPlanType.DowngradeToIndividual))
                }
            }
            "DOWNGRADE_TO_TEAM" -> {
                if (canDowngradeToTeam()) {
                    launchFlow(PerformTeamPendingActionsNavFlow.TeamTrialOwnerAwaitingDowngradeFlow(DowngradeToPlanType.DowngradeToTeam))
                }
            }
            /*else do nothing*/
        }
    }

    /**
     * Both checks share canShowTeamPendingActions, so either downgrade is gated by the same flag.
     */
    private fun canDowngradeToIndividual() = app.canShowTeamPendingActions()
    private fun canDowngradeToTeam() = app.canShowTeamPendingActions()

    private fun Activity.isNotPinScreen() = this !is PinScreenActivity

    private fun Context.launchFlow(pendingNavFlow: PerformTeamPendingActionsNavFlow) {
        PerformTeamPendingActionActivity.start(this, pendingNavFlow)
    }
}
