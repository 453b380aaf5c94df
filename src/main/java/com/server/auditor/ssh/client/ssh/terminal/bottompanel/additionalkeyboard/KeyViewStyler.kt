package com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard

import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.server.auditor.ssh.client.app.TermiusStorage

/**
 * Draws a key of the extra-keys panel: its label in the colours of a style. The style is a
 * terminal colour style's name ("Non Terminal Light" outside the terminal), or the name of the
 * setting that holds the terminal's style ("terminal_style_setting").
 */
object KeyViewStyler {
    private const val TERMINAL_STYLE_SETTING = "terminal_style_setting"
    private const val DEFAULT_TERMINAL_STYLE = "Material Light"

    /** Clears what an earlier key left on a reused view: label, icon and background. */
    @JvmStatic
    fun reset(view: TextView) {
        view.text = ""
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        view.setBackgroundResource(0)
    }

    /** Shows [key] on [view] in [style]'s colours; [number] is the key's place in its row or list. */
    @JvmStatic
    fun bind(style: String, view: TextView, key: String, number: Int) {
        view.text = key
        view.gravity = Gravity.CENTER
        view.setTextColor(textColorFor(resolveStyle(style)))
        view.tag = number
    }

    /** Shows an icon instead of a label (the editor's backspace key). */
    @JvmStatic
    fun setIcon(view: TextView, @DrawableRes icon: Int) {
        view.text = ""
        view.gravity = Gravity.CENTER
        view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    }

    private fun resolveStyle(style: String): String =
        if (style == TERMINAL_STYLE_SETTING) {
            TermiusStorage.getInstance().insensitiveKeyValueRepository
                .getString(TERMINAL_STYLE_SETTING, DEFAULT_TERMINAL_STYLE) ?: DEFAULT_TERMINAL_STYLE
        } else {
            style
        }

    private fun textColorFor(style: String): Int =
        if (style.contains("Dark", ignoreCase = true)) Color.WHITE else Color.BLACK
}
