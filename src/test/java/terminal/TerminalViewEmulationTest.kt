/*
 * Connects a TerminalSession to a stub transport and a real TerminalView, with no network.
 * RemoteShell.receive writes bytes into the stream the session hands it, so escape sequences go
 * straight into the emulator. Keys that the view handles arrive in RemoteShell.write and collect
 * in sent. receive throws a null-pointer exception until setOutputStream has supplied that stream.
 */
package terminal

import android.view.KeyEvent
import org.robolectric.RuntimeEnvironment
import com.valmenex.terminal.transport.common.base.BaseTransport
import com.valmenex.terminal.view.TerminalView
import emulation.EmulationType
import emulator.TerminalEmulator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.OsType
import sessiontypes.SessionType
import java.io.OutputStream

/** Remote output drawn into the terminal a view shows, and keys typed on the view sent back. */
@RunWith(RobolectricTestRunner::class)
class TerminalViewEmulationTest {

    /** The remote side of a shell: [receive] plays its output, [sent] holds what was typed. */
    private class RemoteShell : BaseTransport(SessionType.Terminal) {
        private var toTerminal: OutputStream? = null
        val sent = StringBuilder()

        fun receive(text: String) = toTerminal!!.write(text.toByteArray())

        override fun setOutputStream(outputStream: OutputStream?) { toTerminal = outputStream }
        override fun write(bytes: ByteArray) { sent.append(String(bytes)) }
        override fun isConnected() = true
        override fun connect() = Unit
        override fun disconnect() = Unit
        override fun dispose() = Unit
        override fun getHistoryCommands(): List<String> = emptyList()
        override fun getOSType() = OsType.Unknown
        override fun getShellType() = ""
        override fun onTerminalSessionTypeUpdate(emulationType: EmulationType) = Unit
        override fun resizeImpl(termWidth: Int, termHeight: Int, pixelWidth: Int, pixelHeight: Int) = true
    }

    @Test
    fun promptColoursCursorMovesAndClearReachTheScreenAndKeysGoBack() {
        val remote = RemoteShell()
        val session = TerminalSession(20, 5, 0, 0, remote, "shell")
        val view = TerminalView(RuntimeEnvironment.getApplication())
        view.setTerminalSession(session)
        val emulator = session.emulator

        remote.receive("Welcome\r\n\u001b[1;32muser@host\u001b[0m:~$ ")
        assertEquals("Welcome\nuser@host:~$", emulator.getScreenText())
        assertEquals(1, emulator.cursorRow)
        // Column 13 is just past "user@host:~$ ": twelve visible characters plus the trailing
        // space. The colour sequences take no cells, and getScreenText drops the trailing space.
        assertEquals(13, emulator.cursorCol)
        val prompt = emulator.getVisibleRow(1)
        // Cell 0 of the prompt row carries what ESC[1;32m set, which is foreground index 2 and the
        // bold attribute. Cell 9 is the ':' written after ESC[0m.
        assertEquals(2, prompt.fg[0]) // green
        assertEquals(TerminalEmulator.ATTR_BOLD, prompt.attrs[0])
        assertEquals(TerminalEmulator.COLOR_DEFAULT, prompt.fg[9]) // after the reset

        // A cursor move, an overwrite, an erase to the end of the line, then a clear.
        remote.receive("\u001b[1;4Hcome\u001b[K\u001b[3;2HX")
        // ESC[1;4H is one-based, so it lands on the "c" of "Welcome", and "come" rewrites the same
        // letters. ESC[K then erases only empty cells. ESC[3;2H puts X at zero-based row 2, column
        // 1, and the cursor ends at column 2.
        assertEquals("Welcome\nuser@host:~$\n X", emulator.getScreenText())
        assertEquals(2, emulator.cursorRow)
        assertEquals(2, emulator.cursorCol)
        remote.receive("\u001b[2J\u001b[Hls\r\n")
        // ESC[2J clears the screen and ESC[H homes the cursor, so only "ls" remains. The CRLF
        // moves the cursor to row 1.
        assertEquals("ls", emulator.getScreenText())
        assertEquals(1, emulator.cursorRow)

        // Keys typed on the view: Enter, then Up in normal and in application cursor mode.
        view.onKey(view, KeyEvent.KEYCODE_ENTER, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        view.onKey(view, KeyEvent.KEYCODE_DPAD_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
        remote.receive("\u001b[?1h")
        view.onKey(view, KeyEvent.KEYCODE_DPAD_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
        // Enter goes out as a bare carriage return. Up is ESC[A before ESC[?1h turns on
        // application cursor keys, and ESC O A after it.
        assertEquals("\r\u001b[A\u001bOA", remote.sent.toString())
    }

    @Test
    fun fullResetWhileScrolledBackShowsTheClearedScreen() {
        val remote = RemoteShell()
        val session = TerminalSession(20, 5, 0, 0, remote, "shell")
        val view = TerminalView(RuntimeEnvironment.getApplication())
        view.setTerminalSession(session)

        // Ten lines on a five-row screen push the first five into scrollback, which lets the view
        // be scrolled away from the bottom before the reset.
        remote.receive((1..10).joinToString("\r\n") { "line $it" })
        view.applyScroll(3, true, false)
        remote.receive("\u001bcreset")
        // The full reset ESC c must both clear the screen and bring the view back to the bottom,
        // so only "reset" is shown.
        assertEquals("reset", session.emulator.getScreenText())
        assertTrue(session.emulator.isAtBottom)
    }
}
