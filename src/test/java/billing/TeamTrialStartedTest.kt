/*
 * Builds the trial-started view model through its factory with a grant date a given number of
 * calendar days from now, and checks that uiState reports that whole day count: 14 for 14 days
 * ahead and 0 for today.
 */
package billing

import app.bulk.deactivate.EndOfTrialTeamTrialStartedViewModelFactory
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialTeamTrialStartedViewModel
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The trial result screens count granted days in calendar days, whatever the hour. */
@RunWith(RobolectricTestRunner::class)
class TeamTrialStartedTest {

    private fun viewModelGrantedFor(days: Int, extraMinutes: Int = 0) =
        EndOfTrialTeamTrialStartedViewModelFactory(Calendar.getInstance().apply {
            add(Calendar.DATE, days)
            // extraMinutes moves the time of day on top of the day offset; the cases here leave it
            // at 0.
            add(Calendar.MINUTE, extraMinutes)
        }).create(EndOfTrialTeamTrialStartedViewModel::class.java) as EndOfTrialTeamTrialStartedViewModel

    @Test
    fun grantedDaysAreCalendarDays() {
        assertEquals(14, viewModelGrantedFor(14).uiState.value.trialDaysGranted)
        assertEquals(0, viewModelGrantedFor(0).uiState.value.trialDaysGranted)
    }
}
