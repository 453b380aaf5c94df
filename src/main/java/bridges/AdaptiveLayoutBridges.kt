@file:JvmName("AdaptiveLayoutBridges")

package bridges

import androidx.compose.material3.adaptive.layout.HingePolicy
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp

// Bridges for androidx.compose.material3.adaptive.layout: HingePolicy's members, whose JVM names
// hold '-', and PaneScaffoldDirective's constructor (Dp as Float). A HingePolicy travels through the Java as its Int value, which is also its hashCode.

private val hingePolicies = listOf(
    HingePolicy.AlwaysAvoid,
    HingePolicy.AvoidSeparating,
    HingePolicy.AvoidOccluding,
    HingePolicy.NeverAvoid,
)

private fun box(value: Int): HingePolicy = hingePolicies.first { it.hashCode() == value }

/** HingePolicy.equals-impl0 */
fun equals(first: Int, second: Int): Boolean = box(first) == box(second)

/** HingePolicy.Companion.getAvoidSeparating-u6eov6g */
fun getAvoidSeparating(): Int = HingePolicy.AvoidSeparating.hashCode()

/** HingePolicy.Companion.getAvoidOccluding-u6eov6g */
fun getAvoidOccluding(): Int = HingePolicy.AvoidOccluding.hashCode()

/** HingePolicy.Companion.getAlwaysAvoid-u6eov6g */
fun getAlwaysAvoid(): Int = HingePolicy.AlwaysAvoid.hashCode()

/** PaneScaffoldDirective(Int, Dp, Int, Dp, Dp, List<Rect>) (Dp as Float; the marker as the Java passes it) */
@Suppress("UNUSED_PARAMETER")
fun PaneScaffoldDirective(
    maxHorizontalPartitions: Int,
    horizontalPartitionSpacerSize: Float,
    maxVerticalPartitions: Int,
    verticalPartitionSpacerSize: Float,
    defaultPanePreferredWidth: Float,
    excludedBounds: List<Rect>,
    marker: Any?,
): PaneScaffoldDirective = PaneScaffoldDirective(
    maxHorizontalPartitions, Dp(horizontalPartitionSpacerSize), maxVerticalPartitions,
    Dp(verticalPartitionSpacerSize), Dp(defaultPanePreferredWidth), excludedBounds,
)
