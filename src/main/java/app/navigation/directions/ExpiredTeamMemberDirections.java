/*
 * One static factory returns an argument-free navigation action from the expired team member
 * screen to the account logout flow.
 */
package app.navigation.directions;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public abstract class ExpiredTeamMemberDirections {

    public static NavDirections toAccountLogoutFlow() {
        return new ActionOnlyNavDirections(R.id.action_expiredTeamMemberScreen_to_account_logout_flow);
    }

}
