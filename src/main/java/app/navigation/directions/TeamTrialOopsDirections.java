/*
 * One static factory returns an argument-free navigation action that leads from the team trial
 * awaiting downgrade oops screen into the account logout flow.
 */
package app.navigation.directions;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public abstract class TeamTrialOopsDirections {

    public static NavDirections toAccountLogoutFlow() {
        return new ActionOnlyNavDirections(
                R.id.action_teamTrialOwnerAwaitingDowngradeOopsScreen_to_account_logout_flow);
    }
}
