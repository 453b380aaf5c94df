/*
 * Base type for commands run over an SSH exec session. Subclasses supply the command text, an
 * optional fallback command and the response and error handlers. This class holds the close flag,
 * the executed flag and the client that the handlers write to.
 */
package com.valmenex.termius.libtermius.wrappers.arch;

import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient;

abstract public class ExecCommand {
    abstract public String getCommand();
    abstract public ExecCommand getAlternativeExecCommand();
    abstract public boolean onResponse(int errorCode, String responseMessage);
    abstract public void onError(final int type, final int code, final String errorMessage);

    private boolean isExecuted = false;
    private boolean mCloseAfterExecute;
    /**
     * Stays null until setLibTermiusSshClient is called, so subclasses check it before use.
     */
    protected LibTermiusSshClient mLibTermiusSshClient = null;

    /**
     * Package-private, so only classes in this package can extend it; this constructor leaves
     * closeAfterExecute false.
     */
    ExecCommand() {
        this(false);
    }

    ExecCommand(boolean closeAfterExecute) {
        mCloseAfterExecute = closeAfterExecute;
    }
    public boolean closeAfterExecute() {
        return mCloseAfterExecute;
    }
    public String getShortName() {
        return "";
    }

    public boolean isExecuted() {
        return isExecuted;
    }

    public void setExecuted(boolean executed) {
        isExecuted = executed;
    }

    public void setLibTermiusSshClient(LibTermiusSshClient libTermiusSshClient) {
        mLibTermiusSshClient = libTermiusSshClient;
    }
}
