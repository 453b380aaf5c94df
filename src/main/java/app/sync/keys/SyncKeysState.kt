package app.sync.keys

/** The key set a password change made, kept until the change ends. */
class SyncKeysState {
    var keyData: ByteArray? = null
}
