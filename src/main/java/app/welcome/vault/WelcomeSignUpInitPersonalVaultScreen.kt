/*
 * Renders the sign-up step that warns the user their vault data is encrypted with their password
 * and asks them to confirm they saved it, then drives vault setup through a view model.
 * WelcomeSignUpInitPersonalVaultScreen gets the view model, collects its status flow, and passes
 * the status and callbacks into the stateless WelcomeSignUpInitPersonalVaultContent, which only
 * draws. The confirm button calls model.initProcess. Error, EmailVerificationError and Success
 * statuses are forwarded to the caller's callbacks once per change. While status is anything but
 * Idle, the button is disabled and shows a spinner, the back arrow is hidden and system back is
 * consumed.
 */
package app.welcome.vault

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import palette.AppColors
import app.helpers.colorAttribute
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import app.ui.components.BlueTermiusButton
import app.talletia.WelcomeAccentCard
import app.talletia.WelcomeFlowFormContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.navigation.ui.compose.ApplyPanelLayout
import com.server.auditor.ssh.client.ui.auth.signup.data.SignUpProgressStatus
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpInitPersonalVaultViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics

/**
 * Everything drawn here depends only on isTablet and status, and the function never changes status
 * itself, so any status value can be shown directly. Only Idle counts as interactive; every other
 * status, including Error and Success, gets the busy look.
 */
@Composable
fun WelcomeSignUpInitPersonalVaultContent(
    isTablet: Boolean = false,
    status: SignUpProgressStatus,
    onNavigateBack: () -> Unit,
    onSavePasswordClick: () -> Unit = {}
) {
    // Children of this Box stack in order with the default top-start alignment. The back-arrow row
    // added last is therefore drawn over the top edge of the form instead of pushing it down. The
    // system-bar inset padding keeps both clear of the status and navigation bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        WelcomeFlowFormContainer(isTablet) {
            Image(
                painter = painterResource(
                    id = if (isTablet) {
                        R.drawable.welcome_vault_logo_tablet
                    } else {
                        R.drawable.welcome_vault_logo
                    }
                ),
                contentDescription = null,
                modifier = Modifier.wrapContentSize(),
            )
            Spacer(
                modifier = Modifier.height(
                    if (isTablet) 40.dp else 50.dp,
                )
            )
            Text(
                text = stringResource(id = R.string.welcome_init_personal_vault),
                color = AppColors.textColorHeading,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headingLarge
            )
            Spacer(
                modifier = Modifier.height(
                    if (isTablet) 25.dp else 30.dp,
                )
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // The accent card is placed first in this Box, so the column of warnings that
                // follows is drawn on top of it.
                WelcomeAccentCard()
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 50.dp, vertical = 40.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each of the three rows pairs a 16 dp icon, nudged down 2 dp to line up with
                    // the text, with one body-text line. The rows are separated by 20 dp spacers
                    // and share the same tint and colors, so a new row should copy this shape.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_bottom_sheet_vault),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 2.dp)
                                .size(16.dp),
                            tint = AppColors.iconTint
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(id = R.string.welcome_your_vaults_are_encrypted_with_password),
                            color = AppColors.textColorHeading,
                            style = AppTheme.typography.body
                        )
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_vaults_warning),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 2.dp)
                                .size(16.dp),
                            tint = AppColors.iconTint
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(id = R.string.welcome_cannot_recover_data_if_lose_your_password),
                            color = AppColors.textColorHeading,
                            style = AppTheme.typography.body
                        )
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_protection),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 2.dp)
                                .size(16.dp),
                            tint = AppColors.iconTint
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(id = R.string.welcome_save_password_in_safe_place),
                            color = AppColors.textColorHeading,
                            style = AppTheme.typography.body
                        )
                    }
                }
            }
            Spacer(
                modifier = Modifier.height(
                    if (isTablet) 25.dp else 30.dp,
                )
            )
            // Enabled only in the Idle state, so taps are ignored whenever status is anything
            // else. The click is wrapped in a lambda that invokes the onSavePasswordClick
            // parameter.
            BlueTermiusButton(
                onClick = { onSavePasswordClick() },
                modifier = Modifier.fillMaxWidth(),
                enabled = status is SignUpProgressStatus.Idle
            ) {
                // The same Idle check swaps the label for a 14 dp spinner, so the button stays in
                // place while work is in progress.
                if (status is SignUpProgressStatus.Idle) {
                    Text(
                        text = stringResource(id = R.string.welcome_i_saved_my_password),
                        style = AppTheme.typography.buttonLarge
                    )
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        color = colorAttribute(R.attr.colorInactive),
                        strokeWidth = 2.dp
                    )
                }
            }
            // Only phones get an extra 15 dp below the button.
            if (!isTablet) {
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
        // The back arrow exists only while Idle, which mirrors the BackHandler in the screen
        // composable. Neither the arrow nor system back can leave the step while status is not
        // Idle.
        if (status is SignUpProgressStatus.Idle) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = { onNavigateBack() }
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_back),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Wires the view model to the stateless content. The default viewModel call reuses an instance
 * already stored for the current owner. The factory therefore receives authenticationModel and
 * password only when the model is first created; different values passed on later recompositions
 * do not rebuild it.
 */
@Composable
fun WelcomeSignUpInitPersonalVaultScreen(
    authenticationModel: AuthenticationModel,
    password: ByteArray,
    onNavigateBack: () -> Unit,
    onError: (String) -> Unit,
    onEmailVerificationError: (String) -> Unit,
    onSuccess: () -> Unit,
    model: WelcomeSignUpInitPersonalVaultViewModel = viewModel(
        factory = WelcomeSignUpInitPersonalVaultViewModel.AuthenticationViewModelFactory(authenticationModel, password)
    )
) {
    // The tablet flag comes from a composition local provided by the surrounding welcome flow, not
    // from a parameter.
    val isTablet = LocalWelcomeFlowMetrics.current.isTablet
    // Collection pauses when the lifecycle drops below STARTED, so on return the screen sees only
    // the latest status, not each value emitted in between.
    val status by model.status.collectAsStateWithLifecycle()
    val shouldShowLoader = status !is SignUpProgressStatus.Idle
    // Back presses are swallowed while sign-up is in progress.
    BackHandler(enabled = shouldShowLoader) {}
    // Keyed on status, so the effect restarts for each new value and calls back once per
    // transition rather than on every recomposition. A status equal to the previous key does not
    // rerun it.
    LaunchedEffect(status) {
        when (status) {
            is SignUpProgressStatus.Error -> {
                // The explicit cast is needed because status is a delegated local, which Kotlin
                // cannot smart-cast after the is check.
                onError((status as SignUpProgressStatus.Error).error)
            }

            is SignUpProgressStatus.EmailVerificationError -> {
                onEmailVerificationError((status as SignUpProgressStatus.EmailVerificationError).error)
            }

            is SignUpProgressStatus.Success -> {
                // Success only notifies the caller; nothing on this screen changes in response.
                onSuccess()
            }

            else -> Unit
        }
    }

    ApplyPanelLayout(true)

    // initProcess is passed as a bound function reference, so the content never touches the model.
    // The same collected status drives both the content and the BackHandler, which keeps them in
    // step.
    WelcomeSignUpInitPersonalVaultContent(
        isTablet = isTablet,
        status = status,
        onNavigateBack = onNavigateBack,
        onSavePasswordClick = model::initProcess
    )
}
