/*
 * Fallback OS probe that prints the device platform and stores the parsed OS type on the attached
 * client.
 */
package com.valmenex.termius.libtermius.wrappers.arch;

import os.OsType;

import parsing.ShellOutputParser;

public class RouterOsDetectExecCommand extends ExecCommand {

    /**
     * Written in the RouterOS console language rather than sh.
     */
    private static final String ROUTER_OS_DETECT_SCRIPT =
            ":put [/system resource get platform]";

    private static final String ROUTER_OS_SCRIPT_SHORT_NAME = "[Detect RouterOS Script]";

    public RouterOsDetectExecCommand(boolean closeAfterExecute) {
        super(closeAfterExecute);
    }

    public RouterOsDetectExecCommand() {
        super();
    }

    @Override
    public String getCommand() {
        return ROUTER_OS_DETECT_SCRIPT;
    }

    @Override
    public ExecCommand getAlternativeExecCommand() {
        return null;
    }

    @Override
    public String getShortName() {
        return ROUTER_OS_SCRIPT_SHORT_NAME;
    }

    @Override
    public boolean onResponse(int responseCode, String responseMessage) {
        // Unlike the shell probe, this ignores the response code. With no client attached nothing
        // is parsed and the result is true; only an Unknown type gives false.
        if (mLibTermiusSshClient != null) {
            OsType osType = ShellOutputParser.parseOsType(responseMessage);
            if (osType == OsType.Unknown) {
                return false;
            }

            mLibTermiusSshClient.setOSType(osType);
        }

        return true;
    }

    @Override
    public void onError(int errorType, int errorCode, String errorMessage) {

    }
}
