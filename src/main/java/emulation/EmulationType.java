package emulation;

import java.util.Locale;

/**
 * The terminal type a session emulates and announces to the server (the PTY's TERM).
 */
public enum EmulationType {
    XTERM_256COLOR("xterm-256color"),
    XTERM("xterm"),
    VT100("vt100"),
    VANILLA("vanilla");

    private final String terminalName;

    EmulationType(String terminalName) {
        this.terminalName = terminalName;
    }

    public String getTerminalName() {
        return terminalName;
    }

    /** The type with this terminal name (any case); xterm-256color for an unknown one. */
    public static EmulationType fromString(String name) {
        if (name != null) {
            String lower = name.toLowerCase(Locale.ENGLISH);
            for (EmulationType type : values()) {
                if (type.terminalName.equals(lower)) {
                    return type;
                }
            }
        }
        return XTERM_256COLOR;
    }
}
