/*
 * Shows a modal bottom sheet that asks for one line of text and hands the typed text to onSubmit
 * when the accent button is pressed. Dismissing the sheet calls only onDismiss. The text lives in
 * composition state seeded from initialText, and the submit button is enabled only while that text
 * is not blank.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ComposeButtonKt
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/** The SFTP name dialog (new folder, rename): a sheet with a title, one text field and a confirm button. */
object TextInputFields {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun Input(
        title: String,
        onDismiss: () -> Unit,
        sheetState: SheetState,
        initialText: String,
        placeholder: String,
        modifier: Modifier? = null,
        onSubmit: (String) -> Unit,
    ) {
        // The state is keyed on initialText. Passing a different initialText discards what was
        // typed and reseeds the field, while ordinary recompositions keep the user's edits.
        var text by remember(initialText) { mutableStateOf(initialText) }
        // A null modifier falls back to a plain Modifier, so callers may omit it.
        ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier ?: Modifier, sheetState = sheetState) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(text = title, style = AppTheme.typography.titleMedium, color = AppTheme.colors.contentPrimary)
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    placeholder = { Text(placeholder) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                )
                // The enabled flag is text.isNotBlank(): "" or "   " disables the button. Text
                // such as " a " is still handed to onSubmit untrimmed, spaces included.
                ComposeButtonKt.accentButton(
                    { onSubmit(text) }, Modifier.fillMaxWidth(), text.isNotBlank(),
                    SftpRenameDialogComposables.INSTANCE.accentButtonContent, currentComposer, 0, 0
                )
            }
        }
    }
}
