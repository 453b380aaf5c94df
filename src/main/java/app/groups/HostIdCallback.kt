package app.groups

/** Receives the local id of a saved host. */
fun interface HostIdCallback {
    fun onSuccess(hostId: Long)

    /** For an id counted as Int (the new row's id from addHost). */
    fun onSuccess(hostId: Int) = onSuccess(hostId.toLong())
}
