package com.server.auditor.ssh.client.interactors

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Whether a security key can be registered now: registering goes through the platform's FIDO2
 * service, which needs the network to check the relying party. [states] reports the device's
 * connection, first as it is, then each change.
 */
class KeyGenerationInteractor(context: Context) {

    sealed interface State {
        data object Initial : State
        data object Online : State
        data object Offline : State
    }

    private val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun states(): Flow<State> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(State.Online)
            }

            override fun onLost(network: Network) {
                trySend(current())
            }
        }
        trySend(current())
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    /** Connected as the app's other network checks see it (NetworkConnectivity). */
    @Suppress("DEPRECATION")
    private fun current(): State =
        if (connectivityManager.activeNetworkInfo?.isConnected == true) State.Online else State.Offline
}
