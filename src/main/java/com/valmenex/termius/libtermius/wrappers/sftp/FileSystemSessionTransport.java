/*
 * Abstract SessionTransport for remote file systems that fixes its session type to FileSystem. It
 * declares the path browsing, listing, mkdir, remove, rename, home-path and file read/write
 * operations that a concrete transport must supply. Results come back through
 * OnLibTermiusSftpSessionActionListener, IGeneralCallback, IStatCallback or
 * Sftp.IFileReadyCallback rather than as return values, with getCurrentPath as the only exception.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import com.valmenex.terminal.transport.common.base.SessionTransport;
import com.valmenex.termius.libtermius.sftp.IGeneralCallback;
import com.valmenex.termius.libtermius.sftp.IStatCallback;
import com.valmenex.termius.libtermius.sftp.Sftp;

import java.util.List;

import listing.ListPathRequest;
import filesystem.FileSystemEntry;

import sessiontypes.SessionType;

public abstract class FileSystemSessionTransport extends SessionTransport {

    public abstract void changePath(String path, OnLibTermiusSftpSessionActionListener actionListener);

    public abstract String getCurrentPath();

    public abstract void getFileRead(Sftp.IFileReadyCallback callback);

    public abstract void getFileWrite(Sftp.IFileReadyCallback callback);

    /**
     * Unlike the other operations, this has a do-nothing default, so unless a subclass overrides
     * it the callback is never invoked.
     */
    public void getStat(String path, IStatCallback callback) {
    }

    public abstract void listPath(
            ListPathRequest listRequest,
            List<FileSystemEntry> listFileSystemEntriesFiltered,
            String path,
            OnLibTermiusSftpSessionActionListener listener);

    public abstract void makeDirectory(String path, IGeneralCallback callback);

    public abstract void prepareListForDeleteAndGet(
            boolean createChecker,
            boolean forDelete,
            String path,
            List<FileSystemEntry> listToPrepare,
            OnLibTermiusSftpSessionActionListener actionListener);

    public abstract void remove(String path, boolean dir, OnLibTermiusSftpSessionActionListener actionListener);

    public abstract void rename(String path, String newName, OnLibTermiusSftpSessionActionListener actionListener);

    public abstract void requestHomePath(OnLibTermiusSftpSessionActionListener actionListener);

    protected FileSystemSessionTransport() {
        super(SessionType.FileSystem);
    }

    /**
     * Stores the listener through the inherited setMOnSessionTransportStateChanged setter, giving
     * file-system code a named entry point for transport state changes.
     */
    public final void setOnFileSystemTransportStateChangedListener(SessionTransport.OnStateChangedListener listener) {
        setMOnSessionTransportStateChanged(listener);
    }
}
