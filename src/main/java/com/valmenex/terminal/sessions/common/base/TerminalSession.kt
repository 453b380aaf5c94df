/*
 * Base class for terminal sessions. It wraps a SessionTransport, and init checks that the
 * transport has the same session type. connect() and disconnect() drive the transport, and
 * subclasses report outcomes through the protected notify methods. Those methods post to a
 * main-looper Handler that connect() creates, and the companion dispatchers then call the current
 * ConnectionListener on the main thread. Because that Handler exists only after connect(),
 * notifications raised earlier are dropped. disconnect() runs at most once, guarded by
 * isDisconnectStarted, and records sessionEndTime.
 */
package com.valmenex.terminal.sessions.common.base

import android.os.Handler
import android.os.Looper
import app.connection.ConnectionListener
import app.di.ServiceLocator
import com.valmenex.termius.libtermius.wrappers.ConnectionLogger
import com.valmenex.termius.libtermius.wrappers.PortForwardingSessionTransport
import com.valmenex.terminal.transport.common.base.SessionTransport
import sessiontypes.SessionType
import logging.Logger
import java.util.Calendar
import java.util.Date
import timber.log.Timber

abstract class TerminalSession protected constructor(
    val type: SessionType,
    @JvmField protected var mTransport: SessionTransport
) {
    /**
     * Created by connect(); while it is null, every notify method does nothing.
     */
    private var mConnectHandler: Handler? = null
    private var mOnSessionStateChanged: ConnectionListener? = null
    /**
     * Set by disconnect() or setDisconnectStarted() and never reset here; once true, disconnect()
     * returns at once.
     */
    var isDisconnectStarted = false
        private set
    var sessionEndTime: Date? = null
        private set
    @JvmField
    var network: String? = null

    /**
     * Initiates a connection to server
     *
     * @return false if already connected, true if a connection attempt was made
     */
    fun connect(): Boolean {
        // The Handler is created before the isConnected check, so even a call that returns false
        // enables notification delivery on the main thread.
        mConnectHandler = Handler(Looper.getMainLooper())
        if (mTransport.isConnected) {
            return false
        }
        // If the transport throws, the exception is logged and passed to onConnectProcessingFailed
        // with code and subCode 0 and the exception message; the method still returns true because
        // an attempt was made.
        try {
            mTransport.connect()
        } catch (e: Exception) {
            Logger.logException(e)
            Timber.Forest.e(e)
            onConnectProcessingFailed(0, 0, e.message)
        }
        return true
    }

    /**
     * Disconnects from the server; repeated calls are ignored
     */
    @Throws(Exception::class)
    fun disconnect() {
        if (isDisconnectStarted) {
            return
        }
        // The flag is set before the transport call so that a repeated or re-entrant call returns
        // early. If mTransport.disconnect() throws, the flag stays true,
        // onDisconnectProcessingSuccessful is skipped and sessionEndTime stays null.
        isDisconnectStarted = true
        mTransport.disconnect()
        onDisconnectProcessingSuccessful()
        sessionEndTime = currentDate()
    }

    /**
     * @return Returns the connection logger object
     */
    var connectionLogger: ConnectionLogger?
        get() = mTransport.logger
        /**
         * JvmName stops this setter from clashing on the JVM with the explicit setConnectionLogger
         * below; both write to the transport.
         */
        @JvmName("assignConnectionLogger")
        set(value) {
            mTransport.setLogger(value)
        }

    /** The listener told about connect, disconnect, failure, pause, resume and metadata changes. */
    var onSessionStateChangedListener: ConnectionListener?
        get() = mOnSessionStateChanged
        /**
         * Renamed on the JVM for the same reason, to avoid clashing with
         * setOnSessionStateChangedListener below.
         */
        @JvmName("assignOnSessionStateChangedListener")
        set(value) {
            mOnSessionStateChanged = value
        }

    /**
     * @return Returns the current status of the connection, true if currently connected to
     * server
     */
    val isConnected: Boolean
        get() = mTransport.isConnected

    /** Called when a subclass learns that the connection is up; nothing to do by default. */
    protected open fun onConnectProcessingSuccessful() {}

    protected abstract fun onDisconnectProcessingSuccessful()
    protected abstract fun onConnectProcessingFailed(code: Int, subCode: Int, message: String?)

    /**
     * Should be called when connection established successfully
     */
    protected fun notifyOnConnect() {
        // The survey interactor is told of the connection for every session except a Background
        // port-forwarding session whose transport reports a virtual chain rule.
        if (!hasVirtualChainRule()) {
            ServiceLocator.instance.surveyFlowInteractor.onSessionConnected()
        }
        if (mConnectHandler != null) {
            // Posting moves the callback onto the main thread. The listener is read when the
            // runnable runs, so a listener set in between receives it.
            mConnectHandler!!.post { dispatchConnect(this) }
        }
    }

    /**
     * Should be called when connection failed
     *
     * @param message short message describing the error
     */
    protected fun notifyFailed(code: Int, subCode: Int, message: String?) {
        if (mConnectHandler != null) {
            mConnectHandler!!.post { dispatchFailed(this, code, subCode, message) }
        }
    }

    /**
     * Should be called when connection lost
     */
    protected fun notifyOnDisconnect() {
        if (mConnectHandler != null) {
            mConnectHandler!!.post { dispatchDisconnect(this) }
        }
    }

    protected fun notifyOnPause() {
        if (mConnectHandler != null) {
            mConnectHandler!!.post { dispatchPause(this) }
        }
    }

    protected fun notifyOnResume() {
        if (mConnectHandler != null) {
            mConnectHandler!!.post { dispatchResume(this) }
        }
    }

    protected fun notifyOnMetadataUpdate() {
        if (mConnectHandler != null) {
            mConnectHandler!!.post { dispatchMetadataUpdate(this) }
        }
    }

    /**
     * Set the logger for session
     */
    fun setConnectionLogger(logger: ConnectionLogger?) {
        mTransport.setLogger(logger)
    }

    /**
     * Marks the session as disconnecting without touching the transport
     */
    fun setDisconnectStarted() {
        // Only the flag changes. A later disconnect() then does nothing, so this class never
        // disconnects the transport or sets sessionEndTime after this call.
        isDisconnectStarted = true
    }

    fun setOnSessionStateChangedListener(listener: ConnectionListener?) {
        mOnSessionStateChanged = listener
    }

    private fun currentDate(): Date {
        return Calendar.getInstance().time
    }

    private fun hasVirtualChainRule(): Boolean {
        // True only when type is Background and the transport is a PortForwardingSessionTransport
        // with isVirtualChainRule set; every other case gives false.
        return if (type == SessionType.Background) {
            if (mTransport is PortForwardingSessionTransport) {
                (mTransport as PortForwardingSessionTransport).isVirtualChainRule
            } else false
        } else {
            false
        }
    }

    companion object {
        /**
         * Each dispatcher runs on the main looper and skips the call when no listener is set at
         * that moment.
         */
        private fun dispatchConnect(session: TerminalSession) {
            if (session.mOnSessionStateChanged != null) {
                session.mOnSessionStateChanged!!.onConnect()
            }
        }

        private fun dispatchDisconnect(session: TerminalSession) {
            if (session.mOnSessionStateChanged != null) {
                session.mOnSessionStateChanged!!.onDisconnect()
            }
        }

        private fun dispatchFailed(session: TerminalSession, code: Int, subCode: Int, message: String?) {
            if (session.mOnSessionStateChanged != null) {
                session.mOnSessionStateChanged!!.onFailed(code, subCode, message)
            }
        }

        private fun dispatchPause(session: TerminalSession) {
            if (session.mOnSessionStateChanged != null) {
                session.mOnSessionStateChanged!!.onPause()
            }
        }

        private fun dispatchResume(session: TerminalSession) {
            if (session.mOnSessionStateChanged != null) {
                session.mOnSessionStateChanged!!.onResume()
            }
        }

        private fun dispatchMetadataUpdate(session: TerminalSession) {
            if (session.mOnSessionStateChanged != null) {
                session.mOnSessionStateChanged!!.onMetadataUpdate()
            }
        }
    }

    init {
        // Throws IllegalArgumentException during construction when the transport was built for a
        // different SessionType, so a session is never created around a mismatched transport.
        if (mTransport.sessionType != type) {
            throw IllegalArgumentException("Type of transport is incompatible!")
        }
    }
}
