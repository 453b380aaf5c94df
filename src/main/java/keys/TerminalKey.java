package keys;

/**
 * The special keys the terminal sends (arrows, Home/End, paging, function keys, Esc, Backspace,
 * Delete, Shift+Tab) with the bytes each sends to the remote side: the _APP forms are the ones
 * used while the remote program has switched the cursor keys to application mode, and the
 * function keys have their VT100 and xterm forms. Ctrl and Alt are modifiers and send nothing
 * by themselves.
 */
public enum TerminalKey {
    Key_Ctrl(""),
    Key_Alt(""),
    Key_Esc("\u001b"),
    Key_BackSpace("\u007f"),
    Key_Delete("\u001b[3~"),
    Key_ShiftTab("\u001b[Z"),
    Key_UpArrow("\u001b[A"),
    Key_DownArrow("\u001b[B"),
    Key_RightArrow("\u001b[C"),
    Key_LeftArrow("\u001b[D"),
    Key_UpArrow_APP("\u001bOA"),
    Key_DownArrow_APP("\u001bOB"),
    Key_RightArrow_APP("\u001bOC"),
    Key_LeftArrow_APP("\u001bOD"),
    Key_Home("\u001b[H"),
    Key_End("\u001b[F"),
    Key_Home_APP("\u001bOH"),
    Key_End_APP("\u001bOF"),
    Key_Page_Up("\u001b[5~"),
    Key_Page_Down("\u001b[6~"),
    Key_F1("\u001bOP"),
    Key_F2("\u001bOQ"),
    Key_F3("\u001bOR"),
    Key_F4("\u001bOS"),
    Key_F5_VT100("\u001bOT"),
    Key_F6_VT100("\u001bOU"),
    Key_F7_VT100("\u001bOV"),
    Key_F8_VT100("\u001bOW"),
    Key_F9_VT100("\u001bOX"),
    Key_F10_VT100("\u001bOY"),
    Key_F5_XTERM("\u001b[15~"),
    Key_F6_XTERM("\u001b[17~"),
    Key_F7_XTERM("\u001b[18~"),
    Key_F8_XTERM("\u001b[19~"),
    Key_F9_XTERM("\u001b[20~"),
    Key_F10_XTERM("\u001b[21~"),
    Key_F11_XTERM("\u001b[23~"),
    Key_F12_XTERM("\u001b[24~");

    private final String sequence;

    TerminalKey(String sequence) {
        this.sequence = sequence;
    }

    /** The bytes the key sends; empty for the modifiers. */
    public String getSequence() {
        return sequence;
    }
}
