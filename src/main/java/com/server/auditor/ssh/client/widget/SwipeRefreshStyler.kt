/*
 * Colours a pull-to-refresh spinner from the theme the layout itself resolves.
 */
package com.server.auditor.ssh.client.widget

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.R as MaterialR
import com.google.android.material.color.MaterialColors

/** Gives a list's pull-to-refresh spinner the theme's colours. */
object SwipeRefreshStyler {
    @JvmStatic
    fun apply(layout: SwipeRefreshLayout) {
        // Both colours are resolved against the layout's own context, so a themed parent changes
        // them.
        layout.setColorSchemeColors(MaterialColors.getColor(layout, MaterialR.attr.colorPrimary))
        layout.setProgressBackgroundColorSchemeColor(MaterialColors.getColor(layout, MaterialR.attr.colorSurface))
    }
}
