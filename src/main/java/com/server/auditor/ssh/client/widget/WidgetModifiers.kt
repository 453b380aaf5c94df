@file:JvmName("WidgetModifiersKt")

package com.server.auditor.ssh.client.widget

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** A grey bar in the place of content that is still loading, when [visible]. */
fun Modifier.placeholder(visible: Boolean = true, shape: Shape = RectangleShape, color: Color = PlaceholderColor): Modifier =
    if (visible) background(color, shape) else this

private val PlaceholderColor = Color(0x338E929B)

/**
 * placeholder with its defaults, as the decompiled Java calls it: mask bit 1 visible, bit 2 shape,
 * bit 4 colour (a packed Color value); the two unused trailing arguments are the fade specs the
 * loading bars never set.
 */
@JvmName("placeholder\$default")
fun placeholderWithDefaults(modifier: Modifier, visible: Boolean, shape: Shape?, color: Long, highlight: Any?, fade: Any?, mask: Int, marker: Any?): Modifier =
    modifier.placeholder(
        visible = if (mask and 1 != 0) true else visible,
        shape = if (mask and 2 != 0 || shape == null) RectangleShape else shape,
        color = if (mask and 4 != 0) PlaceholderColor else Color(color.toULong()),
    )
