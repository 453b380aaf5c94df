/*
 * Exec command built from a template by substituting the key type, public key and private key. It
 * records the response code, response message and any error details for the caller to read back
 * through its getters.
 */
package com.valmenex.termius.libtermius.wrappers.arch;

public class KeyExportExecCommand extends ExecCommand {

    private static final String KEY_EXPORT_SCRIPT_SHORT_NAME = "[Export Key Script]";

    private String mCommand;

    private String mErrorMessage = null;
    private int errorType = 0;
    private int errorCode = 0;
    /**
     * Starts at 1 rather than 0, so until onResponse runs, getResponseCode does not report the
     * success value that onResponse tests for.
     */
    private int responseCode = 1;
    private String mResponseMessage = null;

    public KeyExportExecCommand(String keyExportCommandTemplate, String keyType, String publicKey, String privateKey, boolean closeAfterExecute) {
        super(closeAfterExecute);
        // Placeholders are replaced literally and in the order $1, $2, $3, so text inserted by an
        // earlier step is scanned by the later ones. For example, the template "add $1 $2" with
        // type "rsa" gives "add rsa " followed by the public key.
        mCommand = keyExportCommandTemplate
                .replace("$1", keyType)
                .replace("$2", publicKey)
                .replace("$3", privateKey);
    }

    /**
     * This constructor leaves the command null.
     */
    public KeyExportExecCommand() {
        super();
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
        return KEY_EXPORT_SCRIPT_SHORT_NAME;
    }

    @Override
    public boolean onResponse(int code, String responseMessage) {
        this.responseCode = code;
        this.mResponseMessage = responseMessage;
        // Success means an exit code of exactly 0.
        return code == 0;
    }

    @Override
    public void onError(int errorType, int errorCode, String errorMessage) {
        this.errorType = errorType;
        this.errorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    @Override
    public boolean closeAfterExecute() {
        // Always returns true, whatever flag was passed to the constructor.
        super.closeAfterExecute();
        return true;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public int getErrorType() {
        return errorType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return mResponseMessage;
    }
}
