/*
 * Rebuilds the session helper's copy queue from a list of file-system entries. The queue is
 * emptied, then each directory becomes a TransferFolder task and each regular file becomes a
 * Transfer task carrying its size. Every task is pending and uses the Ask conflict policy. Unlike
 * the upload and download enqueuers, nothing here asks the scheduler to start transfers; the queue
 * is only filled.
 */
package app.sftp;

import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus;
import com.valmenex.termius.libtermius.wrappers.sftp.modern.ConflictResolve;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.SftpTaskManager;
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask;

import java.util.List;

import filesystem.FileSystemEntry;
import kotlin.jvm.internal.Intrinsics;

public final class SftpCopyEnqueuer {
    private final SessionManager sessionManager;

    public SftpCopyEnqueuer(SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.sessionManager = sessionManager;
    }

    public final void enqueueCopies(int sessionId, String targetPath, List entries) {
        Intrinsics.checkNotNullParameter(targetPath, "path");
        Intrinsics.checkNotNullParameter(entries, "items");
        // Clearing first means each call replaces any earlier pending copy selection instead of
        // appending to it.
        sessionManager.sftpSessionHelper.getCopyTasksQueue().clear();
        for (FileSystemEntry staff : (List<FileSystemEntry>) entries) {
            if (staff.isDirectory()) {
                String remotePath = joinPath(staff.getFileName(), targetPath);
                sessionManager.sftpSessionHelper.getCopyTasksQueue()
                        .addLast(new SftpTransferTask.TransferFolder(SftpTaskManager.Companion.createNewTransferTaskId(),
                        TransferTaskStatus.Pending.INSTANCE, remotePath, "", sessionId, -1, ConflictResolve.Ask));
            } else if (!staff.isSymlink()) {
                // This branch is reached only for non-directories that are not symlinks, so a
                // symlink that is not a directory is never queued.
                long length = staff.getSize();
                String remotePath = joinPath(staff.getFileName(), targetPath);
                sessionManager.sftpSessionHelper.getCopyTasksQueue()
                        .addLast(new SftpTransferTask.Transfer(SftpTaskManager.Companion.createNewTransferTaskId(),
                        TransferTaskStatus.Pending.INSTANCE, remotePath, "", sessionId, -1, length, ConflictResolve.Ask));
            }
        }
    }

    private final String joinPath(String file, String prefix) {
        // Avoids a double slash at the root: file "a.txt" with prefix "/" gives "/a.txt", and with
        // prefix "/home" gives "/home/a.txt". The file name is the first argument and the
        // directory is the second.
        return Intrinsics.areEqual(prefix, "/") ? prefix + file : prefix + "/" + file;
    }
}
