/*
 * A suspend function object: run with any CoroutineScope, it ignores the scope and asks
 * TerminalConnectionManager to open the active terminal session sessionId on the stored activity.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import android.app.Activity

import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager

import kotlinx.coroutines.CoroutineScope

internal class OpenTerminalSessionCoroutine(
    private val activity: Activity,
    private val sessionId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        TerminalConnectionManager.openActiveTerminalSession(activity, sessionId)
    }
}
