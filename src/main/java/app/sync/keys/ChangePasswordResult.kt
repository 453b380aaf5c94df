package app.sync.keys

/** The vault key made for the new password, or a failure (no key, not authorized, refused by the service). */
class ChangePasswordResult(val keyData: ByteArray?, val isFailed: Boolean)
