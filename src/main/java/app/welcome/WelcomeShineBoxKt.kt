/*
 * Animates the welcome shine box away from its current parameters toward fixed hidden targets and
 * reports every intermediate value through the callback. isHidden starts false, so each target
 * first equals the incoming params. The first effect run reports them and flips isHidden, which
 * switches every target. Each changed animated value then restarts the effect, so the next set of
 * params is reported until the animations settle.
 */
package app.welcome

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.welcome.WelcomeShineBoxParams
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles

@Composable
fun WelcomeShineBoxPostAnimationEffect(
    tabletVerticalOffsetPx: Float,
    welcomeShineBoxParams: WelcomeShineBoxParams,
    updateWelcomeShineBoxParams: (WelcomeShineBoxParams) -> Unit
) {
    val density = LocalDensity.current
    val isTablet =
        WelcomeSignInStyles.LocalWelcomeFlowMetrics.current.isTablet

    // Remembered, so it flips to true once and never back, making the animation one-way.
    val isHidden = remember { mutableStateOf(false) }
    // Applies only to the four tween animations; blur uses a spring instead.
    val animationDuration = 300

    // Hidden vertical target: the tablet offset on tablets, otherwise 0.
    val offsetOrigin = if (isTablet) {
        tabletVerticalOffsetPx
    } else {
        0f
    }

    // The hidden radius converts 250dp at the current density, so a density of 2.0 gives 500px.
    val scaledRadius by animateFloatAsState(
        targetValue = if (!isHidden.value) welcomeShineBoxParams.radiusPx else
            with(density) { 250.dp.toPx() },
        animationSpec = tween(animationDuration)
    )

    val verticalOffset by animateFloatAsState(
        targetValue = if (!isHidden.value) welcomeShineBoxParams.verticalOffsetPx else
            offsetOrigin,
        animationSpec = tween(animationDuration)
    )

    val scaledShineXAxis by animateFloatAsState(
        targetValue = if (!isHidden.value) welcomeShineBoxParams.shineXScale else
            1f,
        animationSpec = tween(animationDuration)
    )

    val scaledShineYAxis by animateFloatAsState(
        targetValue = if (!isHidden.value) welcomeShineBoxParams.shineYScale else
            1f,
        animationSpec = tween(animationDuration)
    )

    // A spring with stiffness 1500 has no fixed duration, so blur may settle at a different time
    // than the 300 ms tweens.
    val blurRadius by animateDpAsState(
        targetValue = if (!isHidden.value) welcomeShineBoxParams.blurRadius.dp else
            84.dp,
        animationSpec = spring(stiffness = 1500f)
    )

    // Keyed on every animated value, so any change cancels the running effect and relaunches it
    // with the newest values.
    LaunchedEffect(
        scaledRadius,
        verticalOffset,
        scaledShineXAxis,
        scaledShineYAxis,
        blurRadius.value.dp
    ) {
        // Fields are passed by position, with the last one always null.
        updateWelcomeShineBoxParams(
            WelcomeShineBoxParams(
                scaledRadius,
                verticalOffset,
                scaledShineXAxis,
                scaledShineYAxis,
                blurRadius.value,
                null
            )
        )
        // Only the first run changes the state; later runs write the same value, which does not
        // trigger recomposition.
        isHidden.value = true
    }
}
