package parameters

import settings.TerminalSettings

/**
 * What a terminal session is opened with: the emulation and screen size (in cells and pixels) of
 * the view it will be shown in, its colour scheme, input and emulator settings, the keep-alive of
 * its SSH connection, and whether the OS type and shell history may be read from the server.
 */
class ConnectionParameters @JvmOverloads constructor(
    private val emulationType: String,
    private val columns: Int,
    private val rows: Int,
    private val width: Int,
    private val height: Int,
    private val colorScheme: String?,
    private val inputSettings: Int = 0,
    private val terminalPreferences: TerminalSettings? = null,
    private val keepAliveInterval: Int = 0,
    private val keepAliveWantReply: Int = 0,
    private val canGetOsType: Boolean = true,
    private val canParseHistory: Boolean = true,
) {
    fun getEmulationType(): String = emulationType
    fun getColumns(): Int = columns
    fun getRows(): Int = rows
    fun getWidth(): Int = width
    fun getHeight(): Int = height
    fun getColorScheme(): String? = colorScheme
    fun getInputSettings(): Int = inputSettings
    fun getTerminalPreferences(): TerminalSettings? = terminalPreferences
    fun getKeepAliveInterval(): Int = keepAliveInterval
    fun getKeepAliveWantReply(): Int = keepAliveWantReply
    fun getCanGetOsType(): Boolean = canGetOsType
    fun getCanParseHistory(): Boolean = canParseHistory
}
