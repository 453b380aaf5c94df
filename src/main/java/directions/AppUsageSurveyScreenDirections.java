package directions;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

/** Navigation actions leaving the app-usage step of the introductory offer survey. */
public final class AppUsageSurveyScreenDirections {
    private AppUsageSurveyScreenDirections() {
    }

    @NonNull
    public static NavDirections actionAppUsageSurveyScreenToDevicesSurveyScreen() {
        return new ActionOnlyNavDirections(R.id.action_appUsageSurveyScreen_to_manageDevicesSurveyScreen);
    }
}
