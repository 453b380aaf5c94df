/*
 * Wraps the environment variable dialog as a modal bottom sheet, prefilled with the given name and
 * value.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * The host editor's sheet for adding or editing an environment variable (see
 * [CreateEnvironmentVariableDialog]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddEnvVariableBottomSheet(
    onDismissRequest: () -> Unit,
    initialName: String,
    initialValue: String,
    onConfirm: (String, String) -> Unit,
) {
    // A new sheet state is remembered with this composable, and onConfirm receives the saved name
    // and value.
    CreateEnvironmentVariableDialog(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(),
        initialName = initialName,
        initialValue = initialValue,
        onSave = onConfirm,
    )
}
