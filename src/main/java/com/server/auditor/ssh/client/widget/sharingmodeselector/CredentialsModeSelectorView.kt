package com.server.auditor.ssh.client.widget.sharingmodeselector

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * The credentials-sharing mode of an entry in a team vault ("credentials_sharing",
 * "no_credentials_sharing", "multikey"); tapping it asks to change the mode (a vault move).
 */
class CredentialsModeSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    interface CredentialsModeSelectorCallback {
        fun onMoveRequested()
    }

    fun setCallback(callback: CredentialsModeSelectorCallback?) {
        setOnClickListener(callback?.let { { _: android.view.View -> it.onMoveRequested() } })
    }

    fun setCredentialsMode(credentialsMode: String) {
        text = credentialsMode
    }
}
