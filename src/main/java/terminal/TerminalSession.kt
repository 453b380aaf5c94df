package terminal

import com.valmenex.terminal.transport.common.base.BaseTransport
import com.valmenex.termius.libtermius.wrappers.ShellSessionTransport
import com.valmenex.terminal.transport.common.base.SessionTransport
import com.valmenex.terminal.view.TerminalView
import emulation.EmulationType
import os.OsType
import emulator.TerminalEmulator
import emulator.TerminalRenderer
import keys.TerminalKey
import app.connection.ConnectionListener
import java.io.File
import logging.SessionLogWritingListener
import java.io.OutputStream
import com.valmenex.terminal.sessions.common.base.TerminalSession as BaseTerminalSession

/**
 * An interactive terminal session: the bytes its transport receives feed the emulator, and what the
 * user types (keys, characters, pasted text) goes out through the transport. The view showing the
 * session attaches itself to get redraw calls.
 */
open class TerminalSession(
    columns: Int,
    rows: Int,
    pixelWidth: Int,
    pixelHeight: Int,
    transport: BaseTransport,
    val sessionName: String?,
) : BaseTerminalSession(transport.sessionType, transport) {

    val emulator = TerminalEmulator(columns, rows)
    val renderer = TerminalRenderer()

    var pixelWidth = pixelWidth
        private set
    var pixelHeight = pixelHeight
        private set

    /** The font size (scaled units) the user last chose for this session; 0 until one is chosen. */
    val fontSize: Int
        get() = chosenFontSize
    private var chosenFontSize = 0

    fun setFontSize(size: Int) {
        chosenFontSize = size
    }

    @Volatile
    private var disconnectNotified = false

    private val baseTransport: BaseTransport
        get() = mTransport as BaseTransport

    val emulationType: EmulationType
        get() = baseTransport.terminalSessionType

    init {
        emulator.renderer = renderer
        emulator.responder = { write(it) }
        transport.setOutputStream(object : OutputStream() {
            override fun write(b: Int) {
                write(byteArrayOf(b.toByte()), 0, 1)
            }

            override fun write(b: ByteArray, off: Int, len: Int) {
                emulator.append(b, off, len)
                sessionLogWriter?.write(b, off, len)
            }
        })
        transport.setMOnSessionTransportStateChanged(object : SessionTransport.OnStateChangedListener {
            override fun onConnected() {
                disconnectNotified = false
                notifyOnConnect()
            }

            override fun onDisconnected() {
                disconnectNotified = true
                stopSessionLog()
                notifyOnDisconnect()
            }

            override fun onFail(type: Int, code: Int, message: String?) {
                notifyFailed(type, code, message)
            }
        })
        transport.setOnMetadataChangedListener { notifyOnMetadataUpdate() }
    }

    /** The remote OS the transport found after connecting (Unknown until it is known). */
    fun getOSType(): OsType = (mTransport as BaseTransport).osType

    /** The shell the transport detected on the host (the AI assistant sends it with a request). */
    fun getShellType(): String? = baseTransport.shellType

    val osType: OsType
        get() = getOSType()

    fun getSessionType(): sessiontypes.SessionType = type

    /** Commands of the remote shell's history that the transport read (empty when it reads none). */
    fun getHistoryCommands(): List<String> = baseTransport.historyCommands

    /** The lines typed in this session, without the remote shell's history (SSH shells only). */
    fun getTypedCommands(): List<String> = (baseTransport as? ShellSessionTransport)?.typedCommands.orEmpty()

    /** The remote shell's history as last read, without the lines typed here (SSH shells only). */
    fun getRemoteHistoryCommands(): List<String> = (baseTransport as? ShellSessionTransport)?.remoteHistoryCommands.orEmpty()

    /** Whether the transport paused (a Mosh session while the app is in the background). */
    var isPaused = false
        private set

    fun setPaused(paused: Boolean) {
        isPaused = paused
    }

    /** What the transport learned (the remote OS) is shown: the attached view redraws. */
    fun applyMetadata() {
        emulator.callbacks?.onRedraw()
    }

    /** Lines kept when they scroll off the top; values of 0 or less are ignored. */
    fun setInitialScrollback(lines: Int) {
        if (lines > 0) {
            emulator.maxScrollback = lines
        }
    }

    fun attachView(view: TerminalView) {
        emulator.callbacks = view
    }

    /** Sends text as typed, in UTF-8. */
    fun write(text: String) {
        if (text.isEmpty()) return
        baseTransport.write(text.toByteArray(Charsets.UTF_8))
    }

    fun sendRaw(c: Char) {
        write(c.toString())
    }

    fun sendKey(key: TerminalKey) {
        write(key.sequence)
    }

    /**
     * Sends one character; with [ctrl] it becomes its control code (Ctrl+C is 0x03, Ctrl+Space and
     * Ctrl+@ are 0x00, Ctrl+? is DEL), with [alt] it is preceded by ESC.
     */
    fun sendChar(c: Char, ctrl: Boolean, alt: Boolean) {
        var code = c.code
        if (ctrl) {
            code = when (c) {
                in 'a'..'z' -> code - 0x60
                in '@'..'_' -> code - 0x40
                ' ', '2' -> 0
                '?', '8' -> 0x7F
                in '3'..'7' -> code - '3'.code + 0x1B
                else -> code
            }
        }
        write((if (alt) "\u001b" else "") + code.toChar())
    }

    /** New size in rows and columns (and pixels); true when the transport passed it on. */
    fun resize(rows: Int, columns: Int, width: Int, height: Int): Boolean {
        emulator.resize(rows, columns)
        pixelWidth = width
        pixelHeight = height
        return baseTransport.resize(columns, rows, width, height)
    }

    @Volatile
    private var sessionLogWriter: SessionLogWriter? = null

    fun getTerminalEmulator(): TerminalEmulator = emulator

    @Volatile
    private var sessionLogWritingListener: SessionLogWritingListener? = null

    /**
     * Starts writing the session's output to its encrypted session log file; [listener] hears
     * once when the log is finished (the session ended or another log replaced it).
     */
    fun startSessionLog(
        connectionUuid: String,
        sessionLogFilePath: String,
        secretKey: ByteArray,
        listener: SessionLogWritingListener? = null,
    ) {
        stopSessionLog()
        sessionLogWriter = SessionLogWriter(File(sessionLogFilePath), connectionUuid, secretKey)
        sessionLogWritingListener = listener
    }

    private fun stopSessionLog() {
        sessionLogWriter?.close()
        synchronized(this) { sessionLogWritingListener.also { sessionLogWritingListener = null } }
            ?.onSessionLogWritingFinished()
    }

    /** Bytes of output written to the session log so far; 0 without a log. */
    val sessionLogSize: Long
        get() = sessionLogWriter?.loggedBytes ?: 0L

    fun logSize(): Long = sessionLogSize

    /** A state listener that only cares whether the session started. */
    abstract class SessionChangedCallback : ConnectionListener {
        abstract fun onSessionStarted()

        abstract fun onSessionNotStarted()

        override fun onConnect() = onSessionStarted()

        override fun onFailed(cancellationReason: Int, failedPort: Int, message: String?) = onSessionNotStarted()

        override fun onDisconnect() = Unit

        override fun onResume() = Unit

        override fun onPause() = Unit

        override fun onMetadataUpdate() = Unit
    }

    override fun onDisconnectProcessingSuccessful() {
        stopSessionLog()
        // A transport that closed without reporting it still ends the session for its listeners.
        if (!disconnectNotified) {
            disconnectNotified = true
            notifyOnDisconnect()
        }
    }

    override fun onConnectProcessingFailed(code: Int, subCode: Int, message: String?) {
        notifyFailed(code, subCode, message)
    }
}
