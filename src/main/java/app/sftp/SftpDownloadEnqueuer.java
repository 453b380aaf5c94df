/*
 * Turns selected remote entries into download tasks that target a local DocumentFile, then starts
 * transfers. Each entry's remote path joins the listed directory with the entry's name.
 * Directories become DownloadFolder tasks, and everything else becomes a Download task with the
 * entry's size; all are pending with the Ask conflict policy. Tasks go straight to the session's
 * task manager, after which the shared scheduler decides how the transfers run.
 */
package app.sftp;

import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus;
import com.valmenex.termius.libtermius.wrappers.sftp.modern.ConflictResolve;
import android.content.Context;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.SftpTaskManager;
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask;

import java.util.List;

import filesystem.FileSystemEntry;
import kotlin.jvm.internal.Intrinsics;
import androidx.documentfile.provider.DocumentFile;

public final class SftpDownloadEnqueuer {
    private final SftpTransferScheduler startWorkerUseCase;
    private final SessionManager sessionManager;

    public SftpDownloadEnqueuer(SftpTransferScheduler startSftpTransferWorkerUseCase, SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(startSftpTransferWorkerUseCase, "startSftpTransferWorkerUseCase");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.startWorkerUseCase = startSftpTransferWorkerUseCase;
        this.sessionManager = sessionManager;
    }

    public final void enqueueDownloads(int sessionId, DocumentFile documentFile, String targetPath, List entries, Context context) {
        Intrinsics.checkNotNullParameter(documentFile, "documentFile");
        Intrinsics.checkNotNullParameter(targetPath, "path");
        Intrinsics.checkNotNullParameter(entries, "fileSystemEntries");
        Intrinsics.checkNotNullParameter(context, "context");
        // An empty selection returns before the scheduler is called, so no service or worker start
        // is requested.
        if (entries.isEmpty()) {
            return;
        }
        for (FileSystemEntry staff : (List<FileSystemEntry>) entries) {
            String remotePath = joinPath(staff.getFileName(), targetPath);
            // Unlike the copy enqueuer, symlinks are not filtered out here; a symlink that is not
            // a directory is queued as a plain download.
            if (staff.isDirectory()) {
                sessionManager.sftpTaskManager.addSftpTransferTask(new SftpTransferTask.DownloadFolder(SftpTaskManager.Companion.createNewTransferTaskId(),
                        TransferTaskStatus.Pending.INSTANCE, remotePath, "", sessionId, documentFile, ConflictResolve.Ask));
            } else {
                long length = staff.getSize();
                sessionManager.sftpTaskManager.addSftpTransferTask(new SftpTransferTask.Download(SftpTaskManager.Companion.createNewTransferTaskId(),
                        TransferTaskStatus.Pending.INSTANCE, remotePath, "", sessionId, documentFile, length, ConflictResolve.Ask));
            }
        }
        // Called once after the loop, so the whole batch results in a single start request instead
        // of one per entry.
        startWorkerUseCase.startTransfer(context);
    }

    private final String joinPath(String file, String prefix) {
        // Same root handling as the other path joins: "x" under "/" gives "/x", and otherwise a
        // slash is inserted, as in "/home/x".
        return Intrinsics.areEqual(prefix, "/") ? prefix + file : prefix + "/" + file;
    }
}
