/*
 * Completion callback for a directory-creation request. On success or on failure it calls
 * listPathNoLoading with the stored parent path, so the listing is refreshed either way.
 */
package app.sftp;

import com.valmenex.termius.libtermius.sftp.IGeneralCallback;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession;

public final class DirectoryCreateCallback implements IGeneralCallback {
    final FileSystemSession session;
    final String path;

    DirectoryCreateCallback(FileSystemSession fileSystemSession, String str) {
        this.session = fileSystemSession;
        this.path = str;
    }

    @Override // com.valmenex.termius.libtermius.sftp.IGeneralCallback
    public void onSuccess() {
        this.session.listPathNoLoading(this.path);
    }

    @Override // com.valmenex.termius.libtermius.sftp.IGeneralCallback
    public void onError(int i) {
        // The error code is passed on before the relist, so a failed create still refreshes the
        // listing afterwards.
        this.session.propagateErrorMessage(i);
        this.session.listPathNoLoading(this.path);
    }
}
