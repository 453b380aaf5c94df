// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius.sftp;

import org.apache.sshd.sftp.client.SftpClient;

import java.util.EnumSet;
import java.util.Set;

/**
 * One remote file handle. open takes POSIX flags (O_WRONLY 1, O_RDWR 2, O_CREAT 0100, O_EXCL 0200,
 * O_TRUNC 01000, O_APPEND 02000) and a mode; every call answers on the session's SFTP thread
 * with an SFTP status code (0 = OK).
 */
public class File {
    public interface ICompletionCallback {
        void onComplete(int code);
    }

    public interface IReadCallback {
        void onComplete(byte[] bytes, boolean isEOF, int code);
    }

    private final Sftp sftp;
    private SftpClient.CloseableHandle handle;
    private long offset;

    File(Sftp sftp) {
        this.sftp = sftp;
    }

    static Set<SftpClient.OpenMode> openModes(int flags) {
        Set<SftpClient.OpenMode> modes = EnumSet.noneOf(SftpClient.OpenMode.class);
        int access = flags & 3;
        if (access == 0 || access == 2) modes.add(SftpClient.OpenMode.Read);
        if (access == 1 || access == 2) modes.add(SftpClient.OpenMode.Write);
        if ((flags & 0100) != 0) modes.add(SftpClient.OpenMode.Create);
        if ((flags & 0200) != 0) modes.add(SftpClient.OpenMode.Exclusive);
        if ((flags & 01000) != 0) modes.add(SftpClient.OpenMode.Truncate);
        if ((flags & 02000) != 0) modes.add(SftpClient.OpenMode.Append);
        return modes;
    }

    public void open(String path, int flags, int mode, ICompletionCallback callback) {
        sftp.run(() -> {
            SftpClient client = sftp.client();
            handle = client.open(path, openModes(flags));
            offset = 0;
            if ((flags & 0100) != 0 && mode != 0) {
                SftpClient.Attributes attributes = new SftpClient.Attributes();
                attributes.setPermissions(mode);
                client.setStat(handle, attributes);
            }
            callback.onComplete(0);
        }, callback::onComplete);
    }

    public void read(int size, IReadCallback callback) {
        sftp.run(() -> {
            byte[] buffer = new byte[size];
            int count = sftp.client().read(handle, offset, buffer, 0, size);
            if (count < 0) {
                callback.onComplete(new byte[0], true, 0);
                return;
            }
            offset += count;
            byte[] bytes = count == size ? buffer : java.util.Arrays.copyOf(buffer, count);
            callback.onComplete(bytes, false, 0);
        }, code -> callback.onComplete(null, false, code));
    }

    public void write(byte[] bytes, boolean isLast, ICompletionCallback callback) {
        sftp.run(() -> {
            sftp.client().write(handle, offset, bytes, 0, bytes.length);
            offset += bytes.length;
            callback.onComplete(0);
        }, callback::onComplete);
    }

    public void close(ICompletionCallback callback) {
        sftp.run(() -> {
            SftpClient.CloseableHandle current = handle;
            handle = null;
            if (current != null) {
                current.close();
            }
            callback.onComplete(0);
        }, callback::onComplete);
    }
}
