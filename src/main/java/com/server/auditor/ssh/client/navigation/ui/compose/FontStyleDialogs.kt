@file:JvmName("FontStyleDialogs")

package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel

/**
 * The font settings dialog ([FontStyleDialogKt.FontStyleDialog]) as the Kotlin screens call it:
 * shown while [stateDialog], previewing [colorScheme]; [saveData] takes the picked font size,
 * scheme and typeface.
 */
@Composable
fun FontStyleDialog(
    stateDialog: Boolean,
    onDismissRequest: () -> Unit,
    colorScheme: String,
    currentFontName: String,
    saveData: (Int?, String?, TypefaceModel?) -> Unit,
) {
    // Default bit 64: the dialog takes the colour scheme view model of the nearest owner.
    FontStyleDialogKt.FontStyleDialog(
        stateDialog,
        onDismissRequest,
        colorScheme,
        currentFontName,
        { fontSize: Any?, scheme: Any?, typeface: Any? -> saveData(fontSize as Int?, scheme as String?, typeface as TypefaceModel?) },
        Modifier,
        null,
        currentComposer,
        0,
        64,
    )
}
