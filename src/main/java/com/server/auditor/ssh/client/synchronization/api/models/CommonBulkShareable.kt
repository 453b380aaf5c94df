package com.server.auditor.ssh.client.synchronization.api.models

/** What every synced object carries: its local and remote ids, when it changed, and its key. */
abstract class CommonBulkShareable {
    abstract val localId: Long?
    abstract val remoteId: Long
    abstract var updatedAt: String?
    abstract var encryptedWith: Long?

    /** Whether the object is shared with the team; null when the kind does not say. */
    open val shared: Boolean? get() = null

    companion object {
        /** The update time of an object that the server has not seen yet. */
        const val defaultUpdatedAt: String = "2000-01-01T00:00:00"
    }
}
