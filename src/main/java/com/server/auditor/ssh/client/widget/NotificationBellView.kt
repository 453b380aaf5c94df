/*
 * An image view that sets the bell drawable as its image when it is constructed, whether from code
 * or from a layout.
 */
package com.server.auditor.ssh.client.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.server.auditor.ssh.client.R

/** The account header's bell: the in-app notifications' icon. */
class NotificationBellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    init {
        setImageResource(R.drawable.ic_connections_tab_bell)
    }
}
