/*
 * Runs a timed search of the local network. ServiceDiscovery reports found services into a queue,
 * and resolveNext drains that queue through NsdManager one service at a time. addService turns
 * each resolved service into a host suggestion published on a state flow. Discovery callbacks and
 * resolve callbacks share the queue and the resolving flag, so each access to them locks the
 * queue. Discovery starts in init and stops in onCleared.
 */
package com.server.auditor.ssh.client.ui.bonjour.domain

import android.app.Application
import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.discovery.ServiceDiscovery
import app.sessions.NsdConnectionFactory
import com.server.auditor.ssh.client.fragments.quickconnect.suggestion.models.HostSuggestion
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Searches the local network (NSD / DNS-SD) for SSH, Telnet and other services while it lives:
 * [isSearching] is true for the first [SEARCH_DURATION_MS], [foundHosts] lists each resolved
 * service once, in the order found.
 */
class DiscoverLocalDevicesViewModel(application: Application) : AndroidViewModel(application) {

    private val serviceDiscovery = ServiceDiscovery(application)
    /**
     * The cast is nullable. Without an NSD service, resolveNext returns at once, and found
     * services stay queued unresolved.
     */
    private val nsdManager = application.getSystemService(Context.NSD_SERVICE) as NsdManager?
    private val connectionFactory = NsdConnectionFactory()

    private val _isSearching = MutableStateFlow(true)
    val isSearching: StateFlow<Boolean> = _isSearching.asStateFlow()

    private val _foundHosts = MutableStateFlow<List<HostSuggestion>>(emptyList())
    val foundHosts: StateFlow<List<HostSuggestion>> = _foundHosts.asStateFlow()

    /**
     * Holds services found but not yet resolved, oldest first. This deque also guards resolving,
     * through synchronization on it.
     */
    private val pendingResolves = ArrayDeque<NsdServiceInfo>()
    private var resolving = false

    private val discoveryListener = object : NsdManager.DiscoveryListener {
        // Discovery errors, stops and losses are ignored, so a lost service stays in foundHosts.
        override fun onStartDiscoveryFailed(serviceType: String?, errorCode: Int) = Unit
        override fun onStopDiscoveryFailed(serviceType: String?, errorCode: Int) = Unit
        override fun onDiscoveryStarted(serviceType: String?) = Unit
        override fun onDiscoveryStopped(serviceType: String?) = Unit
        override fun onServiceLost(serviceInfo: NsdServiceInfo?) = Unit

        override fun onServiceFound(serviceInfo: NsdServiceInfo?) {
            if (serviceInfo == null) return
            // The service is queued before any resolve starts, so a service found while another is
            // resolving is taken later rather than dropped.
            synchronized(pendingResolves) { pendingResolves.addLast(serviceInfo) }
            resolveNext()
        }
    }

    /** Resolves queued services one at a time, as older NSD allows only one active resolve. */
    private fun resolveNext() {
        val manager = nsdManager ?: return
        val next = synchronized(pendingResolves) {
            // This return leaves resolveNext itself, so the item stays queued for the running
            // resolve's callback to pick up.
            if (resolving) return
            pendingResolves.removeFirstOrNull()?.also { resolving = true }
        } ?: return
        manager.resolveService(next, object : NsdManager.ResolveListener {
            // Both outcomes clear the flag and move to the next item, so one failure does not
            // stall the queue.
            override fun onResolveFailed(serviceInfo: NsdServiceInfo?, errorCode: Int) {
                synchronized(pendingResolves) { resolving = false }
                resolveNext()
            }
            override fun onServiceResolved(serviceInfo: NsdServiceInfo?) {
                serviceInfo?.let { addService(it) }
                synchronized(pendingResolves) { resolving = false }
                resolveNext()
            }
        })
    }

    init {
        serviceDiscovery.discover(discoveryListener)
        // The timer only clears isSearching. Discovery keeps running until onCleared, so later
        // finds still appear.
        viewModelScope.launch {
            delay(SEARCH_DURATION_MS)
            _isSearching.value = false
        }
    }

    /** Adds a resolved service, unless one with the same name, protocol and port is listed. */
    private fun addService(serviceInfo: NsdServiceInfo) {
        // "_ssh._tcp." -> "ssh"
        val type = serviceInfo.serviceType.orEmpty().trim('.').substringBefore('.').removePrefix("_")
        val address = serviceInfo.host?.hostAddress
        val result = NsdSearchResult(type, serviceInfo.serviceName, address, serviceInfo.port)
        val connection = connectionFactory.toActiveConnection(result)
        val suggestion = HostSuggestion(connection, serviceInfo.serviceName.orEmpty(), "$type ${address.orEmpty()}:${serviceInfo.port}")
        // update retries its lambda on concurrent change, so the duplicate check and the append
        // apply together.
        _foundHosts.update { hosts ->
            if (hosts.any { it.title == suggestion.title && it.command == suggestion.command }) hosts else hosts + suggestion
        }
    }

    override fun onCleared() {
        serviceDiscovery.stopDiscovery()
        super.onCleared()
    }

    private companion object {
        const val SEARCH_DURATION_MS = 10_000L
    }
}
