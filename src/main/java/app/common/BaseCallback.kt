package app.common

/** How an account request that needs the user's attention ended, as the two-factor screens hear it. */
interface BaseCallback {
    /** The service's message, to show as it is. */
    fun onMessage(message: String)

    /** Too many tries: another may follow after [seconds]. */
    fun onRetry(seconds: Long)

    /** The password or code was refused. */
    fun onRejected()

    fun onNetworkError()

    /** No signed-in session to ask with. */
    fun onClosed()
}
