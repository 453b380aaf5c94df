@file:JvmName("AnimationCoreBridges")

package bridges

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import kotlin.math.abs

// Bridges for androidx.compose.animation.core: functions the decompiled Java calls by JVM names
// it cannot see (synthetic $default forms, '-' names). StartOffset travels as its packed Long
// (offset millis, negative for a delay).

/** tween$default: mask bits 1, 2, 4 take the defaults (300 ms, no delay, FastOutSlowIn). */
fun <T> `tween$default`(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int, marker: Any?): TweenSpec<T> =
    tween(
        if (mask and 1 != 0) 300 else durationMillis,
        if (mask and 2 != 0) 0 else delayMillis,
        if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
    )

/** infiniteRepeatable-9IiC70o$default: mask bits 2 and 4 take the defaults (restart, no offset). */
fun <T> `infiniteRepeatable$default`(
    animation: DurationBasedAnimationSpec<T>,
    repeatMode: RepeatMode?,
    initialStartOffset: Long,
    mask: Int,
    marker: Any?,
): InfiniteRepeatableSpec<T> = infiniteRepeatable(
    animation,
    if (mask and 2 != 0 || repeatMode == null) RepeatMode.Restart else repeatMode,
    if (mask and 4 != 0) StartOffset(0)
    else StartOffset(abs(initialStartOffset).toInt(), if (initialStartOffset < 0) StartOffsetType.Delay else StartOffsetType.FastForward),
)

/** animateDpAsState-AjpBEmI (Dp as Float), with the library's defaults. */
@Composable
fun animateDpAsState(
    targetValue: Float,
    animationSpec: AnimationSpec<Dp> = spring(visibilityThreshold = Dp.VisibilityThreshold),
    label: String = "DpAnimation",
    finishedListener: ((Dp) -> Unit)? = null,
): State<Dp> = animateDpAsState(Dp(targetValue), animationSpec, label, finishedListener)
