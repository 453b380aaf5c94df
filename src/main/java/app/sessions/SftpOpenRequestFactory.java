/*
 * Decides whether a finished SFTP download should be opened, and wraps its local path in an
 * OpenFile or OpenFolder request. toOpenRequest dispatches on the task kind: file downloads use
 * OpenFileFactory, folder downloads use OpenFolderFactory, and every other task yields null.
 * resolveOpenRequest then returns null unless the path is non-empty and the status is Completed,
 * so callers must handle a null result.
 */
package app.sessions;

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask;
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Converts a completed SFTP transfer task into a type-safe open request.
 */
public final class SftpOpenRequestFactory {

    /**
     * Requests are value objects: two of the same class with equal uri are equal and hash alike.
     */
    public interface OpenRequest {

        final class OpenFile implements OpenRequest {
            private final String uri;

            public OpenFile(String uri) {
                this.uri = uri;
            }

            public final String getUri() {
                return uri;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof OpenFile)) {
                    return false;
                }
                OpenFile other = (OpenFile) o;
                return Intrinsics.areEqual(uri, other.uri);
            }

            @Override
            public int hashCode() {
                // uri must be non-null here, or hashCode throws a NullPointerException.
                return uri.hashCode();
            }

            @Override
            public String toString() {
                return "OpenFile(uri=" + uri + ")";
            }
        }

        final class OpenFolder implements OpenRequest {
            private final String uri;

            public OpenFolder(String uri) {
                this.uri = uri;
            }

            public final String getUri() {
                return uri;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof OpenFolder)) {
                    return false;
                }
                OpenFolder other = (OpenFolder) o;
                return Intrinsics.areEqual(uri, other.uri);
            }

            @Override
            public int hashCode() {
                return uri.hashCode();
            }

            @Override
            public String toString() {
                return "OpenFolder(uri=" + uri + ")";
            }
        }
    }

    private OpenRequest resolveOpenRequest(String path, Function1<? super String, ? extends OpenRequest> factory, TransferTaskStatus status) {
        // Example: a Download at "/sdcard/a.txt" that is still InProgress returns null, and the
        // same task once Completed returns OpenFile("/sdcard/a.txt"). An empty path returns null
        // whatever the status.
        if (path.length() == 0 || !Intrinsics.areEqual(status, TransferTaskStatus.Completed.INSTANCE)) {
            return null;
        }
        return (OpenRequest) factory.invoke(path);
    }

    public final OpenRequest toOpenRequest(SftpTransferTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task instanceof SftpTransferTask.Download download) {
            return resolveOpenRequest(download.getLocalPath(), OpenFileFactory.INSTANCE, download.getStatus());
        }
        if (task instanceof SftpTransferTask.DownloadFolder downloadFolder) {
            return resolveOpenRequest(downloadFolder.getLocalPath(), OpenFolderFactory.INSTANCE, downloadFolder.getStatus());
        }
        return null;
    }
}
