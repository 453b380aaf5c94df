package directions;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

/** Navigation actions leaving the manage-devices step of the introductory offer survey. */
public final class ManageDevicesSurveyDirections {
    private ManageDevicesSurveyDirections() {
    }

    @NonNull
    public static NavDirections actionManageDevicesSurveyToToolsSurveyScreen() {
        return new ActionOnlyNavDirections(R.id.action_manageDevicesSurveyScreen_to_neededToolsSurveyScreen);
    }
}
