package di

import core.AppComponents
import core.ConnectionFlowManager

/** App-wide switches the session helpers read. */
object AppSettings {
    /** Whether the connection flow queue is skipped (sessions start without waiting their turn). */
    fun getConnectionFlowSetting(): ConnectionFlowManager = AppComponents.getConnectionFlowManager()
}
