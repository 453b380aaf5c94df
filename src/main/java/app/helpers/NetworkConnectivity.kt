/*
 * Reports whether an active network is connected: the lookup runs on the IO dispatcher, then the
 * callback runs on the main thread with the result.
 */
@file:JvmName("NetworkConnectivity")

package app.helpers

import android.content.Context
import android.net.ConnectivityManager

import com.server.auditor.ssh.client.app.TermiusApplication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun checkConnectivity(callback: (isConnected: Boolean) -> Unit) {
    val context = TermiusApplication.getAppContext()
    CoroutineScope(Dispatchers.IO).launch {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        withContext(Dispatchers.Main) {
            // A null active network counts as not connected.
            callback(networkInfo != null && networkInfo.isConnected)
        }
    }
}
