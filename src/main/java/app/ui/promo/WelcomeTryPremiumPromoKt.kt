/*
 * Shows the welcome-flow screen that offers a premium trial, and connects it to a view model and
 * the billing service. WelcomeTryPremiumPromo passes the incoming plans state to the view model
 * and collects its plan list and UI-lock flag. It also turns one-shot view model events into
 * actions: running a purchase, skipping, showing a restore-failure dialog, or reporting success
 * with trial days. WelcomeTryPremiumPromoContent draws from plain values and callbacks only. It
 * shows two plan cards, a feature list, a start-trial button, the first charge date, legal links
 * and an overlaid skip button.
 */
@file:JvmName("WelcomeTryPremiumPromoKt")

package app.ui.promo

import android.app.Activity
import android.text.format.DateFormat

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.billing.BillingManager
import com.server.auditor.ssh.client.navigation.ui.compose.PanelLayoutUtils
import com.server.auditor.ssh.client.ui.auth.promo.data.SubscriptionPlan
import com.server.auditor.ssh.client.ui.auth.promo.domain.WelcomeTryPremiumPromoViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import com.server.auditor.ssh.client.utils.analytics.Avo

import browser.openUrl
import app.ui.components.BlueTermiusButton
import billing.plans.SubscriptionPlans
import app.ui.events.ObserveAsEvents
import palette.AccentColor
import palette.TextPrimaryColor
import palette.TextSecondaryColor
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import app.talletia.TermsOfServiceView
import app.talletia.WelcomeFlowFormContainer

import kotlinx.coroutines.launch

/**
 * Stateful entry point. onSkip runs from the skip button and when billing is reported unavailable,
 * onSuccess receives the trial days of the congratulation event, and onNotInitiatedFinish runs on
 * every back press.
 */
@Composable
fun WelcomeTryPremiumPromo(
    plansState: WelcomeFlowViewModel.BillingPlansState,
    onSkip: () -> Unit,
    onSuccess: (trialDays: Int) -> Unit,
    onNotInitiatedFinish: () -> Unit,
    viewModel: WelcomeTryPremiumPromoViewModel = viewModel()
) {
    // The Unit key makes this run once each time the screen enters composition, not on
    // recomposition; the skip button sets the same flag back to false.
    LaunchedEffect(Unit) {
        viewModel.updateScreenStarted(true)
    }

    // Compact means a non-tablet device; it removes the phone image and switches the column from
    // weighted height to wrap-content.
    val compactLayout = LocalWelcomeFlowMetrics.current.isTablet.not()

    // Keyed on plansState, so the view model gets a new state whenever the parent supplies one
    // that is not equal to the previous one.
    LaunchedEffect(plansState) {
        viewModel.updatePlansState(plansState)
    }

    // Collection pauses while the lifecycle is below STARTED, so plan updates that arrive in the
    // background show up on return.
    val plans by viewModel.plans.collectAsStateWithLifecycle()
    // While true, both plan cards get the locked value and the start button is disabled and shows
    // a spinner.
    val showLoading: Boolean by viewModel.isLockedUI.collectAsStateWithLifecycle()

    // The cast throws if the composition has no hosting Activity; the purchase call and the dialog
    // below both need a real Activity.
    val activity = LocalActivity.current as Activity
    // Coroutines launched here are cancelled when this composable leaves composition, including a
    // purchase still in progress.
    val localScope = rememberCoroutineScope()

    val requestUrl = stringResource(R.string.support_new_request_url)
    // Remembered per activity and URL, so the dialog's contact button reuses one lambda across
    // recompositions.
    val openSupportRequest = remember(activity, requestUrl) { { openUrl(activity, requestUrl) } }

    // Each payload carries its own billing service and subscription type. The purchase runs in the
    // local scope, and each result is mapped to exactly one view model call.
    ObserveAsEvents(viewModel.startBuySubscription) { buySubscriptionPayload ->
        localScope.launch {
            when (val result = buySubscriptionPayload.billingService.purchase(
                activity,
                buySubscriptionPayload.subscriptionType,
                Avo.BuyNowButtonLocation.INTRODUCTORY_OFFER_SCREEN
            )) {
                // An already-owned product is handed back to the view model rather than treated as
                // a new purchase.
                BillingManager.PurchaseResult.AlreadyOwned -> viewModel.onProductAlreadyOwned()
                // Pending, Cancelled and store errors only release the locked UI and do not navigate; only
                // Purchased leads on to the congratulation event through the view model.
                BillingManager.PurchaseResult.Pending -> viewModel.unlockUI()
                BillingManager.PurchaseResult.Cancelled -> viewModel.unlockUI()
                BillingManager.PurchaseResult.Error, BillingManager.PurchaseResult.Unknown -> viewModel.unlockUI()
                is BillingManager.PurchaseResult.Success -> viewModel.onProductPurchased(result.subscriptionInfo)
                // Unavailable is reported to the view model instead of only unlocking the UI.
                BillingManager.PurchaseResult.Unavailable -> {
                    viewModel.onBillingServicesUnavailable()
                }
            }
        }
    }
    // This leaves the promo through onSkip, as the skip button does, but without first resetting
    // the screen-started flag.
    ObserveAsEvents(viewModel.billingIsNotAvailable) {
        localScope.launch {
            onSkip()
        }
    }
    // MaterialAlertDialogBuilder is given the Activity for its theme. "Contact us" opens the
    // support request page and then dismisses; "Close" only dismisses.
    ObserveAsEvents(viewModel.cannotRestoreSubscription) {
        localScope.launch {
            MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.subscription_not_restored_title)
                .setMessage(R.string.subscription_not_restored)
                .setPositiveButton(R.string.contact_us) { dialog, _ ->
                    openSupportRequest()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.close) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }
    // The event's trialDays value is forwarded unchanged to the caller.
    ObserveAsEvents(viewModel.navigateToCongratulationScreen) {
        localScope.launch {
            onSuccess(it.trialDays)
        }
    }

    // Back is always intercepted while this screen is shown, so the system back action never runs
    // here.
    BackHandler(enabled = true) {
        onNotInitiatedFinish()
    }

    // This call sits in the composition body, so it runs again on every recomposition of this
    // function.
    PanelLayoutUtils.setAutoScale(true)

    // The skip lambda clears the screen-started flag before leaving. The legal URLs are resolved
    // from resources only when a link is clicked.
    WelcomeTryPremiumPromoContent(
        compactLayout = compactLayout,
        plans = plans,
        isProcessing = showLoading,
        onSkip = {
            viewModel.updateScreenStarted(false)
            onSkip()
        },
        onPlanSelected = viewModel::updateSelectedPlan,
        onStartTrial = viewModel::onContinueClicked,
        onTermsOfServiceClick = {
            openUrl(activity, activity.getString(R.string.terms_of_service_site_url))
        },
        onPrivacyPolicyClick = {
            openUrl(activity, activity.getString(R.string.privacy_policy_site_url))
        }
    )
}

/**
 * Draws the screen from the given values only. It reads plans by position: index 0 is the
 * highlighted card and index 1 the second card. Defaults allow a call with just plans and onSkip.
 */
@Composable
fun WelcomeTryPremiumPromoContent(
    compactLayout: Boolean = false,
    plans: List<SubscriptionPlan>,
    isProcessing: Boolean = false,
    onSkip: () -> Unit,
    onPlanSelected: (Int) -> Unit = {},
    onStartTrial: () -> Unit = {},
    onTermsOfServiceClick: () -> Unit = {},
    onPrivacyPolicyClick: () -> Unit = {}
) {
    val context = LocalContext.current
    // This is null when the list is empty or no plan is flagged selected; the button then shows a
    // spinner in place of its label.
    val selectedPlan = plans.firstOrNull { it.isSelected }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        // The promo's column scrolls itself, so the container does not; compact screens leave
        // out the phone image.
        WelcomeFlowFormContainer(
            isTablet = compactLayout.not(),
            disableScroll = true
        ) {
            val rootScroll = rememberScrollState()
            // On compact screens the column wraps its content. Otherwise it takes a weighted share
            // of the container, so the weighted spacer lower down has height to expand into. The
            // column scrolls in both cases.
            Column(
                modifier = Modifier.run {
                    if (compactLayout) {
                        wrapContentHeight()
                    } else {
                        weight(1f)
                    }
                }.verticalScroll(rootScroll),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The phone illustration and its 50dp gap appear only in the tablet layout.
                if (compactLayout.not()) {
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.welcome_auth_logo_phone),
                        contentDescription = null,
                        modifier = Modifier.wrapContentHeight()
                    )
                    Spacer(modifier = Modifier.height(50.dp))
                }
                Text(
                    text = stringResource(R.string.welcome_try_termius_pro),
                    color = TextPrimaryColor,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.headline
                )

                Spacer(modifier = Modifier.height(5.dp))

                Text(
                    text = stringResource(
                        R.string.welcome_try_termius_pro_message
                    ),
                    color = TextSecondaryColor,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body,
                )

                Spacer(modifier = Modifier.height(30.dp))

                Box {
                    // While no plans are loaded, a default annual plan from SubscriptionPlans
                    // fills the first card so the layout keeps its shape.
                    val saleOffPlan = plans.getOrNull(0) ?: SubscriptionPlans.getAnnualPlan()
                    // This is true when the list is empty or the UI is locked. For example, three
                    // loaded plans during a purchase give true, and an idle non-empty list gives
                    // false.
                    val saleOffBolEnabled: Boolean = plans.isEmpty() || isProcessing
                    PlanVariantCard(
                        saleOffPlan,
                        saleOffBolEnabled,
                        0,
                        onPlanSelected,
                        plans.isEmpty(),
                        Modifier
                    )

                    // The badge is drawn only when the plan's saveBadge text is non-empty; as a
                    // later child of the Box, it is drawn over the card.
                    saleOffPlan.saveBadge.takeIf(String::isNotEmpty)?.let {
                        WelcomeShiftedBadge(
                            text = it
                        )
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))

                // The second card falls back to a default monthly plan when the list has no
                // element at index 1, so a one-plan list still shows two cards.
                val normalPlan = plans.getOrNull(1) ?: SubscriptionPlans.getMonthlyPlan()
                val normalPlanBolEnabled = plans.isEmpty() || isProcessing
                PlanVariantCard(
                    normalPlan,
                    normalPlanBolEnabled,
                    1,
                    onPlanSelected,
                    plans.isEmpty(),
                    Modifier
                )
                Spacer(modifier = Modifier.height(30.dp))

                // Features section (always visible)
                Text(
                    text = stringResource(
                        R.string.welcome_try_termius_what_is_included
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = TextPrimaryColor,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.caption,
                )
                Spacer(modifier = Modifier.height(10.dp))

                // Features list, each row starts with a round bullet
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(modifier = Modifier.background(AccentColor, CircleShape).size(4.dp))
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(
                                R.string.welcome_try_termius_feature_1
                            ),
                            modifier = Modifier.fillMaxWidth(),
                            color = TextSecondaryColor,
                            style = AppTheme.typography.body
                        )
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(modifier = Modifier.background(AccentColor, CircleShape).size(4.dp))
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(
                                R.string.welcome_try_termius_feature_2
                            ),
                            modifier = Modifier.fillMaxWidth(),
                            color = TextSecondaryColor,
                            style = AppTheme.typography.body
                        )
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(modifier = Modifier.background(AccentColor, CircleShape).size(4.dp))
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(
                                R.string.welcome_try_termius_feature_3
                            ),
                            modifier = Modifier.fillMaxWidth(),
                            color = TextSecondaryColor,
                            style = AppTheme.typography.body
                        )
                    }
                }

                // Compact layouts get a slightly larger gap above the button (40dp against 30dp).
                Spacer(modifier = Modifier.height(if (compactLayout) 40.dp else 30.dp))

                // The button is enabled only with plans loaded and no lock. An empty list gives
                // false; two plans and no lock give true.
                val enableJobs = plans.isNotEmpty() && isProcessing.not()

                BlueTermiusButton(
                    onClick = onStartTrial,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enableJobs
                ) {
                    // The spinner also shows when plans are loaded but none is selected, even
                    // though the button is then enabled. The label needs selectedPlan.trialDays,
                    // so it cannot be built without a selection.
                    if (isProcessing || selectedPlan == null) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(14.dp),
                            color = Color.White.copy(alpha = .4f),
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text(
                            text = stringResource(
                                R.string.welcome_try_termius_start_trial_button,
                                selectedPlan.trialDays
                            ),
                            color = TextPrimaryColor,
                            style = AppTheme.typography.button
                        )
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))

                // In the tablet layout the weighted spacer absorbs the spare height, pushing the
                // charge date and legal links to the bottom. Compact layouts use a fixed 5dp gap.
                if (compactLayout) {
                    Spacer(modifier = Modifier.height(5.dp))
                } else {
                    Spacer(modifier = Modifier.weight(1f))
                }

                // The text is shown only for a selected plan with a charge date. The resource
                // prefix and the date, in the device's medium date format, are joined with one
                // space.
                if (selectedPlan?.firstChargeDate != null) {
                    val firstChargeText = stringResource(R.string.welcome_try_termius_first_charge_on) + ' ' +
                        DateFormat.getMediumDateFormat(context).format(selectedPlan.firstChargeDate).orEmpty()
                    Text(
                        text = firstChargeText,
                        color = TextSecondaryColor,
                        style = AppTheme.typography.footnote
                    )
                }

                // Footer with links
                TermsOfServiceView(onTermsOfServiceClick, onPrivacyPolicyClick)

                // This bottom padding keeps the legal links from ending flush with the scroll
                // edge.
                Spacer(modifier = Modifier.height(20.dp))
            }
        }

        // Top bar with the skip button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // This 1dp spacer, together with SpaceBetween, places the skip button at the top bar's
            // trailing edge.
            Spacer(modifier = Modifier.width(1.dp))
            // The top bar is drawn after the content Box child, so it sits above the scrolling
            // column and stays in place while the column scrolls.
            TextButton(
                onClick = onSkip,
                modifier = Modifier.padding(horizontal = 5.dp)
            ) {
                Text(text = stringResource(R.string.skip))
            }
        }
    }
}
