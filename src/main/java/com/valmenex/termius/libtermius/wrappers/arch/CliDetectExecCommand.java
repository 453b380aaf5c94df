/*
 * Exec command that asks the remote login shell for its path and stores the shell type, both
 * parsed and raw, on the attached SSH client.
 */
package com.valmenex.termius.libtermius.wrappers.arch;

import parsing.ShellOutputParser;

public class CliDetectExecCommand extends ExecCommand {

    /**
     * Emptying HISTFILE keeps the probe out of the saved shell history, echo $SHELL prints the
     * login shell path, and exit ends the shell.
     */
    private static final String SHELL_TYPE_DETECT_SCRIPT = "HISTFILE=;echo $SHELL;\nexit;\n";
    private static final String SHELL_TYPE_SCRIPT_SHORT_NAME = "[Detect Shell Type Script]";

    public CliDetectExecCommand(boolean closeAfterExecute) {
        super(closeAfterExecute);
    }

    public CliDetectExecCommand() {
        super();
    }

    @Override
    public String getCommand() {
        return SHELL_TYPE_DETECT_SCRIPT;
    }

    @Override
    public ExecCommand getAlternativeExecCommand() {
        return null;
    }

    @Override
    public String getShortName() {
        return SHELL_TYPE_SCRIPT_SHORT_NAME;
    }

    @Override
    public boolean onResponse(int responseCode, String responseMessage) {
        if (mLibTermiusSshClient != null) {
            mLibTermiusSshClient.setCliType(ShellOutputParser.parseCliType(responseMessage));
            mLibTermiusSshClient.setCliTypeRaw(ShellOutputParser.parseCliTypeRaw(responseMessage));
        }
        return false;
    }

    @Override
    public void onError(int errorType, int errorCode, String errorMessage) {

    }
}
