package app.sessions;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask;
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus;

/**
 * Cancels an SFTP transfer task.
 * In-progress tasks are marked as Canceled, other tasks are removed.
 */
public final class SftpTaskCanceller {

    private final SessionManager sessionManager;

    public SftpTaskCanceller(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Cancels an SFTP transfer task. In-progress tasks are marked as Canceled,
     * other tasks are removed entirely.
     */
    public final void cancelTransfer(SftpTransferTask task) {
        // The task is looked up again by id so the decision uses the manager's current status, not
        // the possibly stale copy passed in.
        var resolvedTask = sessionManager.sftpTaskManager.getTaskById(task.getId());
        if (resolvedTask == null) {
            // A task already gone from the manager is ignored.
            return;
        }
        var status = resolvedTask.getStatus();
        // A running transfer is kept in the list with a Canceled status; queued, finished or
        // failed tasks are removed outright.
        if (status instanceof TransferTaskStatus.InProgress) {
            sessionManager.sftpTaskManager.updateTaskStatus(
                resolvedTask.getId(),
                TransferTaskStatus.Canceled.INSTANCE
            );
        } else {
            sessionManager.sftpTaskManager.removeTask(resolvedTask.getId());
        }
    }
}
