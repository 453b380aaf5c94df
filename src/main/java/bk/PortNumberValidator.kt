package bk

import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket

/**
 * Checks a port typed into the port-forwarding wizard: a number from 1 to 65535 that a listener
 * on this device can bind to now. The result goes to [callback], between onLoadingStarted and
 * onLoadingFinished.
 */
class PortNumberValidator(private val callback: ValidatorCallback) {

    interface ValidatorCallback {
        fun onLoadingStarted()
        fun onPortAvailable()
        fun onPortUnavailable()
        fun onLoadingFinished()
    }

    fun validate(port: CharSequence) {
        callback.onLoadingStarted()
        val number = port.toString().trim().toIntOrNull()
        if (number != null && number in MIN_PORT..MAX_PORT && isFree(number)) {
            callback.onPortAvailable()
        } else {
            callback.onPortUnavailable()
        }
        callback.onLoadingFinished()
    }

    private fun isFree(port: Int): Boolean = try {
        ServerSocket(port, 1, InetAddress.getLoopbackAddress()).close()
        true
    } catch (e: IOException) {
        false
    }

    companion object {
        const val MIN_PORT = 1
        const val MAX_PORT = 65535
    }
}
