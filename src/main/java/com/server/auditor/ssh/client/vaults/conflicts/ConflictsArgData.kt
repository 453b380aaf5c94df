package com.server.auditor.ssh.client.vaults.conflicts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One conflict found while moving entities to another vault, as handed to the conflicts screens. */
@Parcelize
class ConflictsArgData : Parcelable
