package signin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.signin.WelcomeSignInResetInstructions

/** The "reset instructions sent" screen for [with], as the Kotlin destinations call it. */
@Composable
fun resetInstructionsSentScreen(with: String, onBackClicked: () -> Unit) =
    WelcomeSignInResetInstructions.resetInstructionsSentScreen(with, onBackClicked, currentComposer, 0)
