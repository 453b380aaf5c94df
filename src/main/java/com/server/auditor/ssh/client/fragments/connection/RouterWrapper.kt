package com.server.auditor.ssh.client.fragments.connection

import android.content.Context
import android.content.Intent
import com.server.auditor.ssh.client.navigation.MainActivity

/** Sends a screen request (an intent action, e.g. the plans screen) to the main activity. */
class RouterWrapper(private val context: Context) {
    operator fun invoke(action: String) {
        context.startActivity(
            Intent(context, MainActivity::class.java).setAction(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
