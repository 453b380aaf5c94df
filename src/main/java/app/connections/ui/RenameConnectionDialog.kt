/*
 * Shows the rename dialog only while the home view model's flow holds a Shown value, and reads the
 * session id and starting name from it. The typed text lives in local state. OK hands the id and
 * the text to the view model, while Cancel and outside taps ask it to dismiss.
 */
package app.connections.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.RenameDialogState

/**
 * The rename dialog of a session (its tab's Rename): shown while [HomeScreenViewModel] holds it,
 * with the session's current name; OK gives the session the typed name.
 */
@Composable
fun RenameConnectionDialog(home: HomeScreenViewModel) {
    val state by home.showRenameConnectionDialog.collectAsState()
    // Any other state makes the composable return without emitting anything, which removes the
    // dialog once the view model leaves Shown.
    val shown = state as? RenameDialogState.Shown ?: return
    // Keyed on shown, so a new Shown value (compared with equals) resets the field to that
    // session's name. Recompositions with the same value keep what the user typed, and OK passes
    // it unchanged, even when empty.
    var alias by remember(shown) { mutableStateOf(shown.name) }
    AlertDialog(
        onDismissRequest = { home.dismissRenameConnectionDialog() },
        confirmButton = {
            TextButton(onClick = { home.onRenameConnection(shown.id, alias) }) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = { home.dismissRenameConnectionDialog() }) { Text(stringResource(android.R.string.cancel)) }
        },
        title = { Text(stringResource(R.string.change_page_title_menu_item)) },
        text = { OutlinedTextField(value = alias, onValueChange = { alias = it }, singleLine = true) },
    )
}
