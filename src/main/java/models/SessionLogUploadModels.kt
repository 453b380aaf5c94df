package models

import app.vault.settings.SessionLogItemMapperKt
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogItemApiModel
import db.models.SessionLogDbModel

/** The session log the service answered with, as the database keeps it (see SessionLogItemMapperKt). */
fun SessionLogItemApiModel.toUploadModel(): SessionLogDbModel = SessionLogItemMapperKt.toUploadModel(this)

/** The same session log tied to another last connection. */
fun SessionLogDbModel.copy(lastConnectionId: Long): SessionLogDbModel =
    copy(lastConnectionId, remoteId, size, checksum, disconnectedAt, updatedAt, uploadStatus, ipAddress, location)
