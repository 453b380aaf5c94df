/*
 * Shows a host's proxy as one tappable row and lets the user remove the host's own proxy. bind
 * stores the properties and picks the row text: the host's proxy, else the inherited one through
 * inheritedText, else the none string. Row taps go to the callback, split on the pro-account
 * check; the clear button rebinds with only the inherited part and reports the result.
 */
package com.server.auditor.ssh.client.widget.editors

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.UserStorage

/** The proxy the host is reached through: tap to edit it, the clear button to remove it. */
class ProxyEditorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditorSectionLayout(context, attrs) {

    data class InheritedProxy(val host: String?, val port: Int?, val title: String?)

    data class ProxyEditorProperties(val host: String?, val port: Int?, val inherited: InheritedProxy?)

    interface ProxyEditorCallback {
        fun onProxyRefreshRequested()
        fun onProxyChanged(proxyEditorProperties: ProxyEditorProperties)
        fun onOnboardingRequested()
    }

    private val title: TextView = text().apply { id = R.id.proxy_editor_title }
    private val clear: TextView = text().apply {
        id = R.id.proxy_editor_clear
        setText(R.string.config_editor_clear)
    }
    private var callback: ProxyEditorCallback? = null
    private var properties = ProxyEditorProperties(null, null, null)

    init {
        title.setOnClickListener {
            if (UserStorage.getInstance().isProAccount()) callback?.onProxyRefreshRequested()
            else callback?.onOnboardingRequested()
        }
        clear.setOnClickListener {
            // Keeping inherited makes the row fall back to the group's proxy after clearing, and
            // binding first means the callback receives the already-updated properties.
            bind(ProxyEditorProperties(null, null, properties.inherited))
            callback?.onProxyChanged(properties)
        }
    }

    fun setOnProxyEditorCallback(callback: ProxyEditorCallback) {
        this.callback = callback
    }

    fun bind(properties: ProxyEditorProperties) {
        this.properties = properties
        val inherited = properties.inherited
        val value = when {
            // A missing port leaves a trailing colon: host "jump" with port null reads "jump:".
            properties.host != null -> "${properties.host}:${properties.port ?: ""}"
            inherited?.host != null -> inheritedText("${inherited.host}:${inherited.port ?: ""}", inherited.title)
            else -> context.getString(R.string.config_editor_none)
        }
        title.text = context.getString(R.string.config_editor_proxy_row, value)
        // Clear shows only when the host has its own proxy; an inherited one cannot be removed
        // here.
        clear.visibility = if (properties.host != null) VISIBLE else GONE
    }
}
