package com.server.auditor.ssh.client.app.repo

/** The last in-app messages fetched, kept for the process. */
class InAppNotificationsCacheRepository {
    sealed class State {
        data object NotLoaded : State()
        data class Loaded(val data: Any) : State()
    }

    fun getCached(): State = cached

    fun update(data: Any) {
        cached = State.Loaded(data)
    }

    private companion object {
        @Volatile
        var cached: State = State.NotLoaded
    }
}
