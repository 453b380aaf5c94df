package connectivity

/** Told by NetworkBroadcastReceiver when the device's network connection comes and goes. */
interface ConnectionListener {
    fun onConnected()

    fun onDisconnected()
}
