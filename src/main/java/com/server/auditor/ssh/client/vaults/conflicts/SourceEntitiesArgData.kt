package com.server.auditor.ssh.client.vaults.conflicts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One entity being moved to another vault, as handed to the conflicts screens. */
@Parcelize
class SourceEntitiesArgData : Parcelable
