package com.server.auditor.ssh.client.widget

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.server.auditor.ssh.client.R

/** The look of the lists' pull-to-refresh spinner. */
object SwipeRefreshHelper {

    @JvmStatic
    fun setup(layout: SwipeRefreshLayout) {
        layout.setColorSchemeResources(R.color.swipe_refresh_color)
    }
}
