package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The notifications screen, opened from the settings' notifications row: a full-window dialog
 * with the title, a close button and the notifications list
 * ([com.server.auditor.ssh.client.navigation.NotificationsFragment]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsDialog(show: Boolean, onDismissRequest: () -> Unit) {
    if (!show) return
    val lambdas = NotificationsScreenComposables.INSTANCE
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = lambdas.titleLambda as @Composable () -> Unit,
                    navigationIcon = {
                        IconButton(onClick = onDismissRequest, content = lambdas.dismissIconLambda as @Composable () -> Unit)
                    },
                )
            },
        ) { innerPaddings ->
            // The Java content lambda arrives as a ComposableLambda (padding, composer, changed).
            (lambdas.contentLambda as ComposableLambda).invoke(innerPaddings, currentComposer, 0)
        }
    }
}
