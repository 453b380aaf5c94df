/*
 * Provides one shared EnumStringSerializer for SessionLogUploadStatus, built from all of its
 * constants in declaration order together with UNKNOWN.
 */
package app.vault.settings;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogUploadStatus;

import app.helpers.EnumStringSerializer;

public final class SessionLogUploadStatusSerializer extends EnumStringSerializer {

    public static final SessionLogUploadStatusSerializer INSTANCE;

    static {
        INSTANCE = new SessionLogUploadStatusSerializer();
    }

    private SessionLogUploadStatusSerializer() {
        super(((Enum[])SessionLogUploadStatus.getEntries().toArray(new SessionLogUploadStatus[0])), SessionLogUploadStatus.UNKNOWN);
    }

    /**
     * Kept alongside INSTANCE; the singleton is built once in the static block, using every
     * SessionLogUploadStatus constant and UNKNOWN.
     */
    public static final int $stable = 8;
}
