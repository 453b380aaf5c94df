/*
 * Callbacks through which a file-system transport reports the results of listing, path lookup,
 * rename and removal requests, and reports errors either as a numeric code or as ready message
 * text.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import android.view.View;

import java.util.List;

import filesystem.FileSystemEntry;

public interface OnLibTermiusSftpSessionActionListener {
    void onError(int errorCode);

    void onFilesListPrepared(boolean hasSelectedItem, boolean isMoveMode, String path,
            List<FileSystemEntry> fileSystemEntries);

    void onGetHomePathRequestFinished(String path);

    void onGetPathRequestFinished(String path);

    void onLsRequestFinished(List<FileSystemEntry> fileSystemEntries, String requestedPath);

    void onRenameRequestFinished(String oldName);

    void onRmDirRequestFinished(String directoryName, String path, View.OnClickListener onClickListener);

    void onRmRequestFinished(String name, String path);

    void showErrorMessage(String message);
}
