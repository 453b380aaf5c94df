package vaults2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** NoAccessToTeamVaultEmptyScreenKt as Kotlin screens call it: no access to the team vault, with a way back to the personal vault. */
@Composable
fun NoAccessToTeamVaultEmptyScreen(onBackToPersonalVaultClick: () -> Unit, modifier: Modifier = Modifier) {
    NoAccessToTeamVaultEmptyScreenKt.NoAccessToTeamVaultEmptyScreen(onBackToPersonalVaultClick, modifier, currentComposer, 0, 0)
}
