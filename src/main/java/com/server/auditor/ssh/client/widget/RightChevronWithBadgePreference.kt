/*
 * Sets or removes the row's icon as a coloured dot, building a new drawable on each call. The
 * critical colour only matters when the badge is visible.
 */
package com.server.auditor.ssh.client.widget

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import com.server.auditor.ssh.client.R

/**
 * A settings row that opens a screen and carries a badge: a dot, in the critical colour when
 * the news is critical.
 */
class RightChevronWithBadgePreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Preference(context, attrs) {

    fun setBadge(visible: Boolean, critical: Boolean) {
        icon = if (visible) {
            ShapeDrawable(OvalShape()).apply {
                // The size is the dot's dp converted to pixels and truncated: density 2.75 gives
                // 22 px, and density 1.5 gives 12 px.
                val size = (context.resources.displayMetrics.density * BADGE_SIZE_DP).toInt()
                intrinsicWidth = size
                intrinsicHeight = size
                paint.color = ContextCompat.getColor(
                    context,
                    if (critical) R.color.notification_badge_critical else R.color.notification_badge,
                )
            }
        } else {
            null
        }
    }

    private companion object {
        /**
         * The badge's diameter in dp, converted with the screen density on each call.
         */
        const val BADGE_SIZE_DP = 8
    }
}
