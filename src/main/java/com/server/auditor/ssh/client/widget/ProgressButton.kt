package com.server.auditor.ssh.client.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.button.MaterialButton

/**
 * A button that stands for a running request: while indeterminate it shows a spinning progress
 * icon in place of its label and takes no clicks; default and complete show the label again.
 */
class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr) {

    sealed class ButtonState {
        data object DefaultState : ButtonState()

        data object IndeterminateState : ButtonState()

        data object CompleteState : ButtonState()
    }

    var buttonState: ButtonState = ButtonState.DefaultState
        private set

    private var label: CharSequence? = null

    private val progressDrawable = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
    }

    fun setDefaultButtonState() = showLabel(ButtonState.DefaultState)

    fun setCompleteButtonState() = showLabel(ButtonState.CompleteState)

    fun setIndeterminateButtonState() {
        if (buttonState == ButtonState.IndeterminateState) return
        buttonState = ButtonState.IndeterminateState
        label = text
        text = null
        iconGravity = ICON_GRAVITY_TEXT_START
        icon = progressDrawable
        progressDrawable.start()
        isClickable = false
    }

    private fun showLabel(state: ButtonState) {
        if (buttonState == ButtonState.IndeterminateState) {
            progressDrawable.stop()
            icon = null
            text = label
        }
        buttonState = state
        isClickable = true
    }
}
