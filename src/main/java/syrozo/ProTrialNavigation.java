/*
 * Wraps two navigation action ids from R in ActionOnlyNavDirections, which carry no arguments.
 * Each call returns a new object.
 */
package syrozo;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public abstract class ProTrialNavigation {
    public static NavDirections proTrialExtensionRequestAction() {
        return new ActionOnlyNavDirections(R.id.action_proTrialExtensionPromotion_to_proTrialExtensionRequest);
    }

    public static NavDirections proSuccessfullyDeactivatedAction() {
        return new ActionOnlyNavDirections(R.id.action_proTrialExtensionPromotion_to_proSuccessfullyDeactivatedScreen);
    }
}
