/*
 * Exec command that runs a mosh start command supplied by the caller and hands the outcome to two
 * optional listeners. The result listener decides the return value of onResponse, and the error
 * listener receives the error type, code and message.
 */
package com.valmenex.termius.libtermius.wrappers.arch;

import mosh.MoshCommandErrorListener;
import mosh.MoshCommandResultListener;

public class StartMoshExecCommand extends ExecCommand {

    private MoshCommandResultListener mMoshCommandResultListener;
    private MoshCommandErrorListener mMoshCommandErrorListener;

    private static final String MOSH_COMMAND_SHORT_NAME = "[Mosh Command]";

    private String mCommand;

    public StartMoshExecCommand(String moshCommand, boolean closeAfterExecute,
                                MoshCommandResultListener moshCommandResultListener,
                                MoshCommandErrorListener moshCommandErrorListener) {
        super(closeAfterExecute);
        // Stored unchanged; this class adds nothing to the command text.
        mCommand = moshCommand;
        mMoshCommandResultListener = moshCommandResultListener;
        mMoshCommandErrorListener = moshCommandErrorListener;
    }

    @Override
    public String getCommand() {
        return mCommand;
    }

    @Override
    public ExecCommand getAlternativeExecCommand() {
        return null;
    }

    @Override
    public String getShortName() {
        return MOSH_COMMAND_SHORT_NAME;
    }

    @Override
    public boolean onResponse(int responseCode, String responseMessage) {
        // The response code is not passed on; only the message reaches the listener. Without a
        // result listener the response counts as false.
        if (mMoshCommandResultListener!= null) {
            return mMoshCommandResultListener.onResult(responseMessage);
        } else return false;
    }

    @Override
    public void onError(int errorType, int errorCode, String errorMessage) {
        // Errors are dropped silently when no error listener was given.
        if (mMoshCommandErrorListener!= null) {
            mMoshCommandErrorListener.onError(errorType, errorCode, errorMessage);
        }
    }
}
