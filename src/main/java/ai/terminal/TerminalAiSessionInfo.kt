package ai.terminal

import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.app.TermiusStorage
import emulator.TerminalEmulator
import schemes.SettingsStore
import terminal.TerminalSession
import theme.ColorScheme

/** The assistant is a cloud service: it answers signed-in accounts only (the endpoint takes an authenticated client). */
fun AppStorage.hasAiAccess(): Boolean = TermiusStorage.getInstance().hasAccount()

/** The shell the session's transport detected, or null before it knows. */
class ShellName(val name: String)

fun TerminalSession.shellType(): ShellName? = getShellType()?.let { ShellName(it) }

/** The transports keep no OS version or shell version; the request goes with an empty one. */
fun TerminalSession.osDetails(): String = ""

/** Types [text] into the session as the keyboard would. */
fun TerminalSession.sendText(text: String) = write(text)

fun TerminalSession.terminalSettings(): TerminalEmulator = emulator

fun TerminalEmulator.colorScheme(): ColorScheme? = colorScheme

fun ColorScheme.schemeId(): String = name

fun SettingsStore.findColorScheme(id: String): ColorScheme = getColorScheme(id)

fun ColorScheme.foregroundColor(bold: Boolean): Int = foreground

fun ColorScheme.backgroundColor(): Int = background

fun ColorScheme.cursorColor(): Int = cursor
