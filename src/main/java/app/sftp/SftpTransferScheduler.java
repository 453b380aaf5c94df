/*
 * Decides how queued SFTP transfers are executed and starts them. startTransfer returns at once
 * when the transfer service is already running. Otherwise it uses the session manager's execution
 * mode, which can start the service, stay in service mode, or fall back to WorkManager. The worker
 * path looks for an unfinished worker by the remembered id, then by the unique work name, and
 * enqueues a new one-time request only when none is found. After the worker path, the session
 * manager's sftpWorkerId holds the id of the worker found or enqueued.
 */
package app.sftp;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpFileTransferServiceRunner;
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpFileTransferWorker;

import kotlin.Result;
import kotlin.ResultKt;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SftpTransferScheduler {
    public static final int DEFAULT_LIMIT = 8;
    private final SessionManager sessionManager;
    private static final SchedulerCompanion Companion = new SchedulerCompanion(null);

    private static final class SchedulerCompanion {
        private SchedulerCompanion() {
        }

        public SchedulerCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public SftpTransferScheduler(SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.sessionManager = sessionManager;
    }

    // Reuses an unfinished transfer worker if one exists, otherwise enqueues a new one.
    private final void ensureTransferWorker(Context context) {
        WorkManager workManager = WorkManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");
        // This is the id stored by an earlier call; null means no worker has been recorded yet,
        // and the id lookup is skipped.
        UUID sftpWorkId = this.sessionManager.sftpWorkerId;
        WorkInfo activeWorkInfo = null;
        Object found = null;
        WorkInfo trackedWorkInfo;
        if (sftpWorkId != null) {
            Object result;
            try {
                Result.Companion companion = Result.Companion;
                // get() blocks the calling thread until WorkManager answers. Any exception,
                // including interruption or execution failure, becomes a Result failure and is
                // treated as no tracked worker.
                result = workManager.getWorkInfoById(sftpWorkId).get();
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                result = (ResultKt.createFailure(th));
            }
            trackedWorkInfo = (WorkInfo) (result instanceof Result.Failure ? null : result);
        } else {
            trackedWorkInfo = null;
        }
        WorkInfo.State state;
        // A tracked worker counts as active only while its state is not finished (not SUCCEEDED,
        // FAILED or CANCELLED). A finished or missing worker leads to the name-based search.
        if (trackedWorkInfo != null && (state = trackedWorkInfo.getState()) != null && !state.isFinished()) {
            activeWorkInfo = trackedWorkInfo;
            found = activeWorkInfo;
        } else {
            Object result;
            try {
                Result.Companion companion3 = Result.Companion;
                // Takes the first work under this unique name whose state is not finished; a
                // failed lookup behaves like finding nothing.
                result = ((List) workManager.getWorkInfosForUniqueWork("SFTP_TRANSFER_WORK").get());
            } catch (Throwable th2) {
                Result.Companion companion4 = Result.Companion;
                result = (ResultKt.createFailure(th2));
            }
            Iterable workInfos = (List) (result instanceof Result.Failure ? null : result);
            if (workInfos != null) {
                for (Object workInfo : workInfos) {
                    if (!((WorkInfo) workInfo).getState().isFinished()) {
                        found = workInfo;
                        break;
                    }
                }
                activeWorkInfo = (WorkInfo) found;
                found = activeWorkInfo;
            }
        }
        if (found != null) {
            // An unfinished worker is reused: its id is remembered and no new request is enqueued,
            // so repeated calls during a running transfer do not stack workers.
            this.sessionManager.sftpWorkerId = activeWorkInfo.getId();
            return;
        }
        // The new request is tagged SFTP_TRANSFER_WORK and expedited. If the expedited quota is
        // used up, RUN_AS_NON_EXPEDITED_WORK_REQUEST lets it run as ordinary work instead of being
        // rejected.
        WorkRequest b = new OneTimeWorkRequest.Builder(SftpFileTransferWorker.class).addTag("SFTP_TRANSFER_WORK").setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).build();
        Intrinsics.checkNotNullExpressionValue(b, "build(...)");
        WorkRequest workRequest = (OneTimeWorkRequest) b;
        workManager.enqueue(workRequest);
        // Storing the new id lets the next call find this worker by id before falling back to the
        // name lookup.
        this.sessionManager.sftpWorkerId = workRequest.getId();
    }

    public final void startTransfer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        // When the service is already running, no start request is made and no worker is checked.
        if (SftpFileTransferServiceRunner.isRunning()) {
            return;
        }
        SessionManager.SftpTransferExecutionMode sftpTransferExecutionMode = this.sessionManager.getSftpTransferExecutionMode();
        if (sftpTransferExecutionMode != SessionManager.SftpTransferExecutionMode.Worker) {
            // In any mode other than Worker, a service start is requested first. If that succeeds,
            // or the mode is Service, the method ends here even when the request failed. Otherwise
            // the session manager switches to worker fallback and execution continues to the
            // worker path.
            if (this.sessionManager.requestSftpTransferStart() || sftpTransferExecutionMode == SessionManager.SftpTransferExecutionMode.Service) {
                return;
            }
            this.sessionManager.useSftpWorkerFallbackMode();
        }
        Intrinsics.checkNotNull(applicationContext);
        ensureTransferWorker(applicationContext);
    }
}
