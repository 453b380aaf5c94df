@file:JvmName("FoundationBridges")

package bridges

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

// Bridges for androidx.compose.foundation: functions whose JVM names hold '-' (value-class
// parameters), callable from the decompiled Java.

/** clickable-oSLSa3U$default: mask bits 1, 2, 4, 8 take the defaults (enabled, no label, no role, no source). */
fun `clickable$default`(
    modifier: Modifier,
    enabled: Boolean,
    onClickLabel: String?,
    role: Any?,
    interactionSource: MutableInteractionSource?,
    onClick: () -> Unit,
    mask: Int,
    marker: Any?,
): Modifier =
    modifier.clickable(
        enabled = if (mask and 1 != 0) true else enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel,
        role = if (mask and 4 != 0) null else role as Role?,
        interactionSource = if (mask and 8 != 0) null else interactionSource,
        onClick = onClick,
    )
