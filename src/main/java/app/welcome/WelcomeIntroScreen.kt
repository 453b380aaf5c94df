/*
 * Draws the welcome intro: an animated grid in the background, a Lottie animation, the title and
 * subtitle, and a button that fades in. WelcomeIntroScreen connects the view model to
 * WelcomeIntroContent. It turns stage flows into state, sends button clicks and playback progress
 * back to the model, and navigates when the model emits an event. WelcomeIntroContent animates
 * each visual value toward the targets of the current WelcomeIntroStages value. It moves to the
 * next stage once Lottie progress reaches that stage's `since` threshold. It also reports the
 * shine geometry through onPositionReport whenever that geometry changes.
 */
package app.welcome

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import palette.AppColors
import app.ui.components.BlueTermiusButton
import app.ui.events.ObserveAsEvents
import app.ui.font.CircularFonts
import app.ui.welcome.WelcomeShineBoxParams
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.StatusBarEffect
import com.server.auditor.ssh.client.ui.auth.welcome.data.WelcomeIntroStages
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeIntroViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics as localWelcomeFlowMetrics
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowGraphRoutes.SignUpChooser
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles

/**
 * Colour stops for the text gradient, shared by the title and the subtitle. The start colour holds
 * until 30% of the gradient length and the end colour applies from 80%. The pairs are spread into
 * Brush.linearGradient, which takes the fraction first.
 */
private val gradientStops = arrayOf(
    0.3f to AppColors.gradientStartColor(),
    0.8f to AppColors.gradientEndColor()
)

/**
 * Holds no layout of its own. It keeps the `initiated` flag, which stops geometry reports once
 * navigation starts, and it maps each content callback onto a view model call.
 */
@Composable
fun WelcomeIntroScreen(
    navigateToSignUpChooserScreen: (SignUpChooser) -> Unit,
    onNotInitiatedFinish: () -> Unit,
    onPositionReport: (WelcomeShineBoxParams) -> Unit = {},
    model: WelcomeIntroViewModel = viewModel()
) {
    // The back handler is always enabled, so a back press never reaches the default handling while
    // this screen is shown; it calls onNotInitiatedFinish instead.
    BackHandler(enabled = true) {
        onNotInitiatedFinish()
    }

    // Set to true only when a navigation event arrives. From then on, shine geometry reports are
    // dropped at the onPositionReport gate further down.
    var initiated by remember { mutableStateOf(false) }

    // Each event from the model is handled once: the flag is set first, then navigation starts
    // with the event's SignUpChooser parameter.
    app.ui.events.ObserveAsEvents(model.events) {
        initiated = true
        navigateToSignUpChooserScreen(it.param)
    }

    val animationStage by model.animationStage.collectAsStateWithLifecycle()
    val lottieAnimationMinProgress by model.lottieAnimationMinProgress.collectAsStateWithLifecycle()
    // Captures the model's minimum progress at first composition only. Later emissions of
    // lottieAnimationMinProgress still recompose this function, but they do not change
    // minProgress, so the clip start passed to the content stays at that first value.
    val minProgress = remember {
        mutableStateOf(lottieAnimationMinProgress)
    }

    StatusBarEffect(isStatusBarDark = true)

    // The stage comes from the model and goes back to it through onStageChange. The content never
    // keeps its own copy of the stage.
    WelcomeIntroContent(
        isTablet = localWelcomeFlowMetrics.current.isTablet,
        progress = minProgress.value,
        animationStage = animationStage,
        onStageChange = {
            model.updateAnimationStage(it)
        },
        onGetStarted = {
            model.onGetStartedClicked()
        },
        onProgress = {
            model.onLottieAnimationFinished(it)
        },
        onPositionReport = {
            if (!initiated) {
                // Passes geometry up only until a navigation event has been seen. After that,
                // layout changes caused by leaving the screen are not reported.
                onPositionReport(it)
            }
        }
    )
}

/**
 * Stateless apart from the animation states and the measured offset of the Lottie animation. Every
 * visual value is derived from animationStage, so changing the stage is the only way to move the
 * intro forward. Parameters other than animationStage have defaults, so it can be called without
 * the view model.
 */
@Composable
fun WelcomeIntroContent(
    isTablet: Boolean = false,
    progress: Float = 0f,
    animationStage: WelcomeIntroStages,
    onStageChange: (WelcomeIntroStages) -> Unit = {},
    onGetStarted: () -> Unit = {},
    onProgress: (Float) -> Unit = {},
    onPositionReport: (WelcomeShineBoxParams) -> Unit = {}
) {
    // Written by the onGloballyPositioned callback on the Lottie animation and read to compute the
    // shine's vertical position. It starts at zero until the first layout pass.
    val textOffsetState = remember { mutableStateOf(IntOffset(0, 0)) }

    val density = LocalDensity.current

    // A no-bounce, very-low-stiffness spring, so the shine radius grows or shrinks slowly and
    // never overshoots its target.
    val ovalRadius by animateDpAsState(
        targetValue = animationStage.shineRadius.dp,
        animationSpec = spring(
            Spring.DampingRatioNoBouncy,
            Spring.StiffnessVeryLow,
        )
    )

    // The title and subtitle both fade over one second, toward the alpha the stage gives.
    val textApha by animateFloatAsState(
        targetValue = animationStage.textAlpha,
        animationSpec = tween(durationMillis = 1000)
    )

    // Both texts slide to the stage's vertical offset over 800 ms; the value is converted from
    // plain numbers to dp.
    val textOffset by animateDpAsState(
        targetValue = animationStage.textYOffset.dp,
        animationSpec = tween(durationMillis = 800)
    )

    val shineXScale by animateFloatAsState(
        targetValue = animationStage.shineXScale,
        animationSpec = spring()
    )

    // Read inside drawBehind, so each animation frame of the grid alpha redraws only the grid and
    // does not recompose the layout.
    val gridOpacity by animateFloatAsState(
        targetValue = animationStage.gridAlpha,
        animationSpec = tween(durationMillis = 400)
    )

    // Converted to pixels because WelcomeShineBoxParams carries pixel values.
    val ovalRadiusPx = with(density) { ovalRadius.toPx() }

    val statusBarHeightPx = WindowInsets.statusBars.getTop(density)
    // The vertical centre of the Lottie animation in root coordinates, plus the status bar inset
    // height. For example, with a 60 px inset and the animation centred at y = 500, the value is
    // 560.
    val shineXOffset = textOffsetState.value.y + statusBarHeightPx
    val scaleX = shineXScale

    // Restarts whenever the radius, the offset or the scale changes, and reports all three
    // together. This means every animated frame of the radius or scale produces a report.
    LaunchedEffect(ovalRadiusPx, shineXOffset, scaleX) {
        onPositionReport(WelcomeShineBoxParams(ovalRadiusPx, shineXOffset, shineXScale))
    }

    // Loads the tablet or the phone composition from raw resources. Which one is chosen depends
    // only on isTablet.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(if (isTablet) R.raw.intro_tablet else R.raw.intro_phone)
    )

    // Plays from `progress` up to the end. restartOnPlay is false, so recomposition does not
    // rewind playback that is already running.
    val lottieAnimationState = animateLottieCompositionAsState(
        composition = composition,
        restartOnPlay = false,
        clipSpec = LottieClipSpec.Progress(progress, 1f),
        speed = 1f
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Draws the grid behind a box that fills the screen. drawBehind comes before the status
        // bar padding in the modifier chain, so the lines also extend under the status bar.
        Box(
            modifier = Modifier
                .drawBehind {
                    // Grid: vertical lines spaced around the center, horizontal lines starting at the center
                    val defaultGap = 85.dp.toPx()
                    // The grid uses the shine colour, with its alpha replaced by the animated grid
                    // opacity.
                    val gridColor = AppColors.shineColor().copy(alpha = gridOpacity)
                    val width = size.width
                    val height = size.height

                    val centerX = width / 2f
                    // The first vertical line sits half a gap left of centre, so the lines come in
                    // pairs around the centre. With a width of 400 px and a gap of 85 px, lines
                    // are drawn at 72.5, 157.5, 242.5 and 327.5.
                    var currentX = centerX - defaultGap / 2f
                    drawLine(
                        color = gridColor,
                        start = Offset(currentX, 0f),
                        end = Offset(currentX, height),
                        strokeWidth = 1f
                    )

                    // Steps left one gap at a time and stops before a line would fall at a
                    // negative x.
                    while (currentX - defaultGap >= 0) {
                        currentX -= defaultGap
                        drawLine(
                            color = gridColor,
                            start = Offset(currentX, 0f),
                            end = Offset(currentX, height),
                            strokeWidth = 1f
                        )
                    }

                    // Starts half a gap right of centre, the mirror of the first line. The `<=`
                    // allows a line exactly on the right edge.
                    currentX = centerX - defaultGap / 2f + defaultGap
                    while (currentX <= width) {
                        drawLine(
                            color = gridColor,
                            start = Offset(currentX, 0f),
                            end = Offset(currentX, height),
                            strokeWidth = 1f
                        )
                        currentX += defaultGap
                    }

                    val centerY = height / 2f
                    // Unlike the vertical lines, the horizontal lines include one exactly on the
                    // centre line, and more are added one gap apart above and below it.
                    var currentY = centerY
                    drawLine(
                        color = gridColor,
                        start = Offset(0f, currentY),
                        end = Offset(width, currentY),
                        strokeWidth = 1f
                    )

                    while (currentY - defaultGap >= 0) {
                        currentY -= defaultGap
                        drawLine(
                            color = gridColor,
                            start = Offset(0f, currentY),
                            end = Offset(width, currentY),
                            strokeWidth = 1f
                        )
                    }

                    currentY = centerY
                    // Draws a line only if it stays within the height; the check is made before
                    // each step, the same way as the upward loop.
                    while (currentY + defaultGap <= height) {
                        currentY += defaultGap
                        drawLine(
                            color = gridColor,
                            start = Offset(0f, currentY),
                            end = Offset(width, currentY),
                            strokeWidth = 1f
                        )
                    }
                }
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
        ) {
            // The effect is started once, so the latest stage is read through an updated state
            val currentAnimationStage by rememberUpdatedState(animationStage)

            // Keyed on Unit so collection runs for the whole time this box is composed. The
            // snapshotFlow emits each time the Lottie progress or the current stage changes.
            LaunchedEffect(Unit) {
                snapshotFlow {
                    lottieAnimationState.value to currentAnimationStage
                }.collect {
                    val progress = it.first
                    val nextStageAndOffset = it.second.next
                    // Moves forward only when the stage has a next stage and progress has reached
                    // that stage's `since` threshold. The final stage, where `next` is null, never
                    // asks for a change.
                    if (nextStageAndOffset != null && progress >= nextStageAndOffset.since) {
                        onStageChange(nextStageAndOffset)
                    }

                    // Every emitted progress value is clamped to the 0 to 1 range and forwarded to
                    // the model, not only the final value.
                    val newProgress = progress.coerceIn(0f, 1f)
                    onProgress(newProgress)
                }
            }

            // Only the foreground fades out, over 100 ms, when the stage becomes Exiting. The grid
            // is drawn outside this block, so it stays visible.
            AnimatedVisibility(
                modifier = Modifier.fillMaxSize(),
                visible = animationStage != WelcomeIntroStages.Exiting,
                exit = fadeOut(animationSpec = tween(durationMillis = 100))
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A weighted spacer sets how far down the animation sits. The weight is 0.5 on
                    // tablets and 0.7 on phones, measured against the other weighted spacers.
                    Spacer(modifier = Modifier.weight(if (isTablet) 0.5f else 0.7f))

                    LottieAnimation(
                        composition = composition,
                        progress = { lottieAnimationState.value },
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .height(128.dp)
                            .onGloballyPositioned {
                                // Records the vertical centre of the animation in root pixels,
                                // which is the top edge plus half the height, truncated to an Int.
                                textOffsetState.value = IntOffset(
                                    0,
                                    (it.positionInRoot().y + it.size.height / 2).toInt()
                                )
                            }
                    )

                    Spacer(modifier = Modifier.height(40.dp))

                    Column(
                        modifier = Modifier
                            .heightIn(min = 100.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 20.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The title is kept to one line. Step-based auto-sizing shrinks the
                            // font from 36 sp when the text would not fit. Its offset and alpha
                            // follow the stage animations.
                            BasicText(
                                modifier = Modifier
                                    .offset(y = textOffset)
                                    .alpha(alpha = textApha),
                                text = stringResource(id = R.string.welcome_intro_app_title),
                                style = TextStyle(
                                    brush = Brush.linearGradient(*gradientStops),
                                    lineHeight = 54.sp,
                                    fontWeight = FontWeight(900),
                                    fontSize = 36.sp,
                                    fontFamily = CircularFonts.getCircularFont(),
                                    lineHeightStyle = LineHeightStyle(
                                        trim = LineHeightStyle.Trim.Both,
                                        alignment = LineHeightStyle.Alignment.Center
                                    )
                                ),
                                maxLines = 1,
                                autoSize = TextAutoSize.StepBased(maxFontSize = 36.sp)
                            )
                        }

                        Spacer(modifier = Modifier.height(5.dp))

                        Box(
                            modifier = Modifier
                                .padding(horizontal = 20.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The subtitle uses the same single-line, auto-sized setup, between 8
                            // sp and 18 sp, and moves and fades together with the title.
                            BasicText(
                                modifier = Modifier
                                    .offset(y = textOffset)
                                    .alpha(alpha = textApha),
                                text = stringResource(
                                    id = R.string.welcome_intro_app_subtitle
                                ),
                                style = TextStyle(
                                    brush = Brush.linearGradient(*gradientStops),
                                    lineHeight = 27.sp,
                                    fontWeight = FontWeight(450),
                                    fontSize = 18.sp,
                                    fontFamily = CircularFonts.getCircularFont(),
                                    lineHeightStyle = LineHeightStyle(
                                        trim = LineHeightStyle.Trim.Both,
                                        alignment = LineHeightStyle.Alignment.Center
                                    )
                                ),
                                maxLines = 1,
                                autoSize = TextAutoSize.StepBased(minFontSize = 8.sp, maxFontSize = 18.sp)
                            )
                        }
                    }

                    // On phones this spacer takes weight 1.1, which pushes the button toward the
                    // bottom. On tablets the button follows the text directly and the space is
                    // balanced by the spacer after it.
                    if (!isTablet) {
                        Spacer(modifier = Modifier.weight(1.1f))
                    }

                    // The minimum height reserves 60 dp, so the layout does not jump when the
                    // button appears. Width is capped at 240 dp on tablets and 567 dp on phones.
                    Column(
                        modifier = Modifier
                            .widthIn(max = if (isTablet) 240.dp else 567.dp)
                            .heightIn(min = 60.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // The button fades in over 300 ms when the stage marks it visible.
                        AnimatedVisibility(
                            modifier = Modifier.wrapContentSize(),
                            visible = animationStage.isButtonVisible,
                            enter = fadeIn(animationSpec = tween(durationMillis = 300))
                        ) {
                            // A click only informs the model. Navigation happens later, through
                            // the model's event stream, which WelcomeIntroScreen observes.
                            BlueTermiusButton(
                                modifier = Modifier
                                    .padding(horizontal = 20.dp)
                                    .fillMaxWidth(),
                                onClick = onGetStarted,
                                content = getStartedButtonContent()
                            )
                        }
                    }

                    // The closing space is weighted on tablets, which centres the group
                    // vertically, and is a fixed 40 dp on phones.
                    if (isTablet) {
                        Spacer(modifier = Modifier.weight(0.5f))
                    } else {
                        Spacer(modifier = Modifier.height(40.dp))
                    }
                }
            }
        }
    }
}

/** The intro's background, the welcome flow's (the previews draw on it). */
val backgroundColor: Brush get() = WelcomeSignInStyles.background
