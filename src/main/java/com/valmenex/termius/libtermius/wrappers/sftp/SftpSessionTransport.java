/*
 * Serves a file browser over SFTP by running one LibTermiusSshClient whose SFTP channel answers
 * every request. The constructor wires the client's state events to the base class's
 * notifyOnConnected, notifyOnDisconnected and notifyOnFail, so connect() must be called before any
 * request can find a channel. Each request first fetches the channel and answers with an error
 * when it is absent, then chains asynchronous Sftp calls whose callbacks reply to the listener.
 * currentPath and sftpReady are volatile because callbacks write them while callers read them.
 * Recursive listing runs through walk, which lists one directory at a time and calls itself again
 * from each listing callback.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import com.valmenex.termius.libtermius.sftp.FileAttributes;
import com.valmenex.termius.libtermius.sftp.IGeneralCallback;
import com.valmenex.termius.libtermius.sftp.IStatCallback;
import com.valmenex.termius.libtermius.sftp.Sftp;
import com.valmenex.termius.libtermius.wrappers.ConnectionLogger;
import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient;
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import client.OnClientStateChangedListener;
import filesystem.FileSystemEntry;
import listing.ListPathRequest;

/**
 * The file-system transport of an SFTP session: one SSH connection (LibTermiusSshClient) with its
 * SFTP channel. It counts as connected once the channel is ready. Results and errors go to the
 * listener or callback of each request, on the channel's thread.
 */
public class SftpSessionTransport extends FileSystemSessionTransport {

    /**
     * Name of the synthetic entry that listPath puts first in every listing except the root's.
     */
    private static final String PARENT_DIRECTORY = "..";

    private final LibTermiusSshClient libTermiusSshClient;
    private ConnectionLogger connectionLogger = new ConnectionLogger();
    /**
     * Starts empty and is set only by a successful listPath, so getCurrentPath returns "" until
     * the first listing succeeds; changePath does not update it.
     */
    private volatile String currentPath = "";
    /**
     * Makes onConnected notify only once, and is cleared on disconnect or failure so that a later
     * reconnect notifies again.
     */
    private volatile boolean sftpReady;

    public SftpSessionTransport(SshOptions sshOptions) {
        libTermiusSshClient = new LibTermiusSshClient(sshOptions);
        // SftpOptions needs the client instance, so it is attached after construction and before
        // connect(), which lets the channel open together with the connection.
        libTermiusSshClient.setSftpOptions(new SftpOptions(libTermiusSshClient));
        libTermiusSshClient.setOnClientStateChangedListener(new OnClientStateChangedListener() {
            @Override
            public void onConnected() {
                // The SSH connection reports first; the session is connected once the SFTP
                // channel is open, and is told so once.
                if (libTermiusSshClient.getSftp() != null && !sftpReady) {
                    sftpReady = true;
                    notifyOnConnected();
                }
            }

            @Override
            public void onDisconnected() {
                sftpReady = false;
                notifyOnDisconnected();
            }

            @Override
            public void onFailed(int errorType, int errorCode, String message) {
                sftpReady = false;
                notifyOnFail(errorType, errorCode, message);
            }
        });
    }

    @Override
    public void setLogger(ConnectionLogger connectionLogger) {
        this.connectionLogger = connectionLogger;
    }

    @Override
    public ConnectionLogger getLogger() {
        return connectionLogger;
    }

    @Override
    public boolean isConnected() {
        // The client check also covers the moment after the connection drops but before
        // onDisconnected has cleared the flag.
        return sftpReady && libTermiusSshClient.isConnected() && libTermiusSshClient.getSftp() != null;
    }

    @Override
    public void connect() {
        libTermiusSshClient.connect();
    }

    @Override
    public void disconnect() throws Exception {
        // The SFTP channel is closed first, and then the whole SSH client is force-closed.
        Sftp sftp = libTermiusSshClient.getSftp();
        if (sftp != null) {
            sftp.close();
        }
        libTermiusSshClient.forceClose();
    }

    @Override
    public void dispose() {
        libTermiusSshClient.dispose();
    }

    /** The channel, or null (after telling the listener SSH_FX_NO_CONNECTION) when it is not open. */
    private Sftp sftpOrError(OnLibTermiusSftpSessionActionListener listener) {
        Sftp sftp = libTermiusSshClient.getSftp();
        // When the listener is null, the method returns null without any report, and callers then
        // simply return.
        if (sftp == null && listener != null) {
            listener.onError(6);
        }
        return sftp;
    }

    /**
     * Examples: "/home/u/a.txt" gives "/home/u"; "/a" (slash at index 0) and "a" (no slash, index
     * -1) both give "/"; "/home/" gives "/home".
     */
    static String parentOf(String path) {
        int slash = path.lastIndexOf('/');
        return slash <= 0 ? "/" : path.substring(0, slash);
    }

    /**
     * Examples: ("/", "etc") gives "/etc" and ("/home", "x") gives "/home/x", so the result never
     * contains a doubled slash at the join.
     */
    static String childOf(String directory, String name) {
        return directory.endsWith("/") ? directory + name : directory + "/" + name;
    }

    /** The `ls -l` style type and permission column, e.g. "drwxr-xr-x". */
    static String permissionsColumn(FileAttributes attributes) {
        // Every type other than directory and symlink is shown as '-'.
        char type = attributes.getType() == FileAttributes.TYPE_DIRECTORY ? 'd'
                : attributes.getType() == FileAttributes.TYPE_SYMLINK ? 'l' : '-';
        StringBuilder column = new StringBuilder().append(type);
        String letters = "rwxrwxrwx";
        int permissions = attributes.getPermissions();
        for (int i = 0; i < 9; i++) {
            // Index i tests bit 8-i, from owner read (0400) down to others execute (0001). Only
            // the low nine bits are used, so 0755 gives "rwxr-xr-x".
            column.append((permissions & (1 << (8 - i))) != 0 ? letters.charAt(i) : '-');
        }
        return column.toString();
    }

    static FileSystemEntry toEntry(String name, FileAttributes attributes) {
        // The long text has the form "drwxr-xr-x 4096 docs", made of the permission column, the
        // size and the name.
        return new FileSystemEntry(name, permissionsColumn(attributes) + " " + attributes.getSize() + " " + name,
                attributes.getSize(), attributes.getType() == FileAttributes.TYPE_DIRECTORY, attributes.getModifiedTime());
    }

    @Override
    public void requestHomePath(OnLibTermiusSftpSessionActionListener actionListener) {
        Sftp sftp = sftpOrError(actionListener);
        if (sftp == null) {
            return;
        }
        // Resolves "." to an absolute path on the server.
        sftp.realpath(".", new Sftp.IPathCallback() {
            @Override
            public void onSuccess(String path) {
                actionListener.onGetHomePathRequestFinished(path);
            }

            @Override
            public void onError(int code) {
                actionListener.onError(code);
            }
        });
    }

    @Override
    public void changePath(String path, OnLibTermiusSftpSessionActionListener actionListener) {
        Sftp sftp = sftpOrError(actionListener);
        // A null path returns without replying to the listener.
        if (sftp == null || path == null) {
            return;
        }
        // The path is first resolved to its absolute form and then stat'ed, and it is accepted
        // only if the server reports a directory.
        sftp.realpath(path, new Sftp.IPathCallback() {
            @Override
            public void onSuccess(String resolved) {
                sftp.stat(resolved, new IStatCallback() {
                    @Override
                    public void onSuccess(FileAttributes attrs) {
                        if (attrs.getType() == FileAttributes.TYPE_DIRECTORY) {
                            actionListener.onGetPathRequestFinished(resolved);
                        } else {
                            actionListener.onError(19);   // SSH_FX_NOT_A_DIRECTORY
                        }
                    }

                    @Override
                    public void onError(int code) {
                        actionListener.onError(code);
                    }
                });
            }

            @Override
            public void onError(int code) {
                actionListener.onError(code);
            }
        });
    }

    @Override
    public String getCurrentPath() {
        return currentPath;
    }

    @Override
    public void getFileRead(Sftp.IFileReadyCallback callback) {
        Sftp sftp = libTermiusSshClient.getSftp();
        if (sftp != null) {
            // When there is no channel, the callback is never called.
            sftp.getFile(callback);
        }
    }

    @Override
    public void getFileWrite(Sftp.IFileReadyCallback callback) {
        // Writing and reading use the same getFile call.
        getFileRead(callback);
    }

    @Override
    public void getStat(String path, IStatCallback callback) {
        Sftp sftp = libTermiusSshClient.getSftp();
        if (sftp == null) {
            callback.onError(6);
            return;
        }
        sftp.stat(path, callback);
    }

    /**
     * Lists the directory in the server's order, with ".." first below the root. A failed listing
     * answers with no entries and the error text.
     */
    @Override
    public void listPath(ListPathRequest listRequest, List<FileSystemEntry> listFileSystemEntriesFiltered, String path,
            OnLibTermiusSftpSessionActionListener listener) {
        Sftp sftp = sftpOrError(listener);
        if (sftp == null) {
            return;
        }
        sftp.listDirectory(path, new Sftp.IListCallback() {
            @Override
            public void onSuccess(List<Sftp.Entry> entries) {
                // The caller's list is cleared and refilled in place, and that same object is
                // passed to the listener.
                List<FileSystemEntry> result = listFileSystemEntriesFiltered != null ? listFileSystemEntriesFiltered : new ArrayList<>();
                result.clear();
                // The comparison is exact, so "/home/" still gets "..".
                if (!"/".equals(path)) {
                    // The ".." entry is a directory with size 0 and modified time 0.
                    result.add(new FileSystemEntry(PARENT_DIRECTORY, "", 0L, true, 0L));
                }
                for (Sftp.Entry entry : entries) {
                    result.add(toEntry(entry.getName(), entry.getAttributes()));
                }
                // currentPath is updated only after a listing succeeds.
                currentPath = path;
                listener.onLsRequestFinished(result, null);
            }

            @Override
            public void onError(int code) {
                // On failure the listener gets a null list together with the error text.
                listener.onLsRequestFinished(null, SftpOptions.getErrorByCode(code));
            }
        });
    }

    @Override
    public void makeDirectory(String path, IGeneralCallback callback) {
        Sftp sftp = libTermiusSshClient.getSftp();
        if (sftp == null) {
            callback.onError(6);
            return;
        }
        sftp.mkdir(path, callback);
    }

    /** newName is a path, or a plain name that stays in the directory of path. */
    @Override
    public void rename(String path, String newName, OnLibTermiusSftpSessionActionListener actionListener) {
        Sftp sftp = sftpOrError(actionListener);
        if (sftp == null) {
            return;
        }
        // Example: path "/home/u/a.txt" with newName "b.txt" gives "/home/u/b.txt". A newName that
        // contains a slash is used unchanged as the target path.
        String newPath = newName.contains("/") ? newName : childOf(parentOf(path), newName);
        sftp.rename(path, newPath, new IGeneralCallback() {
            @Override
            public void onSuccess() {
                actionListener.onRenameRequestFinished(null);
            }

            @Override
            public void onError(int code) {
                actionListener.onRenameRequestFinished(SftpOptions.getErrorByCode(code));
            }
        });
    }

    /** Removes one file or empty directory; the listener gets the error text (or null) and the parent path. */
    @Override
    public void remove(String path, boolean dir, OnLibTermiusSftpSessionActionListener actionListener) {
        Sftp sftp = sftpOrError(actionListener);
        if (sftp == null) {
            return;
        }
        // The parent is computed once and reported for both outcomes.
        String parent = parentOf(path);
        IGeneralCallback callback = new IGeneralCallback() {
            @Override
            public void onSuccess() {
                if (dir) {
                    actionListener.onRmDirRequestFinished(null, parent, null);
                } else {
                    actionListener.onRmRequestFinished(null, parent);
                }
            }

            @Override
            public void onError(int code) {
                String error = SftpOptions.getErrorByCode(code);
                if (dir) {
                    actionListener.onRmDirRequestFinished(error, parent, null);
                } else {
                    actionListener.onRmRequestFinished(error, parent);
                }
            }
        };
        if (dir) {
            sftp.rmdir(path, callback);
        } else {
            sftp.unlink(path, callback);
        }
    }

    /**
     * Walks the given entries of path and everything below them. The listener gets every entry with
     * its name relative to path, parents before their contents; for a removal (createChecker) the
     * order is reversed, so contents come before the directories that hold them.
     */
    @Override
    public void prepareListForDeleteAndGet(boolean createChecker, boolean forDelete, String path,
            List<FileSystemEntry> listToPrepare, OnLibTermiusSftpSessionActionListener actionListener) {
        Sftp sftp = sftpOrError(actionListener);
        if (sftp == null) {
            return;
        }
        List<FileSystemEntry> prepared = new ArrayList<>();
        // The entries are copied because walk removes from pending, which leaves the caller's list
        // untouched.
        List<FileSystemEntry> pending = new ArrayList<>(listToPrepare);
        walk(sftp, path, pending, prepared, () -> {
            if (createChecker) {
                // prepared is built parents first. For a directory "a" that holds "f", prepared is
                // [a, a/f], and reversing it gives [a/f, a], so the contents are removed before
                // their directory.
                Collections.reverse(prepared);
            }
            actionListener.onFilesListPrepared(createChecker, forDelete, path, prepared);
        }, actionListener);
    }

    /** Takes the entries of pending one by one (depth first), listing each directory met. */
    private void walk(Sftp sftp, String root, List<FileSystemEntry> pending, List<FileSystemEntry> prepared,
            Runnable onDone, OnLibTermiusSftpSessionActionListener actionListener) {
        FileSystemEntry next = null;
        // Non-directory entries move straight to prepared, and the loop stops at the first
        // directory, which must be listed before anything else continues.
        while (!pending.isEmpty() && next == null) {
            FileSystemEntry candidate = pending.remove(0);
            prepared.add(candidate);
            if (candidate.isDirectory()) {
                next = candidate;
            }
        }
        // With nothing left, and also when listToPrepare was empty, the walk ends and onDone
        // reports the list gathered so far.
        if (next == null) {
            onDone.run();
            return;
        }
        FileSystemEntry entry = next;
        // Entry names are relative to root, so a nested name such as "a/b" resolves to root +
        // "/a/b".
        sftp.listDirectory(childOf(root, entry.getFileName()), new Sftp.IListCallback() {
            @Override
            public void onSuccess(List<Sftp.Entry> entries) {
                List<FileSystemEntry> children = new ArrayList<>();
                for (Sftp.Entry child : entries) {
                    // Each child name is prefixed with its parent's relative name, so "a" and "b"
                    // give "a/b".
                    children.add(toEntry(entry.getFileName() + "/" + child.getName(), child.getAttributes()));
                }
                // Putting the children at the front makes the walk depth first: a directory's
                // contents are handled before its later siblings.
                pending.addAll(0, children);
                // The walk continues from this callback, so only one listing is in flight at a
                // time.
                walk(sftp, root, pending, prepared, onDone, actionListener);
            }

            @Override
            public void onError(int code) {
                // An error ends the walk: onDone never runs, onFilesListPrepared is not called,
                // and the entries gathered so far are dropped.
                actionListener.onError(code);
            }
        });
    }
}
