// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius.sftp;

import org.apache.sshd.sftp.client.SftpClient;
import org.apache.sshd.sftp.common.SftpException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.IntConsumer;

/**
 * An SFTP channel of a connected SSH client. Requests run one after another on the channel's own
 * thread and answer through callbacks with SFTP status codes (SSH_FX_*).
 */
public class Sftp {
    public interface IFileReadyCallback {
        void onReady(File file);
    }

    public interface IPathCallback {
        void onSuccess(String path);

        void onError(int code);
    }

    public interface IListCallback {
        void onSuccess(List<Entry> entries);

        void onError(int code);
    }

    /** One directory entry (without "." and ".."). */
    public static final class Entry {
        private final String name;
        private final FileAttributes attributes;

        public Entry(String name, FileAttributes attributes) {
            this.name = name;
            this.attributes = attributes;
        }

        public String getName() { return name; }
        public FileAttributes getAttributes() { return attributes; }
    }

    interface Task {
        void run() throws IOException;
    }

    static final int SSH_FX_FAILURE = 4;
    static final int SSH_FX_CONNECTION_LOST = 7;

    private final SftpClient client;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "libtermius-sftp");
        thread.setDaemon(true);
        return thread;
    });

    public Sftp(SftpClient client) {
        this.client = client;
    }

    SftpClient client() {
        return client;
    }

    static int statusOf(IOException e) {
        if (e instanceof SftpException) {
            return ((SftpException) e).getStatus();
        }
        return SSH_FX_CONNECTION_LOST;
    }

    void run(Task task, IntConsumer onError) {
        executor.execute(() -> {
            try {
                task.run();
            } catch (IOException e) {
                onError.accept(statusOf(e));
            } catch (RuntimeException e) {
                onError.accept(SSH_FX_FAILURE);
            }
        });
    }

    /** A new, unopened file handle. */
    public void getFile(IFileReadyCallback callback) {
        executor.execute(() -> callback.onReady(new File(this)));
    }

    public void realpath(String path, IPathCallback callback) {
        run(() -> callback.onSuccess(client.canonicalPath(path)), callback::onError);
    }

    public void listDirectory(String path, IListCallback callback) {
        run(() -> {
            List<Entry> entries = new ArrayList<>();
            for (SftpClient.DirEntry entry : client.readDir(path)) {
                String name = entry.getFilename();
                if (!".".equals(name) && !"..".equals(name)) {
                    entries.add(new Entry(name, FileAttributes.of(entry.getAttributes())));
                }
            }
            callback.onSuccess(entries);
        }, callback::onError);
    }

    public void stat(String path, IStatCallback callback) {
        run(() -> callback.onSuccess(FileAttributes.of(client.stat(path))), callback::onError);
    }

    public void mkdir(String path, IGeneralCallback callback) {
        run(() -> {
            client.mkdir(path);
            callback.onSuccess();
        }, callback::onError);
    }

    public void rmdir(String path, IGeneralCallback callback) {
        run(() -> {
            client.rmdir(path);
            callback.onSuccess();
        }, callback::onError);
    }

    public void unlink(String path, IGeneralCallback callback) {
        run(() -> {
            client.remove(path);
            callback.onSuccess();
        }, callback::onError);
    }

    public void rename(String oldPath, String newPath, IGeneralCallback callback) {
        run(() -> {
            client.rename(oldPath, newPath);
            callback.onSuccess();
        }, callback::onError);
    }

    public void close() {
        executor.execute(() -> {
            try {
                client.close();
            } catch (IOException ignored) {
                // already closed
            }
        });
        executor.shutdown();
    }
}
