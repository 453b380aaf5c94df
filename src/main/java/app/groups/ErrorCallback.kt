package app.groups

/** Receives the error that stopped saving a host. */
fun interface ErrorCallback {
    fun onError(error: Throwable)
}
