/*
 * Shows the settings screen as a fragment inside a Material 3 Scaffold and lays four dialogs over
 * it, with their visibility taken from flows on a view model shared with the activity. On each
 * recomposition the screen registers the model, updates its tablet flag and collects the dialog
 * flags. Dismissing a dialog writes false back to the model, and the collected state then hides
 * it.
 */
@file:JvmName("ProfileScreenKt")

package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.activity.compose.LocalActivity
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults
import app.settings.SettingsFragment

/**
 * By default the model is scoped to the hosting activity, so the cast fails if there is no current
 * activity or it is not a ViewModelStoreOwner.
 */
@Composable
fun ProfileScreen(
    model: ProfileScreenViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner),
) {
    // This runs on every recomposition, as does setTablet below, since neither call is wrapped in
    // an effect.
    ProfileScreenViewModel.register(viewModel = model)
    // Tablet mode follows the current window size
    model.setTablet(
        isTablet = NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(currentWindowAdaptiveInfo()) == NavigationSuiteType.NavigationRail
    )
    // These values are collected only while the lifecycle is at least STARTED, and reading them
    // makes a recomposition follow each emission.
    val showFontStyleDialog by model.showFontStyleDialog.collectAsStateWithLifecycle()
    val currentColorScheme by model.currentColorScheme.collectAsStateWithLifecycle()
    val showDebugPanel by model.showDebugPanel.collectAsStateWithLifecycle()
    val showHelpAndFeedback by model.showHelpAndFeedback.collectAsStateWithLifecycle()
    val showNotificationsDialog by model.showNotificationsDialog.collectAsStateWithLifecycle()

    // The fragment gets innerPaddings so its content sits below the top bar.
    Scaffold(
        modifier = Modifier,
        topBar = ProfileScreenComposables.INSTANCE.headerLambda as @Composable () -> Unit,
        content = content@{ innerPaddings ->
            AndroidFragment<SettingsFragment>(
                modifier = Modifier.padding(paddingValues = innerPaddings),
            )

            // saveData passes the request code, font number and typeface unchanged to
            // model.updateData.
            FontStyleDialog(
                stateDialog = showFontStyleDialog,
                onDismissRequest = { model.updateShowFontStyleDialog(false) },
                colorScheme = currentColorScheme,
                currentFontName = currentColorScheme,
                saveData = { requestCode, fontNum, typeface ->
                    model.updateData(
                        requestCode, fontNum, typeface
                    )
                },
            )

            // Its arguments are positional: the visibility flag, then the dismiss callback.
            DebugPanelDialog(
                showDebugPanel,
                { model.updateShowDebugPanel(false) },
            )

            showHelpAndFeedbackDialog(
                showDialog = showHelpAndFeedback,
                onDismissRequest = { model.updateShowHelpAndFeedback(false) },
            )

            NotificationsDialog(
                show = showNotificationsDialog,
                onDismissRequest = { model.updateShowNotificationsDialog(false) },
            )
        }
    )
}
