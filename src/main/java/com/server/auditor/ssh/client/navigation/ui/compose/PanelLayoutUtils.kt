package com.server.auditor.ssh.client.navigation.ui.compose

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView

/**
 * Fits a fragment's views to where it is shown: inside a tablet panel the panel draws the
 * background and the rounded frame, so the views' own background is dropped; full screen they
 * keep it.
 */
object PanelLayoutUtils {

    /** Whether the screen shown now lays itself out scaled to the window (the welcome promos ask for it). */
    @JvmStatic
    var isAutoScaleEnabled: Boolean = false
        private set

    @JvmStatic
    fun setAutoScale(enabled: Boolean) {
        isAutoScaleEnabled = enabled
    }

    @JvmStatic
    @JvmOverloads
    fun applyPanelLayout(view: View, arguments: Bundle?, isInPanel: Boolean = false) {
        if (isInPanel || arguments?.getBoolean("isInPanel", false) == true) {
            view.background = null
        }
    }

    /** The same for a Compose screen: the view it is drawn in, when it sits in a panel. */
    @JvmStatic
    @Composable
    fun applyPanelLayout(isInPanel: Boolean) {
        val view = LocalView.current
        SideEffect { applyPanelLayout(view, null, isInPanel) }
    }
}

/** [PanelLayoutUtils.applyPanelLayout] as the Kotlin fragments call it on their views. */
fun View.applyPanelLayout(arguments: Bundle?, isInPanel: Boolean = false) =
    PanelLayoutUtils.applyPanelLayout(this, arguments, isInPanel)

/** [PanelLayoutUtils.applyPanelLayout] for a fragment told by its arguments whether it sits in a panel. */
fun setupPanelLayout(view: View, arguments: Bundle?) =
    PanelLayoutUtils.applyPanelLayout(view, arguments, false)
