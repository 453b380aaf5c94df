/*
 * Queues one Upload task per picked local document into a remote directory, then asks the shared
 * scheduler to start transfers. Each URI is opened as a single document to read its display name.
 * The remote target joins the directory with that name, and the URI string is stored as the
 * source. All tasks are pending with the Ask conflict policy.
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
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.documentfile.provider.DocumentFile;

public final class SftpUploadEnqueuer {
    private final SftpTransferScheduler startWorkerUseCase;
    private final SessionManager sessionManager;

    public SftpUploadEnqueuer(SftpTransferScheduler startSftpTransferWorkerUseCase, SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(startSftpTransferWorkerUseCase, "startSftpTransferWorkerUseCase");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.startWorkerUseCase = startSftpTransferWorkerUseCase;
        this.sessionManager = sessionManager;
    }

    public final void enqueueUploads(int sessionId, List uris, String targetPath, Context context) {
        Intrinsics.checkNotNullParameter(uris, "uris");
        Intrinsics.checkNotNullParameter(targetPath, "path");
        Intrinsics.checkNotNullParameter(context, "context");
        for (Uri uri : (List<Uri>) uris) {
            // A null DocumentFile skips this URI without any error being reported.
            DocumentFile documentFile = DocumentFile.fromSingleUri(context, uri);
            if (documentFile != null) {
                String fileName = documentFile.getName();
                // A document without a display name is skipped as well, since no remote file name
                // can be formed for it.
                if (fileName == null) {
                    continue;
                } else {
                    // Example: target "/" with name "a.txt" gives "/a.txt", and target "/srv"
                    // gives "/srv/a.txt".
                    String targetFile = Intrinsics.areEqual(targetPath, File.separator) ? targetPath + fileName : targetPath + File.separator + fileName;
                    SftpTaskManager sftpTaskManager = sessionManager.sftpTaskManager;
                    int createNewTransferTaskId = SftpTaskManager.Companion.createNewTransferTaskId();
                    String uriString = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
                    sftpTaskManager.addSftpTransferTask(new SftpTransferTask.Upload(createNewTransferTaskId, TransferTaskStatus.Pending.INSTANCE, uriString, targetFile, sessionId, ConflictResolve.Ask));
                }
            }
        }
        // The check is on the input list, not on tasks added. If every URI was skipped the
        // scheduler is still asked to start, while an empty list starts nothing.
        if (!uris.isEmpty()) {
            this.startWorkerUseCase.startTransfer(context);
        }
    }
}
