/*
 * Carries a command and an optional short name for remote execution, and relays the outcome to an
 * OnExecDataChanged listener after decoding the output bytes as UTF-8 text.
 */
package com.valmenex.termius.libtermius.wrappers.options;

import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.wrappers.OnExecDataChanged;

import java.io.UnsupportedEncodingException;

public class ExecOptions implements SshClient.IExecOptions {

    private String mCommand;
    private String mShortName = "";
    /**
     * The listener set through setExecDataChanged must be in place before onComplete or onError
     * runs, because both call it without a null check.
     */
    private OnExecDataChanged mExecDataChanged;

    public ExecOptions(String command) {
        mCommand = command;
    }

    @Override
    public String getCommand() {
        return mCommand;
    }

    @Override
    public String getShortName() {
        return mShortName;
    }

    @Override
    public void onComplete(int exitCode, byte[] data) {
        String converted = "";
        // If the charset lookup throws, converted stays empty and the listener still receives the
        // exit code with zero characters.
        try {
            converted = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mExecDataChanged.onExecData(exitCode, converted.toCharArray());
    }

    @Override
    public void onError(int errorCode, int errorSubCode, String message) {
        mExecDataChanged.onError(errorCode, errorSubCode, message);
    }

    public void setExecDataChanged(OnExecDataChanged execDataChanged) {
        mExecDataChanged = execDataChanged;
    }

    public ExecOptions(String command, String shortName) {
        mCommand = command;
        mShortName = shortName;
    }
}
