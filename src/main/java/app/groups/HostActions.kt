/*
 * Runs host creation and update off the main thread and reports the outcome through callbacks.
 * Each call launches on a new scope backed by Dispatchers.Default and a SupervisorJob, so the work
 * is not tied to the caller's lifecycle. The returned Job is the only handle for cancelling it.
 * Every success or error callback shown is switched to Dispatchers.Main before it runs.
 */
package app.groups

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.utils.analytics.Avo
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun HostManager.createHost(
    host: Host,
    chainingHost: ChainingHost,
    tags: List<String>,
    hostCreationOrigin: Avo.HostCreationOrigin,
    hostCreationMethod: Avo.HostCreationMethod,
    onSuccess: HostIdCallback,
    onFail: ErrorCallback
) : Job {
    // A fresh scope per call means nothing else cancels this work.
    return CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
        try {
            val hostId: Int = addHost(host, chainingHost, tags, hostCreationOrigin, hostCreationMethod)
            withContext(Dispatchers.Main) {
                onSuccess.onSuccess(hostId)
            }
        } catch (t: Throwable) {
            // The failure is logged before it is handed to the error callback.
            Logger.i(t)
            withContext(Dispatchers.Main) {
                onFail.onError(t)
            }
        }
    }
}

fun HostManager.updateHost(
    host: Host,
    chainingHost: ChainingHost,
    tags: List<String>,
    onSuccess: HostIdCallback,
    onFail: ErrorCallback
) : Job {
    return CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
        try {
            // An update only starts a full sync when needsFullSync returns true; otherwise it is
            // reported as an error.
            if (needsFullSync(host, chainingHost, tags)) {
                val repositories = RepositoryProvider.getInstance()
                repositories.syncServiceHelper.startFullSync()
                withContext(Dispatchers.Main) {
                    // Reports the existing host.id, because no new id is created here.
                    onSuccess.onSuccess(host.id)
                }
            } else {
                withContext(Dispatchers.Main) {
                    onFail.onError(IllegalStateException("Update host error."))
                }
            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                onFail.onError(t)
            }
        }
    }
}
