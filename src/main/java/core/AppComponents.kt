package core

import app.di.ServiceLocator
import app.obleza.state.RequestTracker
import com.valmenex.termius.libtermius.wrappers.InfoActivityRequest
import kotlinx.serialization.json.Json

/** Process-wide components the session engine reaches without a context. */
object AppComponents {
    private val flowManager by lazy { ConnectionFlowManager() }

    @JvmStatic
    fun getConnectionFlowManager(): ConnectionFlowManager = flowManager

    @JvmStatic
    fun getJson(): Json = ServiceLocator.getJson()
}

/**
 * The connection flow (host key, password, key prompts): the request the flow dialog works on
 * (through a [RequestTracker]) and whether queued connections skip waiting for the dialog.
 */
class ConnectionFlowManager {
    private val requestTracker = RequestTracker()

    @Volatile
    private var queueDisabled = false

    fun isConnectionFlowQueueDisabled(): Boolean = queueDisabled

    /** Whether the connection flow dialog is open (it listens for requests); other prompts wait for it. */
    fun isActive(): Boolean = requestTracker.hasListener()

    /** Same flag as [isConnectionFlowQueueDisabled], under the name the Java helpers read. */
    fun isEnabled(): Boolean = queueDisabled

    fun setConnectionFlowQueueDisabled(disabled: Boolean) {
        queueDisabled = disabled
    }

    /** Hands the request to the flow dialog's listener; false when no dialog listens. */
    fun handleRequest(request: InfoActivityRequest): Boolean = requestTracker.startRequest(request)

    fun getStatus(): RequestTracker.RequestStatus = requestTracker.status

    fun setStatus(status: RequestTracker.RequestStatus) {
        requestTracker.setStatus(status)
    }

    fun setListener(listener: () -> Unit) {
        requestTracker.setListener(listener)
    }

    fun clearListener() {
        requestTracker.clearListener()
    }

    /** Logout: the pending request is dropped and queued connections wait for the dialog again. */
    fun reset() {
        requestTracker.resetStatus()
        queueDisabled = false
    }

    fun resetStatus() {
        requestTracker.resetStatus()
    }

    fun getRequestHolder(): RequestHolder = RequestHolder(requestTracker)

    class RequestHolder(private val tracker: RequestTracker) {
        /** The request in flight; throws IllegalStateException while the flow is idle. */
        fun getRequest(): InfoActivityRequest {
            val status = tracker.status
            if (status is RequestTracker.RequestStatus.IdleStatus) {
                throw IllegalStateException("No connection flow request")
            }
            return status.request
        }
    }
}
