/*
 * Reports true when either EndOfTrialActivity or PerformTeamPendingActionActivity has an active
 * state. It reads the current value of each companion's activeState.
 */
package app.subscription;

import com.server.auditor.ssh.client.navigation.EndOfTrialActivity;
import com.server.auditor.ssh.client.ui.base.presentation.PerformTeamPendingActionActivity;

public final class TrialStateChecker {
    public final boolean isPromoActive() {
        boolean isEndOfTrial = ((Boolean) EndOfTrialActivity.Companion.getActiveState().getValue()).booleanValue();
        boolean isReactivation = ((Boolean) PerformTeamPendingActionActivity.Companion.getActiveState().getValue()).booleanValue();
        return isEndOfTrial || isReactivation;
    }
}
