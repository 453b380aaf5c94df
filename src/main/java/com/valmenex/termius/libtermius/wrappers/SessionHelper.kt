package com.valmenex.termius.libtermius.wrappers

/**
 * The common base of the session helpers (terminal, SFTP, port forwarding, exec, host chains):
 * each keeps its kind of session (T) and announces when the set of open sessions changed, so
 * that the tabs, the notification and the lists are rebuilt.
 */
abstract class SessionHelper<T> {
    private val connectionsChangedListeners = mutableListOf<Runnable>()

    fun addOnConnectionsChangedListener(listener: Runnable) {
        synchronized(connectionsChangedListeners) { connectionsChangedListeners.add(listener) }
    }

    fun removeOnConnectionsChangedListener(listener: Runnable) {
        synchronized(connectionsChangedListeners) { connectionsChangedListeners.remove(listener) }
    }

    open fun notifyConnectionsChanged() {
        val listeners = synchronized(connectionsChangedListeners) { connectionsChangedListeners.toList() }
        listeners.forEach { it.run() }
    }
}
