// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius.sftp;

/** Outcome of an SFTP stat. */
public interface IStatCallback {
    void onSuccess(FileAttributes attrs);

    void onError(int code);
}
