package callbacks

/** Told when a step (the vault keys' setup) succeeded. */
fun interface SuccessCallback {
    fun onSuccess()
}
