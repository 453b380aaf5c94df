/*
 * Gives an empty implementation of every OnLibTermiusSftpSessionActionListener callback, so a
 * subclass can override only the events it cares about and have the rest ignored.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import android.view.View;

import java.util.List;

import filesystem.FileSystemEntry;

public class DefaultSftpSessionActionListener implements OnLibTermiusSftpSessionActionListener {

    public static final int $stable = 0;

    @Override
    public void onError(int code) {
    }

    @Override
    public void onFilesListPrepared(boolean hasSelectedItem, boolean isMoveMode, String dstPath,
            List<FileSystemEntry> fileSystemEntries) {
    }

    @Override
    public void onGetHomePathRequestFinished(String path) {
    }

    @Override
    public void onGetPathRequestFinished(String path) {
    }

    @Override
    public void onLsRequestFinished(List<FileSystemEntry> fileSystemEntries, String path) {
    }

    @Override
    public void onRenameRequestFinished(String oldName) {
    }

    @Override
    public void onRmDirRequestFinished(String directoryName, String path, View.OnClickListener clickListener) {
    }

    @Override
    public void onRmRequestFinished(String name, String path) {
    }

    /**
     * Messages reach nobody unless a subclass overrides this, since the default displays nothing.
     */
    @Override
    public void showErrorMessage(String message) {
    }
}
