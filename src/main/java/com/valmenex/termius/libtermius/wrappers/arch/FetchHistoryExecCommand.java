/*
 * Exec command that prints the remote shell history file and passes the parsed commands to the
 * attached client. The file it reads depends on the client's shell type, so that type should be
 * set, for example by the shell detection command, before getCommand is called.
 */
package com.valmenex.termius.libtermius.wrappers.arch;

import java.util.ArrayList;
import java.util.List;

import cli.CliType;

import parsing.ShellOutputParser;

public class FetchHistoryExecCommand extends ExecCommand {

    /**
     * The paths are relative, so they resolve against the session's working directory; each script
     * sleeps 0.3 seconds after printing.
     */
    private static final String BASH_HISTORY_SCRIPT = "cat .bash_history;\nsleep .3;\n";
    private static final String ZSH_HISTORY_SCRIPT = "cat .zsh_history;\nsleep .3;\n";
    private static final String HISTORY_SCRIPT_SHORT_NAME = "[Bash History Script]";

    public FetchHistoryExecCommand(boolean closeAfterExecute) {
        super(closeAfterExecute);
    }

    public FetchHistoryExecCommand() {
        super();
    }

    @Override
    public String getCommand() {

        // Any type other than bash selects the zsh file; with no client attached the command is
        // null.
        if (mLibTermiusSshClient != null) {
            return mLibTermiusSshClient.getCliType() == CliType.bash ?
                    BASH_HISTORY_SCRIPT : ZSH_HISTORY_SCRIPT;
        }
        return null;
    }

    @Override
    public ExecCommand getAlternativeExecCommand() {
        return null;
    }

    @Override
    public String getShortName() {
        return HISTORY_SCRIPT_SHORT_NAME;
    }

    @Override
    public boolean onResponse(int responseCode, String responseMessage) {
        if (mLibTermiusSshClient != null) {
            // The parsed history is copied into a new ArrayList before it goes to the client, and
            // the result is false in every case.
            List<String> historyCommands = new ArrayList<>(ShellOutputParser.parseHistory(responseMessage));
            mLibTermiusSshClient.updateHistoryCommands(historyCommands);
        }
        return false;
    }

    @Override
    public void onError(int errorType, int errorCode, String errorMessage) {

    }
}
