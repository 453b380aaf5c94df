/*
 * The button's label is kept in a field while the spinner or check mark replaces it, and comes
 * back in the default state. Each state change first stops any running spinner, so at most one
 * animation runs at a time.
 */
package com.server.auditor.ssh.client.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.button.MaterialButton
import com.server.auditor.ssh.client.R

/**
 * A button that stands in three states: its label (default), a spinner while work runs
 * (indeterminate) and a check mark once the work is done (complete).
 */
class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialButton(context, attrs) {

    enum class ButtonState { DefaultState, IndeterminateState, CompleteState }

    /**
     * Null while the label is shown; otherwise it holds the saved text.
     */
    private var label: CharSequence? = null
    private var progress: CircularProgressDrawable? = null

    fun setDefaultButtonState() {
        stopProgress()
        icon = null
        label?.let { text = it }
        label = null
        isClickable = true
    }

    fun setIndeterminateButtonState() {
        stopProgress()
        keepLabel()
        val drawable = CircularProgressDrawable(context).apply {
            setStyle(CircularProgressDrawable.DEFAULT)
            setColorSchemeColors(currentTextColor)
            start()
        }
        progress = drawable
        iconGravity = ICON_GRAVITY_TEXT_START
        iconPadding = 0
        icon = drawable
        isClickable = false
    }

    /**
     * The parameter shadows the view's isClickable, hence the this. below; Java callers also get a
     * no-argument version.
     */
    @JvmOverloads
    fun setCompleteButtonState(isClickable: Boolean = true) {
        stopProgress()
        keepLabel()
        iconGravity = ICON_GRAVITY_TEXT_START
        iconPadding = 0
        icon = ContextCompat.getDrawable(context, R.drawable.ic_progress_button_complete)
        this.isClickable = isClickable
    }

    /**
     * The text is saved only once, so going from the spinner straight to the check mark keeps the
     * real label instead of the blanked one.
     */
    private fun keepLabel() {
        if (label == null) label = text
        text = ""
    }

    private fun stopProgress() {
        progress?.stop()
        progress = null
    }
}
