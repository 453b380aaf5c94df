/*
 * Creates path/name through the session and gives the callback the parent path, which it relists
 * whether creation succeeds or fails.
 */
package app.sftp;

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession;

import kotlin.jvm.internal.Intrinsics;

public final class SftpDirectoryCreator {
    public final void createDirectory(FileSystemSession session, String path, String name) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(name, "name");
        session.makeDirectory(path + "/" + name, new DirectoryCreateCallback(session, path));
    }
}
