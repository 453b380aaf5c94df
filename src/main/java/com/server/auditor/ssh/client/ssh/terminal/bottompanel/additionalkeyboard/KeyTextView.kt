package com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One key of the extra-keys panel and of the shortcut editor: a label that shows a key's name.
 * Its state says whether the key is shown as at rest.
 */
class KeyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    enum class State { Initial }

    var state: State = State.Initial
        private set

    fun setState(state: State) {
        this.state = state
        isPressed = false
        isSelected = false
    }
}
