package app.helpers

import android.os.Handler
import android.os.Looper
import org.greenrobot.eventbus.EventBus

/**
 * The bus that screens subscribe to while they live (register/unregister with their lifecycle).
 * Events posted from any thread reach the subscribers on the main thread.
 */
class LifecycleEventBus private constructor(private val bus: EventBus) {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun register(subscriber: Any) {
        if (!bus.isRegistered(subscriber)) bus.register(subscriber)
    }

    fun unregister(subscriber: Any) {
        if (bus.isRegistered(subscriber)) bus.unregister(subscriber)
    }

    fun post(event: Any) {
        mainHandler.post { bus.post(event) }
    }

    companion object {
        private val shared by lazy { LifecycleEventBus(EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build()) }

        @JvmStatic
        fun getInstance(): LifecycleEventBus = shared
    }
}
