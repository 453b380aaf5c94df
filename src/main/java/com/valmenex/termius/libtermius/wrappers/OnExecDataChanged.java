package com.valmenex.termius.libtermius.wrappers;

/**
 * Receives what an exec command gave back: the exit code with the decoded output, or an error.
 */
public interface OnExecDataChanged {
    void onExecData(int exitCode, char[] data);

    void onError(int errorCode, int errorSubCode, String message);
}
