package billing

import app.bulk.deactivate.EndOfTrialTeamTrialStartedViewModelFactory
import app.bulk.deactivate.ProTrialSuccessfullyExtendedViewModelFactory
import app.navigation.events.CloseFlowSignal
import app.navigation.events.CloseFlowEvent
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialTeamTrialStartedViewModel
import com.server.auditor.ssh.client.ui.chooseplan.domain.ProTrialSuccessfullyExtendedViewModel
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The trial result screens count granted days in calendar days and close on Done. */
@RunWith(RobolectricTestRunner::class)
class TeamTrialStartedTest {

    private fun viewModelGrantedFor(days: Int, extraMinutes: Int = 0) =
        EndOfTrialTeamTrialStartedViewModelFactory(Calendar.getInstance().apply {
            add(Calendar.DATE, days)
            add(Calendar.MINUTE, extraMinutes)
        }).create(EndOfTrialTeamTrialStartedViewModel::class.java) as EndOfTrialTeamTrialStartedViewModel

    @Test
    fun grantedDaysAreCalendarDays() {
        assertEquals(14, viewModelGrantedFor(14).uiState.value.trialDaysGranted)
        assertEquals(0, viewModelGrantedFor(0).uiState.value.trialDaysGranted)
    }

    @Test
    fun doneClosesTheFlow() {
        val viewModel = viewModelGrantedFor(7)
        viewModel.onDoneButtonClicked()
        ShadowLooper.idleMainLooper()
        assertEquals(CloseFlowEvent.CloseFlow.INSTANCE, runBlocking { viewModel.screenActionFlow.first() })
    }

    @Test
    fun proTrialExtensionShowsDaysUntilTheNewEndAndCloses() {
        val until = Calendar.getInstance().apply { add(Calendar.DATE, 7) }
        val viewModel = ProTrialSuccessfullyExtendedViewModelFactory(until)
            .create(ProTrialSuccessfullyExtendedViewModel::class.java) as ProTrialSuccessfullyExtendedViewModel
        assertEquals(7, viewModel.uiState.value.extendedByDays)
        viewModel.onDoneButtonClicked()
        ShadowLooper.idleMainLooper()
        assertEquals(CloseFlowSignal.CloseFlow.INSTANCE, runBlocking { viewModel.screenActionFlow.first() })
    }
}
