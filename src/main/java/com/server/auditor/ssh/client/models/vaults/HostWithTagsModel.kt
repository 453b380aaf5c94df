package com.server.auditor.ssh.client.models.vaults

import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel

/** A host with its tags, as vault moves and copies carry it (it lives in the hosts table). */
class HostWithTagsModel(
    val host: HostDBModel,
    val tags: List<TagDBModel>,
)
