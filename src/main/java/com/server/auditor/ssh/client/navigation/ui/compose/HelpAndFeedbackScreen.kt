/*
 * Draws a two-page dialog whose page is chosen by one saveable flag, licensesShown, which the
 * licenses button sets and Back or the licenses page's close icon clears. Titles, icons and the
 * licenses body are not built here: they come as lambdas from the HelpAndFeedbackLambdas singleton
 * and are cast to composable function types before use.
 */
@file:JvmName("HelpAndFeedbackScreenKt")

package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.server.auditor.ssh.client.R
import ui2.BrowserKt

/**
 * The help and feedback screen, opened from the settings' "help and feedback" row: a full-window
 * dialog whose first page offers a feature request (the support site's request form, in the
 * browser) and the licenses page, which hosts [com.server.auditor.ssh.client.help.HelpFragment].
 * Closing the first page (or Back on it) dismisses the dialog; Back on the licenses page returns
 * to the first page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showHelpAndFeedbackDialog(showDialog: Boolean, onDismissRequest: () -> Unit) {
    // Returning before any state is remembered drops licensesShown when the dialog hides, so each
    // reopening starts on the first page.
    if (!showDialog) return
    val lambdas = HelpAndFeedbackLambdas.instance
    // rememberSaveable keeps the current page across configuration changes such as rotation while
    // the dialog stays shown.
    var licensesShown by rememberSaveable { mutableStateOf(false) }
    // The context is read during composition because the click lambdas below cannot read
    // composition locals.
    val context = LocalContext.current
    // With the platform default width turned off, the Scaffolds' fillMaxSize fills the whole
    // window instead of a narrow centred dialog.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        if (!licensesShown) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    TopAppBar(
                        title = lambdas.supportTitleLambda as @Composable () -> Unit,
                        navigationIcon = {
                            IconButton(onClick = onDismissRequest, content = lambdas.quickConnectDismissLambda as @Composable () -> Unit)
                        },
                    )
                },
            ) { innerPaddings ->
                Column(modifier = Modifier.padding(innerPaddings)) {
                    // The request form's address comes from a string resource and is passed to
                    // BrowserKt.openUrl; the dialog stays open behind it.
                    TextButton(
                        onClick = { BrowserKt.openUrl(context, context.getString(R.string.support_new_request_url)) },
                        content = { (lambdas.featureRequestLambda as @Composable () -> Unit)() },
                    )
                    // Flipping the flag recomposes the dialog into the licenses branch; no
                    // navigation stack is involved.
                    TextButton(
                        onClick = { licensesShown = true },
                        content = { (lambdas.licensesTitleLambda as @Composable () -> Unit)() },
                    )
                }
            }
        } else {
            // The handler is composed only on the licenses page, so only there does Back go to the
            // first page; on the first page Back reaches the dialog's onDismissRequest.
            BackHandler { licensesShown = false }
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    TopAppBar(
                        title = lambdas.licensesTitleLambda as @Composable () -> Unit,
                        navigationIcon = {
                            IconButton(onClick = { licensesShown = false }, content = lambdas.quickConnectDismissLateLambda as @Composable () -> Unit)
                        },
                    )
                },
            ) { innerPaddings ->
                // The Java content lambda arrives as a ComposableLambda (padding, composer, changed).
                (lambdas.screenContentLambda as ComposableLambda).invoke(innerPaddings, currentComposer, 0)
            }
        }
    }
}
