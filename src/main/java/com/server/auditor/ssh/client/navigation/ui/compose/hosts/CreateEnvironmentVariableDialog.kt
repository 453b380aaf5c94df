package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R

/**
 * The sheet for adding or editing an environment variable: a name and a value; the save button
 * (its label is the singletons' button content) is enabled once the name is not blank, and saving
 * hands the trimmed name and the value over, then closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateEnvironmentVariableDialog(
    onDismissRequest: () -> Unit,
    sheetState: SheetState,
    initialName: String? = null,
    initialValue: String? = null,
    onSave: (String, String) -> Unit,
) {
    var name by remember(initialName) { mutableStateOf(initialName.orEmpty()) }
    var value by remember(initialValue) { mutableStateOf(initialValue.orEmpty()) }
    ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                label = { Text(stringResource(R.string.env_variable_name_hint)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = value,
                onValueChange = { value = it },
                label = { Text(stringResource(R.string.env_variable_value_hint)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            )
            Button(
                onClick = {
                    onSave(name.trim(), value)
                    onDismissRequest()
                },
                enabled = name.isNotBlank(),
                modifier = Modifier.fillMaxWidth(),
                content = uncheckedContent<@Composable RowScope.() -> Unit>(CreateEnvironmentVariableDialogSingletons.INSTANCE.buttonContentLambda),
            )
        }
    }
}

/**
 * A cast with no arity check: Kotlin's checked cast to a function type takes the first FunctionN a
 * ComposableLambda implements (Function2) as its arity and refuses it as a Function3.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedContent(content: Any): T = content as T
