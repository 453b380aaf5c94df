package com.server.auditor.ssh.client.interactors

import app.assist.CentrifugoTokenFetcher
import app.assist.ChannelTokenFetcher
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository
import io.github.centrifugal.centrifuge.Client
import io.github.centrifugal.centrifuge.ConnectedEvent
import io.github.centrifugal.centrifuge.DisconnectedEvent
import io.github.centrifugal.centrifuge.EventListener
import io.github.centrifugal.centrifuge.JoinEvent
import io.github.centrifugal.centrifuge.LeaveEvent
import io.github.centrifugal.centrifuge.Options
import io.github.centrifugal.centrifuge.PublicationEvent
import io.github.centrifugal.centrifuge.SubscribedEvent
import io.github.centrifugal.centrifuge.Subscription
import io.github.centrifugal.centrifuge.SubscriptionEventListener
import io.github.centrifugal.centrifuge.SubscriptionOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The team's realtime channel (Centrifugo, through Centrifuge's Java client). While the account's
 * features include the team's presence (the sync calls [refreshPresence], else [stopPresence]), the
 * device is connected with the token [CentrifugoTokenFetcher] gets and subscribed to the channels
 * [ChannelTokenFetcher] gets tokens for (the account's own and its team's). A publication on them
 * starts a full sync; the team channel's presence (asked again on each join and leave) is the
 * team's members online, other than the account itself ([TeamMembersOnlineCacheRepository]).
 */
class CentrifugeClientInteractor(
    private val tokenFetcher: CentrifugoTokenFetcher = CentrifugoTokenFetcher(ServiceLocator.syncApiClientFactory, ServiceLocator.ioDispatcher),
    private val channelTokenFetcher: ChannelTokenFetcher = ChannelTokenFetcher(ServiceLocator.syncApiClientFactory, ServiceLocator.ioDispatcher),
    private val membersOnline: () -> TeamMembersOnlineCacheRepository = { ServiceLocator.teamMembersCache },
) {

    @Volatile
    var isPresenceActive: Boolean = false
        private set

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var client: Client? = null
    private var connecting = false
    /** The account's user id, as the channel's presence names it. */
    @Volatile
    private var userId: String? = null

    @Synchronized
    fun refreshPresence() {
        isPresenceActive = true
        val connected = client
        if (connected != null) {
            connected.teamSubscription()?.let(::updatePresence)
        } else if (!connecting) {
            connecting = true
            scope.launch { connect() }
        }
    }

    fun stopPresence() {
        isPresenceActive = false
        disconnect()
    }

    @Synchronized
    fun disconnect() {
        client?.let { ended ->
            ended.disconnect()
            // The client's own threads end too, off the caller's thread.
            scope.launch { runCatching { ended.close(1_000) } }
        }
        client = null
        membersOnline().clear()
    }

    fun reset() {
        stopPresence()
    }

    private suspend fun connect() {
        val token = tokenFetcher.fetchCentrifugoToken()
        synchronized(this) {
            connecting = false
            if (token !is CentrifugoTokenFetcher.CentrifugoTokenResult.Success) {
                Logger.log("realtime token: $token")
                return
            }
            if (!isPresenceActive || client != null) return
            userId = token.centrifugeToken.clientId.toString()
            client = Client(url(), Options().apply { setToken(token.centrifugeToken.token) }, listener).also { it.connect() }
        }
    }

    private val listener = object : EventListener() {
        override fun onConnected(client: Client, event: ConnectedEvent) {
            scope.launch {
                val result = channelTokenFetcher.fetchChannelTokens(event.client)
                if (result !is ChannelTokenFetcher.ChannelTokenResult.Success) {
                    Logger.log("realtime channels: $result")
                    return@launch
                }
                result.channels.channels.filter { client.getSubscription(it.channel) == null }.forEach { channel ->
                    val options = SubscriptionOptions().apply {
                        token = channel.token
                        isJoinLeave = true
                    }
                    client.newSubscription(channel.channel, options, subscriptionListener).subscribe()
                }
            }
        }

        /** The connection ended for good (the endpoint told the client not to come back): the next refresh connects anew. */
        override fun onDisconnected(client: Client, event: DisconnectedEvent) {
            synchronized(this@CentrifugeClientInteractor) {
                if (this@CentrifugeClientInteractor.client === client) {
                    this@CentrifugeClientInteractor.client = null
                    membersOnline().clear()
                }
            }
            // The client's own threads end too, off the listener's thread.
            scope.launch { runCatching { client.close(1_000) } }
        }
    }

    private val subscriptionListener = object : SubscriptionEventListener() {
        override fun onPublication(subscription: Subscription, event: PublicationEvent) {
            // Another device changed the account's (or the team's) data.
            if (TermiusStorage.getInstance().isLoggedIn()) ServiceLocator.syncServiceHelper.startFullSync()
        }

        override fun onSubscribed(subscription: Subscription, event: SubscribedEvent) = updatePresence(subscription)

        override fun onJoin(subscription: Subscription, event: JoinEvent) = updatePresence(subscription)

        override fun onLeave(subscription: Subscription, event: LeaveEvent) = updatePresence(subscription)
    }

    private val teamChannels = java.util.concurrent.CopyOnWriteArraySet<String>()

    private fun Client.teamSubscription(): Subscription? = teamChannels.firstNotNullOfOrNull { getSubscription(it) }

    /** The team channel's clients, each member once by its connection info, the account itself left out. */
    private fun updatePresence(subscription: Subscription) {
        if (!subscription.channel.startsWith(TEAM_CHANNEL_PREFIX)) return
        teamChannels += subscription.channel
        subscription.presence { error, result ->
            if (error != null || result == null || !isPresenceActive) return@presence
            val members = result.clients.values.filter { it.user != userId }.distinctBy { it.user }.mapNotNull { info ->
                runCatching {
                    ServiceLocator.jsonSerializer.decodeFromString(
                        TeamMembersOnlineCacheRepository.TeamUser.serializer(), String(info.connInfo, Charsets.UTF_8),
                    )
                }.getOrNull()
            }
            membersOnline().setOnlineMembers(members)
        }
    }

    private fun url(): String =
        TermiusStorage.getInstance().insensitiveKeyValueRepository.getString(REALTIME_URL_KEY, null)
            ?: System.getProperty("cloud.realtime.url")
            ?: "ws://127.0.0.1:8781/connection/websocket"

    companion object {
        /** The setting that points the app at the realtime endpoint (else the system property cloud.realtime.url). */
        const val REALTIME_URL_KEY = "realtime_url"
        private const val TEAM_CHANNEL_PREFIX = "\$team:"
    }
}
