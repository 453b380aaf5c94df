package com.server.auditor.ssh.client.interactors

import app.di.ServiceLocator

/** The signed-in session's in-app messages: marks them read in the notification center. */
class SessionInteractor {
    fun markMessageRead(id: Int) {
        ServiceLocator.notificationCenter.markRead(id)
    }
}

private val sessionInteractor by lazy { SessionInteractor() }

fun ServiceLocator.getSessionInteractor(): SessionInteractor = sessionInteractor
