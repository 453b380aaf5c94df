/*
 * Exec command that runs a shell script to identify the host OS and stores the parsed type on the
 * attached client. When this probe is rejected, getAlternativeExecCommand offers the RouterOS
 * probe instead, with the same close flag and client.
 */
package com.valmenex.termius.libtermius.wrappers.arch;

import os.OsType;

import parsing.ShellOutputParser;

public class OsDetectExecCommand extends ExecCommand {

    /**
     * Wrapped in sh -c so sh interprets it rather than the login shell. Non-Linux hosts print only
     * the uname output; Linux hosts also print their release files so the distribution can be
     * parsed.
     */
    private final static String OS_DETECT_SCRIPT = "sh -c 'HISTFILE=;SA_OS_TYPE=\"Linux\"\n" +
            "REAL_OS_NAME=`uname`\n" +
            "if [ \"$REAL_OS_NAME\" != \"$SA_OS_TYPE\" ] ;\n" +
            "then\n" +
            "\techo `uname` \n" +
            "else\n" +
            "DISTRIB_ID=\\\"`cat /etc/*release`\\\"\n" +
            "\techo $REAL_OS_NAME;\n" +
            "\techo $DISTRIB_ID;\n" +
            "fi;\n" +
            "exit;'\n";

    private final static String RESPONSE_BAD_COMMAND = "bad command";
    private static final String OS_SCRIPT_SHORT_NAME = "[Detect HostOS Script]";

    public OsDetectExecCommand(boolean closeAfterExecute) {
        super(closeAfterExecute);
    }

    public OsDetectExecCommand() {
        super();
    }

    @Override
    public String getCommand() {
        return OS_DETECT_SCRIPT;
    }

    @Override
    public ExecCommand getAlternativeExecCommand() {
        // The new command's client reference starts as null, so it is copied across here.
        ExecCommand routerOsDetectExecCommand = new RouterOsDetectExecCommand(closeAfterExecute());
        routerOsDetectExecCommand.setLibTermiusSshClient(mLibTermiusSshClient);
        return routerOsDetectExecCommand;
    }

    @Override
    public String getShortName() {
        return OS_SCRIPT_SHORT_NAME;
    }

    @Override
    public boolean onResponse(int code, String responseMessage) {
        // A non-zero exit code, or output that parses to Unknown, returns false without touching
        // the client. A recognised type returns true even when no client is attached.
        if (code != 0) {
            return false;
        }

        OsType osType = ShellOutputParser.parseOsType(responseMessage);
        if (osType == OsType.Unknown) {
            return false;
        }

        if (mLibTermiusSshClient != null) {
            mLibTermiusSshClient.setOSType(osType);
        }

        return true;
    }

    @Override
    public void onError(int errorType, int errorCode, String errorMessage) {

    }
}
