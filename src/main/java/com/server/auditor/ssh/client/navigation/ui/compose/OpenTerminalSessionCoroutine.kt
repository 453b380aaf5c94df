package com.server.auditor.ssh.client.navigation.ui.compose

import android.app.Activity

import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager

import ev.i0_2

internal class OpenTerminalSessionCoroutine(
    private val activity: Activity,
    private val sessionId: Int,
) : suspend (i0_2) -> Unit {
    override suspend operator fun invoke(scope: i0_2) {
        // Ignores the scope and only forwards the stored activity and session id.
        TerminalConnectionManager.openActiveTerminalSession(activity, sessionId)
    }
}
