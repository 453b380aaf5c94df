package sessionlogs.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import vault.VaultsSelectorState

/** The session logs screen's parts written in Java (top bar, empty state, promotions) as Kotlin screens call them. */
@Composable
fun SessionLogsTopAppBar(isTablet: Boolean, vaultsSelectorState: VaultsSelectorState, onNavigateBack: () -> Unit, modifier: Modifier = Modifier) {
    SessionLogsTopAppBarKt.SessionLogsTopAppBar(isTablet, vaultsSelectorState, onNavigateBack, modifier, currentComposer, 0, 0)
}

/** The empty table's title and description (SessionLogsCommonEmptyScreen). */
@Composable
fun SessionLogsEmptyStateInfo(title: String, description: AnnotatedString, modifier: Modifier = Modifier) {
    SessionLogsCommonEmptyScreenKt.SessionLogsCommonEmptyScreen(title, description, modifier, currentComposer, 0, 0)
}

/** Local logs over the plan's storage: how many megabytes, and a button to manage them (OversizedUnsyncedLogsPromotion). */
@Composable
fun ManageLogsPromotion(promotionContent: Int, onManageLogsClick: () -> Unit, modifier: Modifier = Modifier) {
    OversizedUnsyncedLogsPromotionKt.OversizedUnsyncedLogsPromotion(promotionContent, onManageLogsClick, modifier, currentComposer, 0, 0)
}

/** Pro plans: only the latest logs are stored; contact us for custom retention (StoredOnlyLatestSessionLogPromotion). */
@Composable
fun ContactUsPromotion(onContactUsClick: () -> Unit, modifier: Modifier = Modifier) {
    StoredOnlyLatestSessionLogPromotionKt.StoredOnlyLatestSessionLogPromotion(onContactUsClick, modifier, currentComposer, 0, 0)
}
