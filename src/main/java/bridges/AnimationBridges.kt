/*
 * Turns the Java caller's default-mask calls into calls on the androidx.compose.animation
 * transition functions. Each function tests mask bits in the order of its optional parameters: bit
 * 1 for the first, 2 for the second, 4 and 8 for the next. A set bit puts in a fixed default, and
 * a clear bit passes the caller's value, so a nullable argument must then be non-null or the !!
 * throws. The fades default to a spring of stiffness 400 and an alpha of 0. The size transitions
 * default to a spring with a 1x1 IntSize threshold, End or Bottom alignment, clipping on, and a
 * start or end size of 0. For example, expandVertically$default with mask 6 (bits 2 and 4) keeps
 * the caller's spec and initialHeight but uses Alignment.Bottom and clip true.
 */
@file:JvmName("AnimationBridges")

package bridges

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.ui.Modifier
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

// Bridges for androidx.compose.animation: the synthetic $default forms the decompiled Java calls.
// A set mask bit takes the library's default for that parameter.

/** EnterExitTransitionKt.fadeIn$default (bit 1 spec, bit 2 initialAlpha) */
fun `fadeIn$default`(animationSpec: FiniteAnimationSpec<Float>?, initialAlpha: Float, mask: Int, marker: Any?): EnterTransition =
    fadeIn(
        if (mask and 1 != 0) spring(stiffness = 400f) else animationSpec!!,
        if (mask and 2 != 0) 0f else initialAlpha,
    )

/** EnterExitTransitionKt.fadeOut$default (bit 1 spec, bit 2 targetAlpha) */
fun `fadeOut$default`(animationSpec: FiniteAnimationSpec<Float>?, targetAlpha: Float, mask: Int, marker: Any?): ExitTransition =
    fadeOut(
        if (mask and 1 != 0) spring(stiffness = 400f) else animationSpec!!,
        if (mask and 2 != 0) 0f else targetAlpha,
    )

/** EnterExitTransitionKt.expandHorizontally$default (bits 1 spec, 2 expandFrom, 4 clip, 8 initialWidth) */
fun `expandHorizontally$default`(
    animationSpec: FiniteAnimationSpec<IntSize>?,
    expandFrom: Alignment.Horizontal?,
    clip: Boolean,
    initialWidth: ((Int) -> Int)?,
    mask: Int,
    marker: Any?,
): EnterTransition = expandHorizontally(
    if (mask and 1 != 0) spring(stiffness = 400f, visibilityThreshold = IntSize(1, 1)) else animationSpec!!,
    if (mask and 2 != 0) Alignment.End else expandFrom!!,
    if (mask and 4 != 0) true else clip,
    if (mask and 8 != 0) { _ -> 0 } else initialWidth!!,
)

/** EnterExitTransitionKt.shrinkHorizontally$default (bits 1 spec, 2 shrinkTowards, 4 clip, 8 targetWidth) */
fun `shrinkHorizontally$default`(
    animationSpec: FiniteAnimationSpec<IntSize>?,
    shrinkTowards: Alignment.Horizontal?,
    clip: Boolean,
    targetWidth: ((Int) -> Int)?,
    mask: Int,
    marker: Any?,
): ExitTransition = shrinkHorizontally(
    if (mask and 1 != 0) spring(stiffness = 400f, visibilityThreshold = IntSize(1, 1)) else animationSpec!!,
    if (mask and 2 != 0) Alignment.End else shrinkTowards!!,
    if (mask and 4 != 0) true else clip,
    if (mask and 8 != 0) { _ -> 0 } else targetWidth!!,
)

/** EnterExitTransitionKt.expandVertically$default (bits 1 spec, 2 expandFrom, 4 clip, 8 initialHeight) */
fun `expandVertically$default`(
    animationSpec: FiniteAnimationSpec<IntSize>?,
    expandFrom: Alignment.Vertical?,
    clip: Boolean,
    initialHeight: ((Int) -> Int)?,
    mask: Int,
    marker: Any?,
): EnterTransition = expandVertically(
    if (mask and 1 != 0) spring(stiffness = 400f, visibilityThreshold = IntSize(1, 1)) else animationSpec!!,
    if (mask and 2 != 0) Alignment.Bottom else expandFrom!!,
    if (mask and 4 != 0) true else clip,
    if (mask and 8 != 0) { _ -> 0 } else initialHeight!!,
)

/** EnterExitTransitionKt.shrinkVertically$default (bits 1 spec, 2 shrinkTowards, 4 clip, 8 targetHeight) */
fun `shrinkVertically$default`(
    animationSpec: FiniteAnimationSpec<IntSize>?,
    shrinkTowards: Alignment.Vertical?,
    clip: Boolean,
    targetHeight: ((Int) -> Int)?,
    mask: Int,
    marker: Any?,
): ExitTransition = shrinkVertically(
    if (mask and 1 != 0) spring(stiffness = 400f, visibilityThreshold = IntSize(1, 1)) else animationSpec!!,
    if (mask and 2 != 0) Alignment.Bottom else shrinkTowards!!,
    if (mask and 4 != 0) true else clip,
    if (mask and 8 != 0) { _ -> 0 } else targetHeight!!,
)

/**
 * animateContentSize$default (synthetic, so javac can't see it): mask bit 1 takes the default spec
 * (a medium-low spring), bit 2 no finished listener.
 */
@Suppress("UNCHECKED_CAST")
fun `animateContentSize$default`(
    modifier: Modifier,
    animationSpec: FiniteAnimationSpec<*>?,
    finishedListener: ((IntSize, IntSize) -> Unit)?,
    mask: Int,
    marker: Any?,
): Modifier = modifier.animateContentSize(
    if (mask and 1 != 0) {
        // Mask bit 1 picks this default: a medium-low stiffness spring that stops within
        // IntSize.VisibilityThreshold. With mask 3, both the spec and the finished listener fall
        // back to their defaults, so the modifier animates with this spring and reports nothing
        // when it finishes.
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold)
    } else {
        // Erasure keeps this cast from checking the spec's type argument at runtime, so the caller
        // must pass a spec over IntSize. Unlike the transition bridges, a null here is not stopped
        // by !!.
        animationSpec as FiniteAnimationSpec<IntSize>
    },
    if (mask and 2 != 0) null else finishedListener,
)
