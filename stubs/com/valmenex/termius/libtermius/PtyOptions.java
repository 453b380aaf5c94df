// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

/** Terminal type and size requested for a PTY. */
public class PtyOptions {
    private final String terminalType;
    private final int columns;
    private final int rows;

    public PtyOptions(String terminalType, int columns, int rows) {
        this.terminalType = terminalType;
        this.columns = columns;
        this.rows = rows;
    }

    public String getTerminalType() { return terminalType; }
    public int getColumns() { return columns; }
    public int getRows() { return rows; }
}
