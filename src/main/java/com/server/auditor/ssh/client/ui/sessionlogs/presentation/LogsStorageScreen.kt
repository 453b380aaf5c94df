/*
 * Hosts the logs storage screen in Compose. The list is drawn from the view model's uiState, and
 * every tap goes back to a view model method. One-off actions arrive on screenActionFlow and are
 * carried out here: closing, opening a link, starting sign-up, or a toast when a vault's setting
 * could not be changed. The confirm-disabling dialog is shown only while the state says Visible.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.presentation

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.events.ObserveAsEvents
import app.vault.settings.Promotion
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.fragments.loginregistration.SignUpChooserScreenArgs
import com.server.auditor.ssh.client.ui.sessionlogs.domain.LogsStorageViewModel
import sessionlogs.presentation.ConfirmDisablingLogsDialogKt
import sessionlogs.presentation.ContactUsPromotion
import sessionlogs.presentation.LogsStorageOversizedUnsyncedLogsPromoKt
import sessionlogs.presentation.LogsStorageScreenComposables
import sessionlogs.presentation.LogsStorageScreenTopAppBarKt
import sessionlogs.presentation.LogsStorageUiState
import sessionlogs.presentation.VaultLogsSettingItemKt
import sessionlogs.presentation.VaultSyncState
import settings.ScreenAction
import utils.openLink

/** Session logging per vault: turn it on or off, see the storage promotions (opened by the session logs screen's Manage logs). */
class LogsStorageScreen : ComponentActivity() {

    /**
     * The view model is scoped to this activity, so it outlives configuration changes while the
     * composition is rebuilt.
     */
    private val viewModel: LogsStorageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate; the Scaffold's inner padding then keeps the list clear of
        // the system bars.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // Runs once each time the composition starts, so a recreated activity reports the
                // screen as opened again.
                LaunchedEffect(Unit) {
                    viewModel.onScreenOpened()
                }
                // Read during composition, because the event lambda below is not composable and
                // cannot read a CompositionLocal.
                val uriHandler = LocalUriHandler.current
                ObserveAsEvents(viewModel.screenActionFlow) { action ->
                    when (action) {
                        // Only this branch finishes the activity; system back and the top bar's
                        // back arrow go through the view model first.
                        ScreenAction.BackPressed -> finish()
                        is ScreenAction.ContactUs -> uriHandler.openLink(action.url)
                        ScreenAction.CreateAccount -> openCreateAccount()
                        is ScreenAction.EnableLogsRequested, is ScreenAction.DisableLogsRequested -> {
                            // Both request types carry a vault name; the safe cast picks it from
                            // EnableLogsRequested, and otherwise the action must be
                            // DisableLogsRequested within this branch.
                            val vaultName = (action as? ScreenAction.EnableLogsRequested)?.vaultName
                                ?: (action as ScreenAction.DisableLogsRequested).vaultName
                            // The vault name is formatted into the string resource and shown as a
                            // long toast.
                            Toast.makeText(this, getString(R.string.could_not_change_logs_setting_of_vault, vaultName), Toast.LENGTH_LONG).show()
                        }
                    }
                }
                // Back is handed to the view model instead of finishing here; the screen closes
                // only when BackPressed comes back on the action flow.
                BackHandler {
                    viewModel.onBackPressed()
                }
                // Collection pauses while the activity is below STARTED, and resumes with the
                // latest state.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                LogsStorageScreenContent(uiState)
            }
        }
    }

    private fun openCreateAccount() {
        // The sign-up chooser's arguments travel as extras in the LoginActivity intent.
        val args = SignUpChooserScreenArgs.Builder(128, true, true).build()
        startActivity(Intent(this, LoginActivity::class.java).apply {
            action = "registrationFlowAction"
            putExtras(args.toBundle())
        })
    }

    @Composable
    private fun LogsStorageScreenContent(uiState: LogsStorageUiState) {
        // The top bar's back arrow calls the same view model method as system back, so both paths
        // behave alike.
        Scaffold(
            topBar = {
                LogsStorageScreenTopAppBarKt.logsStorageScreenTopAppBar({ viewModel.onBackPressed() }, Modifier, currentComposer, 0, 0)
            },
        ) { innerPadding ->
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentPadding = PaddingValues(horizontal = 16.dp),
            ) {
                // The header text is always the first item.
                item { LogsStorageScreenComposables.INSTANCE.headerTextContent.invoke(this, currentComposer, 0) }
                // Only the oversized-storage promotion adds an item here, the promo followed by a
                // spacer; a null or any other promotion adds nothing.
                when (val promotion = uiState.promotion) {
                    is Promotion.LogsStorageOversized -> item {
                        LogsStorageOversizedUnsyncedLogsPromoKt.LogsStorageOversizedUnsyncedLogsPromo(
                            promotion.megabytes, { viewModel.onCreateAccountClick() }, Modifier, currentComposer, 0, 0
                        )
                        LogsStorageScreenComposables.INSTANCE.spacerItemContent.invoke(this, currentComposer, 0)
                    }
                    else -> Unit
                }
                // Rows are keyed by vault remote id, so each row keeps its state when the list
                // changes; the ids must be unique, or LazyColumn throws on duplicate keys.
                items(uiState.vaultLogsSettingsState, key = { it.vaultRemoteId }) { vaultLogsSetting ->
                    VaultLogsSettingItemKt.vaultLogsSettingItem(
                        vaultLogsSetting.canEdit && !vaultLogsSetting.isInProgress,
                        vaultLogsSetting.isInProgress,
                        vaultLogsSetting.vaultName,
                        uiState.isSyncAvailable,
                        vaultLogsSetting.isVaultLogsSettingEnabled,
                        { isEnabled: Boolean -> viewModel.onVaultLogsSettingChange(vaultLogsSetting.vaultRemoteId, isEnabled) },
                        Modifier, currentComposer, 0, 0
                    )
                    // Each vault row is followed by a spacer, the last one included.
                    LogsStorageScreenComposables.INSTANCE.spacerItemContent.invoke(this, currentComposer, 0)
                }
                // The contact-us card needs both the message flag and sync to be available.
                if (uiState.canShowNeedCustomRetentionPoliciesMessage && uiState.isSyncAvailable) {
                    item { ContactUsPromotion(onContactUsClick = { viewModel.onContactUsClick() }) }
                }
                // The bottom spacer is always the last item.
                item { LogsStorageScreenComposables.INSTANCE.bottomSpacerContent.invoke(this, currentComposer, 0) }
            }
        }
        // The dialog sits outside the Scaffold and draws over it. Confirming passes the vault id
        // back; cancelling lets the view model hide it.
        val dialogState = uiState.confirmDisablingLogsDialogState
        if (dialogState is VaultSyncState.Visible) {
            ConfirmDisablingLogsDialogKt.ConfirmDisablingLogsDialog(
                dialogState,
                { vaultId: Long -> viewModel.onConfirmDisablingLogs(vaultId) },
                { viewModel.onCancelDisablingLogs() },
                currentComposer, 0
            )
        }
    }
}
