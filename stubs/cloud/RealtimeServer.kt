/*
 * STAND-IN for the cloud service's realtime endpoint (a Centrifugo server): a WebSocket server on
 * loopback speaking Centrifuge's protobuf client protocol (the served centrifuge-java client's
 * own message classes), as far as the app's client uses it: connect with a connection token the
 * cloud handed out, subscribe to a channel with the channel token the cloud handed out for that
 * client, the channel's presence (each client's user and the connection info the cloud gave it),
 * pings (the server's own too, which a client that hears none in time drops the connection for),
 * and publications the cloud pushes to a channel's subscribers. Stopping it closes every
 * connection as "shutdown" (no reconnect).
 */
package cloud

import io.github.centrifugal.centrifuge.internal.protocol.Protocol
import com.google.protobuf.ByteString
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class RealtimeServer(
    port: Int,
    /** The user id and connection info of a connection token, null for a token not handed out. */
    private val connectUser: (token: String) -> Pair<String, ByteArray>?,
    /** Whether the cloud handed out [token] for [client] to subscribe to [channel]. */
    private val canSubscribe: (client: String, channel: String, token: String) -> Boolean,
) {
    private val socket = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
    private val connections = CopyOnWriteArrayList<Connection>()

    val url: String get() = "ws://127.0.0.1:${socket.localPort}/connection/websocket"

    private inner class Connection(val socket: Socket) {
        val client = UUID.randomUUID().toString()
        var info: Protocol.ClientInfo? = null
        var token = ""
        val channels = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()
        private val output: OutputStream = socket.getOutputStream()

        @Synchronized
        fun frame(opcode: Int, payload: ByteArray) {
            output.write(0x80 or opcode)
            when {
                payload.size < 126 -> output.write(payload.size)
                payload.size < 65536 -> { output.write(126); output.write(payload.size shr 8); output.write(payload.size and 0xff) }
                else -> { output.write(127); for (i in 7 downTo 0) output.write(((payload.size.toLong() shr (8 * i)) and 0xff).toInt()) }
            }
            output.write(payload)
            output.flush()
        }

        fun send(reply: Protocol.Reply) = frame(2, ByteArrayOutputStream().also { reply.writeDelimitedTo(it) }.toByteArray())
    }

    /** Pings every connected client (an empty reply) each [PING_SECONDS], as the connect result tells it to expect. */
    private val pinger = Executors.newSingleThreadScheduledExecutor { Thread(it, "realtime-ping").apply { isDaemon = true } }

    fun start(): RealtimeServer {
        pinger.scheduleAtFixedRate({
            connections.filter { it.info != null }.forEach { runCatching { it.send(Protocol.Reply.getDefaultInstance()) } }
        }, PING_SECONDS, PING_SECONDS, TimeUnit.SECONDS)
        Thread({
            while (!socket.isClosed) {
                val client = try { socket.accept() } catch (e: java.io.IOException) { break }
                Thread({ serve(client) }, "realtime-connection").apply { isDaemon = true }.start()
            }
        }, "realtime-accept").apply { isDaemon = true }.start()
        return this
    }

    fun stop() {
        pinger.shutdownNow()
        connections.forEach { connection ->
            // 3001 "shutdown" would be reconnected to; 3500 and up tell the client not to.
            runCatching { connection.frame(8, byteArrayOf(0x0d, 0xac.toByte()) + "shutdown".toByteArray()) }
            runCatching { connection.socket.close() }
        }
        socket.close()
    }

    /** Pushes a publication of [data] to the clients subscribed to [channel] (but those connected with a token of [except]). */
    fun publish(channel: String, data: ByteArray, except: Set<String> = emptySet()) {
        val push = Protocol.Push.newBuilder().setChannel(channel)
            .setPub(Protocol.Publication.newBuilder().setData(ByteString.copyFrom(data))).build()
        connections.filter { channel in it.channels && it.token !in except }.forEach { runCatching { it.send(Protocol.Reply.newBuilder().setPush(push).build()) } }
    }

    /** Tells the channel's other subscribers of [connection] (its join or leave). */
    private fun tell(channel: String, connection: Connection, event: Protocol.Push.Builder.(Protocol.ClientInfo) -> Unit) {
        val info = connection.info ?: return
        val push = Protocol.Push.newBuilder().setChannel(channel).apply { event(info) }.build()
        connections.filter { it !== connection && channel in it.channels }
            .forEach { runCatching { it.send(Protocol.Reply.newBuilder().setPush(push).build()) } }
    }

    /** The user ids of the clients subscribed to [channel]. */
    fun presence(channel: String): Set<String> =
        connections.filter { channel in it.channels }.mapNotNull { it.info?.user }.toSet()

    private fun serve(socket: Socket) {
        val connection = Connection(socket)
        try {
            val input = DataInputStream(socket.getInputStream())
            val headers = generateSequence { readLine(input) }.takeWhile { it.isNotEmpty() }
                .mapNotNull { line -> line.split(":", limit = 2).takeIf { it.size == 2 }?.let { it[0].trim().lowercase() to it[1].trim() } }.toMap()
            val key = headers["sec-websocket-key"] ?: return
            val accept = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()),
            )
            val protocol = headers["sec-websocket-protocol"]?.let { "Sec-WebSocket-Protocol: $it\r\n" } ?: ""
            socket.getOutputStream().write(
                ("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                    "Sec-WebSocket-Accept: $accept\r\n$protocol\r\n").toByteArray(),
            )
            connections += connection
            while (true) {
                val (opcode, payload) = readFrame(input) ?: break
                when (opcode) {
                    8 -> break
                    9 -> connection.frame(10, payload)
                    1, 2 -> {
                        val commands = ByteArrayInputStream(payload)
                        while (commands.available() > 0) {
                            val command = Protocol.Command.parseDelimitedFrom(commands) ?: break
                            answer(connection, command)?.let { connection.send(it.setId(command.id).build()) }
                        }
                    }
                }
            }
        } catch (e: java.io.IOException) {
            // The connection went away.
        } finally {
            connections -= connection
            connection.channels.forEach { channel -> tell(channel, connection) { setLeave(Protocol.Leave.newBuilder().setInfo(it)) } }
            runCatching { socket.close() }
        }
    }

    private fun answer(connection: Connection, command: Protocol.Command): Protocol.Reply.Builder? = when {
        command.hasConnect() -> connectUser(command.connect.token)?.let { (user, info) ->
            connection.token = command.connect.token
            connection.info = Protocol.ClientInfo.newBuilder().setUser(user).setClient(connection.client)
                .setConnInfo(ByteString.copyFrom(info)).build()
            Protocol.Reply.newBuilder().setConnect(Protocol.ConnectResult.newBuilder().setClient(connection.client).setVersion("stand-in").setPing(PING_SECONDS.toInt()))
        } ?: error(109, "token expired")
        connection.info == null -> error(101, "unauthorized")
        command.hasSubscribe() ->
            if (canSubscribe(connection.client, command.subscribe.channel, command.subscribe.token)) {
                connection.channels += command.subscribe.channel
                tell(command.subscribe.channel, connection) { setJoin(Protocol.Join.newBuilder().setInfo(it)) }
                Protocol.Reply.newBuilder().setSubscribe(Protocol.SubscribeResult.getDefaultInstance())
            } else {
                error(103, "permission denied")
            }
        command.hasUnsubscribe() -> {
            connection.channels -= command.unsubscribe.channel
            Protocol.Reply.newBuilder().setUnsubscribe(Protocol.UnsubscribeResult.getDefaultInstance())
        }
        command.hasPresence() -> Protocol.Reply.newBuilder().setPresence(
            Protocol.PresenceResult.newBuilder().putAllPresence(
                connections.filter { command.presence.channel in it.channels }.mapNotNull { it.info }.associateBy { it.client },
            ),
        )
        command.hasPing() -> Protocol.Reply.newBuilder().setPing(Protocol.PingResult.getDefaultInstance())
        command.id == 0 -> null
        else -> error(104, "method not found")
    }

    private fun error(code: Int, message: String) =
        Protocol.Reply.newBuilder().setError(Protocol.Error.newBuilder().setCode(code).setMessage(message))

    private fun readLine(input: InputStream): String? {
        val line = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0) return null
            if (b == '\n'.code) return line.toString(Charsets.ISO_8859_1.name()).trimEnd('\r')
            line.write(b)
        }
    }

    /** One frame (the client's are masked): its opcode and payload; null at the end of the stream. */
    private fun readFrame(input: DataInputStream): Pair<Int, ByteArray>? {
        val first = input.read().takeIf { it >= 0 } ?: return null
        val second = input.readUnsignedByte()
        val length = when (val short = second and 0x7f) {
            126 -> input.readUnsignedShort().toLong()
            127 -> input.readLong()
            else -> short.toLong()
        }
        val mask = if (second and 0x80 != 0) ByteArray(4).also { input.readFully(it) } else null
        val payload = ByteArray(length.toInt()).also { input.readFully(it) }
        if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
        return (first and 0x0f) to payload
    }

    private companion object {
        const val PING_SECONDS = 5L
    }
}
