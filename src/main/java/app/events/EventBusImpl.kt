package app.events

import org.greenrobot.eventbus.EventBus

/** The app's event bus: greenrobot's EventBus, plus the notice that a tab's session disconnected. */
class EventBusImpl : EventBus() {
    /** Posts the disconnected session's tab entry to the subscribers. */
    fun dispatchSessionDisconnect(tabEntry: Any) {
        post(tabEntry)
    }
}
