/*
 * Bridges SFTP subsystem events to a LibTermiusSshClient and turns SFTP status numbers into
 * localized messages. onDisconnect, onError and onReady pass straight through to the client's
 * onDisconnected, onError and onSftpReady. A static table, built once when the class loads, maps
 * status codes 0 through 21 to string resources. getErrorByCode resolves those resources through
 * the application context, and the static method delegates to Companion.
 */
package com.valmenex.termius.libtermius.wrappers.options;

import android.util.SparseIntArray;

import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.sftp.Sftp;
import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;

public final class SftpOptions implements SshClient.ISftpOptions {

    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    private static final SparseIntArray errorsArray;
    /**
     * Only the constructor assigns this field, and every callback dereferences it, so it must be
     * non-null.
     */
    private LibTermiusSshClient libTermiusSshClient;

    public SftpOptions(LibTermiusSshClient libTermiusSshClient) {
        this.libTermiusSshClient = libTermiusSshClient;
    }

    @Override
    public void onDisconnect() {
        libTermiusSshClient.onDisconnected();
    }

    @Override
    public void onError(int errno, int errType, String message) {
        libTermiusSshClient.onError(errno, errType, message);
    }

    @Override
    public void onReady(Sftp fs) {
        libTermiusSshClient.onSftpReady(fs);
    }

    public static String getErrorByCode(int errno) {
        return Companion.getErrorByCode(errno);
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getErrorByCode(int errno) {
            // The range test uses the table size as its upper bound, which works only while the
            // keys stay contiguous from 0; with 22 entries, errno 3 gives the permission-denied
            // text, while -1 or 22 fall through to the unknown-error string.
            if (errno >= 0 && errno < SftpOptions.errorsArray.size()) {
                return TermiusApplication.getAppContext().getString(SftpOptions.errorsArray.get(errno));
            } else {
                return TermiusApplication.getAppContext().getString(R.string.sftp_error_unknown_error);
            }
        }
    }

    static {
        // Keys must remain the consecutive integers 0 through 21 with no gaps, because
        // getErrorByCode treats size() as one past the highest key.
        SparseIntArray stringsArray = new SparseIntArray();
        stringsArray.put(0, R.string.sftp_error_ok);
        stringsArray.put(1, R.string.sftp_error_end_of_file);
        stringsArray.put(2, R.string.sftp_error_no_such_file);
        stringsArray.put(3, R.string.sftp_error_permission_denied);
        stringsArray.put(4, R.string.sftp_error_failure);
        stringsArray.put(5, R.string.sftp_error_bad_message);
        stringsArray.put(6, R.string.sftp_error_no_connection);
        stringsArray.put(7, R.string.sftp_error_connection_lost);
        stringsArray.put(8, R.string.sftp_error_operation_unsupported);
        stringsArray.put(9, R.string.sftp_error_invalid_handle);
        stringsArray.put(10, R.string.sftp_error_no_such_path);
        stringsArray.put(11, R.string.sftp_error_file_already_exist);
        stringsArray.put(12, R.string.sftp_error_write_protect);
        stringsArray.put(13, R.string.sftp_error_no_media);
        stringsArray.put(14, R.string.sftp_error_no_space_on_file_system);
        stringsArray.put(15, R.string.sftp_error_quota_exceeded);
        stringsArray.put(16, R.string.sftp_error_unknown_principal);
        stringsArray.put(17, R.string.sftp_error_lock_conflict);
        stringsArray.put(18, R.string.sftp_error_directory_is_not_empty);
        stringsArray.put(19, R.string.sftp_error_not_a_directory);
        stringsArray.put(20, R.string.sftp_error_invalid_filename);
        stringsArray.put(21, R.string.sftp_error_link_loop);
        errorsArray = stringsArray;
    }
}
