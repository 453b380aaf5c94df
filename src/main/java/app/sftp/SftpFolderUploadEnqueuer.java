/*
 * Queues a single upload of a local folder, picked through the Storage Access Framework, into a
 * remote directory. The folder's content URI string becomes the task source. The remote target is
 * the given directory joined with the folder's display name. The task is added to the session's
 * task manager, and the shared scheduler then chooses between service and worker execution.
 */
package app.sftp;

import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus;
import com.valmenex.termius.libtermius.wrappers.sftp.modern.ConflictResolve;
import android.content.Context;
import android.net.Uri;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.SftpTaskManager;
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import androidx.documentfile.provider.DocumentFile;

public final class SftpFolderUploadEnqueuer {
    private final SftpTransferScheduler startWorkerUseCase;
    private final SessionManager sessionManager;

    public SftpFolderUploadEnqueuer(SftpTransferScheduler startSftpTransferWorkerUseCase, SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(startSftpTransferWorkerUseCase, "startSftpTransferWorkerUseCase");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.startWorkerUseCase = startSftpTransferWorkerUseCase;
        this.sessionManager = sessionManager;
    }

    /**
     * Queues one UploadFolder task for the whole tree and then starts the transfer worker. Nothing
     * is queued when the folder's display name cannot be resolved.
     */
    public final void enqueueFolderUpload(int sessionId, DocumentFile documentFile, String targetPath, Context context) {
        Intrinsics.checkNotNullParameter(documentFile, "documentFile");
        Intrinsics.checkNotNullParameter(targetPath, "path");
        Intrinsics.checkNotNullParameter(context, "context");
        Uri sourceUri = documentFile.getUri();
        Intrinsics.checkNotNullExpressionValue(sourceUri, "getUri(...)");
        // Without a display name there is no target name to upload to.
        String folderName = documentFile.getName();
        if (folderName == null) {
            return;
        }
        // On Android File.separator is "/". A target of "/" with folder "Photos" gives "/Photos",
        // and "/home/u" gives "/home/u/Photos", so the local separator constant also joins the
        // remote path.
        String targetFile = Intrinsics.areEqual(targetPath, File.separator) ? targetPath + folderName : targetPath + File.separator + folderName;
        SftpTaskManager sftpTaskManager = sessionManager.sftpTaskManager;
        int createNewTransferTaskId = SftpTaskManager.Companion.createNewTransferTaskId();
        String uriString = sourceUri.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
        // Only the root URI is stored in the task; no child documents are enumerated in this
        // method.
        sftpTaskManager.addSftpTransferTask(new SftpTransferTask.UploadFolder(createNewTransferTaskId, TransferTaskStatus.Pending.INSTANCE, uriString, targetFile, sessionId, ConflictResolve.Ask));
        // The start request comes after the add, following the same queue-then-start order as the
        // other enqueuers.
        this.startWorkerUseCase.startTransfer(context);
    }
}
