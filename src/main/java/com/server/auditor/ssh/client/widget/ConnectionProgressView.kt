package com.server.auditor.ssh.client.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The steps of a connection as they happen (host, password, key, ...), one row each; the last
 * step can be marked as passed or failed.
 */
class ConnectionProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    val steps: List<String>
        get() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    fun addStep(title: CharSequence) {
        addView(TextView(context).apply { text = title })
    }

    /** Marks the last step: ✓ when it passed, ✗ when it failed. */
    fun markLastStep(success: Boolean) {
        val last = getChildAt(childCount - 1) as? TextView ?: return
        last.text = "${last.text} ${if (success) "✓" else "✗"}"
    }
}
