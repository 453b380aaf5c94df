/*
 * Lets scrollable content be pulled past its edge and springs it back, tracking the signed raw
 * pull in an animatable shared by every method. applyToScroll hands deltas to the scroller first
 * and stores only leftover user-drag deltas. While the stored value is nonzero, deltas change it
 * instead of scrolling. applyToFling either settles the stored value or runs the fling and then
 * springs back. The layout node records the content's axis size and shifts placement by a damped
 * form of the stored value, which the collector started in init also reports to the callback.
 */
package ui.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps the accumulated overscroll in an animatable, translates the content along
 * [orientation] by an eased offset relative to the measured content size and reports
 * that offset to [onOverscrollOffset].
 */
internal class ScrollOverscrollEffect(
    private val scope: CoroutineScope,
    private val orientation: Orientation,
    private val onOverscrollOffset: (Float) -> Unit,
) : OverscrollEffect {
    /**
     * Raw overscroll in pixels, signed by pull direction; zero means not overscrolled.
     */
    private val offsetAnimatable = Animatable(0f)

    // Content size along the scroll axis, updated on every measure.
    private var offset: Float = 1f
    private val friction = CubicBezierEasing(0.5f, 0.5f, 1.0f, 0.25f)
    private val springSpec = spring<Float>(stiffness = Spring.StiffnessLow)

    init {
        scope.launch {
            // Emits on every snap and animation frame, so the callback sees each damped offset
            // until the scope is cancelled.
            snapshotFlow { offsetAnimatable.value }
                .collect { raw ->
                    onOverscrollOffset(dampenOffset(raw))
                }
        }
    }

    override val isInProgress: Boolean
        get() = offsetAnimatable.value != 0f

    private inner class OverscrollModifierNode : Modifier.Node(), LayoutModifierNode {
        override fun MeasureScope.measure(
            measurable: Measurable,
            constraints: Constraints,
        ): MeasureResult {
            val placeable = measurable.measure(constraints)

            offset = when (orientation) {
                Orientation.Vertical -> placeable.height.toFloat()
                Orientation.Horizontal -> placeable.width.toFloat()
            }

            // With zero size dampenOffset always returns 0, so a leftover raw value is dropped to
            // let scrolling resume normally.
            if (offset <= 0f && offsetAnimatable.value != 0f) {
                scope.launch { offsetAnimatable.snapTo(0f) }
            }

            return layout(
                width = placeable.width,
                height = placeable.height,
            ) {
                // Placement reads the animatable's state, so each change re-runs placement without
                // a new measure.
                val dampedOffset = dampenOffset(offsetAnimatable.value)
                val (xPx, yPx) = when (orientation) {
                    Orientation.Vertical -> 0 to dampedOffset.roundToInt()
                    Orientation.Horizontal -> dampedOffset.roundToInt() to 0
                }
                val position = IntOffset(xPx, yPx)

                placeable.place(
                    position.x,
                    position.y,
                )
            }
        }
    }

    override val node: DelegatableNode = OverscrollModifierNode()

    override fun applyToScroll(
        available: Offset,
        source: NestedScrollSource,
        performScroll: (Offset) -> Offset,
    ): Offset {
        val availableOffset = getAxisOffset(available)
        // With no overscroll, or for fling-driven deltas, the scroller gets the whole delta.
        if (offsetAnimatable.value == 0f || source == NestedScrollSource.SideEffect) {
            val consumed = performScroll(available)
            val remaining = getAxisOffset(available - consumed)
            // Only leftover from user drags starts an overscroll; the 0.01 threshold ignores
            // rounding remainders.
            if (abs(remaining) > 0.01f && source == NestedScrollSource.UserInput) {
                val newOffset = offsetAnimatable.value + remaining
                val clampedOffset = clampTowardZero(newOffset)
                scope.launch { offsetAnimatable.snapTo(clampedOffset) }
            }
            return consumed
        }

        // While overscrolled, the whole delta moves the overscroll and is reported consumed.
        // Example: current 30, delta -50 clamps to 0, and the other 20 is swallowed rather than
        // scrolled.
        val newOffset = offsetAnimatable.value + availableOffset
        val clampedOffset = clampTowardZero(newOffset)
        scope.launch { offsetAnimatable.snapTo(clampedOffset) }
        return available
    }

    override suspend fun applyToFling(
        velocity: Velocity,
        performFling: suspend (Velocity) -> Velocity,
    ) {
        val consumed = getAxisVelocity(velocity)
        if (offsetAnimatable.value != 0f && consumed != 0f) {
            val offsetSign = sign(offsetAnimatable.value)
            // Predicts where a decay from the current offset would stop. For example, offset 40
            // with velocity -2000 predicts a negative stop, so the decay branch runs.
            val velocitySign = sign(exponentialDecay<Float>().calculateTargetValue(offsetAnimatable.value, consumed))

            if (velocitySign == offsetSign) {
                // The fling would not cross zero, so the overscroll springs back, carrying the
                // fling velocity.
                offsetAnimatable.animateTo(0f, springSpec, consumed)
            } else {
                try {
                    offsetAnimatable.animateDecay(
                        initialVelocity = consumed,
                        animationSpec = exponentialDecay(),
                        block = { settleIfDirectionChanged(offsetSign, this) },
                    )
                } catch (e: Exception) {
                    // Any failure of the decay, including its cancellation by the settle step's
                    // snapTo, ends in a spring to zero.
                    offsetAnimatable.animateTo(0f, springSpec)
                }
            }
        } else {
            // The edge's unconsumed velocity feeds the spring back.
            val toFling = performFling(velocity)
            offsetAnimatable.animateTo(
                targetValue = 0f,
                animationSpec = springSpec,
                initialVelocity = getAxisVelocity(velocity - toFling),
            )
        }
    }

    // Applies a delta without letting the overscroll cross zero.
    private fun clampTowardZero(newOffset: Float): Float {
        // The sign of the current value picks the bound. At zero nothing is clamped, so a new
        // overscroll may start in either direction.
        val current = offsetAnimatable.value
        return when {
            current > 0f -> newOffset.coerceAtLeast(0f)
            current < 0f -> newOffset.coerceAtMost(0f)
            else -> newOffset
        }
    }

    private fun getAxisOffset(offset: Offset): Float {
        return when (orientation) {
            Orientation.Vertical -> offset.y
            Orientation.Horizontal -> offset.x
        }
    }

    private fun getAxisVelocity(velocity: Velocity): Float {
        return when (orientation) {
            Orientation.Vertical -> velocity.y
            Orientation.Horizontal -> velocity.x
        }
    }

    // Eases the raw overscroll relative to the content size; no offset while the size is not positive.
    private fun dampenOffset(raw: Float): Float {
        // Example: size 1000 and raw 750 give fraction 0.5, eased and scaled by 1000. A raw value
        // of 1500 or more caps the fraction at 1.
        val size = offset.takeIf { it > 0f } ?: return 0f
        val fraction = (abs(raw) / (1.5f * size)).coerceIn(0f, 1f)
        return sign(raw) * friction.transform(fraction) * size
    }

    private fun settleIfDirectionChanged(
        offsetSign: Float,
        animatable: Animatable<Float, AnimationVector1D>,
    ) {
        // Runs on each decay frame. Once the value crosses to the other side of zero, it is
        // snapped back to zero.
        if (sign(animatable.value) != offsetSign) {
            scope.launch {
                offsetAnimatable.snapTo(0f)
            }
        }
    }
}
