package promo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.promo.WelcomeCongratulationScreenKt

/**
 * WelcomeCongratulationScreenKt's screen as the Kotlin destinations call it: the trial's days and
 * what to do once the user is done.
 */
@Composable
fun welcomeCongratulationScreen(trialDays: Int, onCongratulationDone: () -> Unit) {
    WelcomeCongratulationScreenKt.welcomeCongratulationScreen(trialDays, onCongratulationDone, currentComposer, 0)
}
