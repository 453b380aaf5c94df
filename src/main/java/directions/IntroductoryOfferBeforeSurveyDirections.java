package directions;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

/** Navigation actions leaving the step before the introductory offer survey. */
public final class IntroductoryOfferBeforeSurveyDirections {
    private IntroductoryOfferBeforeSurveyDirections() {
    }

    /** Goes on to the survey; the action carries no arguments. */
    @NonNull
    public static NavDirections actionToSurvey() {
        return new ActionOnlyNavDirections(R.id.action_introductoryOfferBeforeSurveyScreen_to_introductoryOfferSurveyScreen);
    }
}
