/*
 * One static factory returns an argument-free navigation action that moves from the team trial
 * owner awaiting downgrade screen to its oops screen.
 */
package app.navigation.directions;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public abstract class TeamTrialAwaitingDowngradeDirections {

    public static NavDirections toOopsScreen() {
        return new ActionOnlyNavDirections(
                R.id.action_teamTrialOwnerAwaitingDowngradeScreen_to_teamTrialOwnerAwaitingDowngradeOopsScreen);
    }
}
