/*
 * Copies the id, size, checksum, disconnect and update times, upload status, IP address and
 * location from an API session log item into a new SessionLogDbModel.
 */
package app.vault.settings;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogItemApiModel;

import db.models.SessionLogDbModel;
import kotlin.jvm.internal.Intrinsics;

public abstract class SessionLogItemMapperKt {

    public static final SessionLogDbModel toUploadModel(SessionLogItemApiModel sessionLogItemApiModel) {
        Intrinsics.checkNotNullParameter(sessionLogItemApiModel, "<this>");
        // The first constructor argument is always 0L rather than a value taken from the API
        // model.
        return new SessionLogDbModel(0L, sessionLogItemApiModel.getId(), sessionLogItemApiModel.getSize(), sessionLogItemApiModel.getChecksum(), sessionLogItemApiModel.getDisconnectedAt(), sessionLogItemApiModel.getUpdatedAt(), sessionLogItemApiModel.getUploadStatus(), sessionLogItemApiModel.getIpAddress(), sessionLogItemApiModel.getLocation());
    }
}
