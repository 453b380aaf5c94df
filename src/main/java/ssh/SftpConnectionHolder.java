/*
 * Mutable holder pairing a FileSystemSession with a Connection. Either field may be null and both
 * can be replaced through setters. equals and hashCode compare both fields and handle null, so
 * mutating a holder changes its hash. A holder should not be changed while it sits in a hash-based
 * collection.
 */
package ssh;

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession;
import com.server.auditor.ssh.client.models.connections.Connection;

import kotlin.jvm.internal.Intrinsics;

public final class SftpConnectionHolder {

    private FileSystemSession session;
    private Connection connection;

    public SftpConnectionHolder(final FileSystemSession session, final Connection connection) {
        this.session = session;
        this.connection = connection;
    }

    public final Connection getConnection() {
        return this.connection;
    }

    public final FileSystemSession getSession() {
        return this.session;
    }

    public final void setConnection(final Connection connection) {
        this.connection = connection;
    }

    public final void setSession(final FileSystemSession fileSystemSession) {
        this.session = fileSystemSession;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SftpConnectionHolder)) {
            return false;
        } else {
            final SftpConnectionHolder sftpConnectionHolder = (SftpConnectionHolder) other;
            // Intrinsics.areEqual accepts nulls, so two holders whose sessions are both null pass
            // this check.
            if (!Intrinsics.areEqual(this.session, sftpConnectionHolder.session)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.connection, sftpConnectionHolder.connection);
            }
        }
    }

    public int hashCode() {
        // A null field contributes 0, so a holder with both fields null hashes to 0. For example,
        // a session hash h with a null connection gives h*31.
        final int sessionHash = this.session == null ? 0 : this.session.hashCode();
        return sessionHash * 31 + (this.connection == null ? 0 : this.connection.hashCode());
    }

    @Override
    public String toString() {
        return "SftpConnectionHolder(session=" + this.session + ", connection=" + this.connection + ")";
    }

}
