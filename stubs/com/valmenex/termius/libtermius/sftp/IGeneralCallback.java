// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius.sftp;

/** Outcome of an SFTP operation without a result; codes are SFTP status codes (SSH_FX_*). */
public interface IGeneralCallback {
    void onSuccess();

    void onError(int code);
}
