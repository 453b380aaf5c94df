/*
 * STAND-IN for the cloud service (the real server can't be had): a small working server on
 * loopback (127.0.0.1) that the app's API client talks to in runs and tests. It keeps what the app
 * sends and answers from it: accounts and sign-in (a plain password check stands in for the real
 * login exchange), the bulk account, bulk sync of the vault's objects, devices, public keys,
 * realtime tokens, the vaults with their session log setting, and session log uploads in
 * presigned chunks. Point the app at it with SyncRestApiClientFactory's base URL setting.
 */
package cloud

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong

class CloudServer {

    private class Account(
        val userId: Long,
        val email: String,
        var password: String,
        val salt: String,
        val hmacSalt: String,
        var fullName: String?,
    ) {
        /** Synced objects by kind ("host_set", …), each a JSON object with "id" and "updated_at". */
        val objects = LinkedHashMap<String, LinkedHashMap<Long, JsonObject>>()
        /** Deleted remote ids by kind, with the time they were deleted. */
        val deleted = LinkedHashMap<String, MutableList<Pair<Long, String>>>()
        val devices = LinkedHashMap<String, JsonObject>()
        var publicKey: String? = null
        var personalVaultLogs = true
        val sessionLogs = LinkedHashMap<Long, JsonObject>()
    }

    /** Presigned chunk uploads: upload secret -> (session log id, part number); and the stored chunks. */
    private val presigned = HashMap<String, Pair<Long, Int>>()
    val uploadedChunks = LinkedHashMap<Pair<Long, Int>, ByteArray>()

    private val json = Json { ignoreUnknownKeys = true }
    private val accounts = LinkedHashMap<String, Account>()
    private val tokens = HashMap<String, Account>()
    private val ids = AtomicLong(1000)
    private val random = SecureRandom()
    private var clock = 0L
    private lateinit var server: HttpServer

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(port: Int = 0): CloudServer {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange ->
            try {
                synchronized(this) { route(exchange) }
            } catch (e: Exception) {
                respond(exchange, 500, error(e.toString()))
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** Opens an account, as signing up does. */
    @Synchronized
    fun createAccount(email: String, password: String, fullName: String? = null) {
        accounts[email] = Account(ids.incrementAndGet(), email, password, randomHex(), randomHex(), fullName)
    }

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val method = exchange.requestMethod
        if (path.startsWith("upload/")) return upload(exchange, path.removePrefix("upload/"))
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        when {
            path == "api/v1/auth/login" && method == "POST" -> login(exchange, body)
            path == "api/v1/auth/register" && method == "POST" -> register(exchange, body)
            else -> {
                val account = authenticate(exchange) ?: return respond(exchange, 401, error("Invalid token."))
                authenticated(exchange, method, path, body, account)
            }
        }
    }

    private fun authenticated(exchange: HttpExchange, method: String, path: String, body: String, account: Account) {
        when {
            path == "api/v1/account/bulk" && method == "GET" -> respond(exchange, 200, bulkAccount(account))
            path == "api/v1/terminal/bulk" && method == "POST" -> respond(exchange, 200, bulkSync(account, json.parseToJsonElement(body).jsonObject))
            path == "api/v1/account/devices" && method == "GET" -> respond(exchange, 200, JsonArray(account.devices.values.toList()))
            path == "api/v1/account/device" && method == "PUT" -> {
                val device = json.parseToJsonElement(body).jsonObject
                val token = device["token"]?.jsonPrimitive?.content ?: return respond(exchange, 400, error("token is required"))
                val id = account.devices[token]?.get("id") ?: JsonPrimitive(ids.incrementAndGet())
                val stored = JsonObject(device + ("id" to id))
                account.devices[token] = stored
                respond(exchange, 200, stored)
            }
            path == "api/v1/account/email/confirm" && method == "POST" -> respond(exchange, 204, null)
            path == "api/v1/team/public-key" && method == "POST" -> {
                account.publicKey = json.parseToJsonElement(body).jsonObject["public_key"]?.jsonPrimitive?.content
                respond(exchange, 201, buildJsonObject { put("public_key", account.publicKey) })
            }
            path == "api/v1/realtime/token" && method == "POST" -> respond(exchange, 200, buildJsonObject {
                put("token", randomHex())
                put("client_id", account.userId)
            })
            path == "api/v1/realtime/channels" && method == "POST" -> respond(exchange, 200, buildJsonObject {
                put("channels", buildJsonArray {
                    add(buildJsonObject {
                        put("channel", "\$user:${account.userId}")
                        put("token", randomHex())
                    })
                })
            })
            path == "api/v1/vaults" && method == "GET" -> respond(exchange, 200, buildJsonObject {
                put("vaults", buildJsonArray {
                    add(buildJsonObject {
                        put("name", "Personal")
                        put("id", account.userId)
                        put("is_default", true)
                        put("role", "owner")
                    })
                })
                put("participants", JsonArray(emptyList()))
                put("session_logs_settings", buildJsonArray {
                    add(buildJsonObject {
                        put("vault", account.userId)
                        put("is_enabled", account.personalVaultLogs)
                    })
                })
            })
            path == "api/v1/vaults/personal" && method == "GET" -> respond(exchange, 200, personalVault(account))
            path == "api/v1/vaults/personal" && method == "PUT" -> {
                json.parseToJsonElement(body).jsonObject["session_logs_settings"]?.takeUnless { it is JsonNull }
                    ?.jsonObject?.get("is_enabled")?.jsonPrimitive?.content?.toBooleanStrictOrNull()
                    ?.let { account.personalVaultLogs = it }
                respond(exchange, 200, personalVault(account))
            }
            path == "api/v1/logs/sessions" && method == "POST" -> {
                val request = json.parseToJsonElement(body).jsonObject
                val connection = request["connection"]?.jsonPrimitive?.longOrNull
                if (account.sessionLogs.values.any { it["connection"]?.jsonPrimitive?.longOrNull == connection }) {
                    return respond(exchange, 409, error("A session log for this connection exists."))
                }
                val id = ids.incrementAndGet()
                val log = JsonObject(request + mapOf(
                    "id" to JsonPrimitive(id), "updated_at" to JsonPrimitive(now()), "upload_status" to JsonPrimitive("pending")
                ))
                account.sessionLogs[id] = log
                respond(exchange, 201, log)
            }
            path.startsWith("api/v1/logs/sessions/") && path.endsWith("/presign") && method == "POST" -> {
                val id = path.split("/")[4].toLongOrNull()
                if (id == null || id !in account.sessionLogs) return respond(exchange, 404, error("Not found."))
                val parts = json.parseToJsonElement(body).jsonObject["parts"]?.jsonArray ?: JsonArray(emptyList())
                respond(exchange, 200, buildJsonObject {
                    put("parts", JsonArray(parts.map { part ->
                        val number = part.jsonObject["part_number"]!!.jsonPrimitive.content.toInt()
                        val secret = randomHex()
                        presigned[secret] = id to number
                        buildJsonObject {
                            put("url", "${baseUrl}upload/$secret")
                            put("checksum", part.jsonObject["checksum"]!!)
                            put("part_number", number)
                        }
                    }))
                })
            }
            path.startsWith("api/v1/logs/sessions/") && path.endsWith("/complete") && method == "POST" -> {
                val id = path.split("/")[4].toLongOrNull()
                val log = id?.let { account.sessionLogs[it] } ?: return respond(exchange, 404, error("Not found."))
                val count = json.parseToJsonElement(body).jsonObject["chunks"]?.jsonArray?.size ?: 0
                if ((1..count).any { (id to it) !in uploadedChunks }) return respond(exchange, 400, error("Missing chunks."))
                val done = JsonObject(log + mapOf("upload_status" to JsonPrimitive("uploaded"), "updated_at" to JsonPrimitive(now())))
                account.sessionLogs[id] = done
                respond(exchange, 200, done)
            }
            else -> respond(exchange, 404, error("Not found."))
        }
    }

    /** A presigned chunk upload: kept when its checksum header matches; answers with an etag and the checksum. */
    private fun upload(exchange: HttpExchange, secret: String) {
        val target = presigned.remove(secret) ?: return respond(exchange, 403, error("Invalid upload address."))
        val bytes = exchange.requestBody.readBytes()
        val checksum = java.util.Base64.getEncoder().encodeToString(java.security.MessageDigest.getInstance("SHA-256").digest(bytes))
        uploadedChunks[target] = bytes
        exchange.responseHeaders.add("etag", "\"" + checksum.hashCode().toUInt().toString(16) + "\"")
        exchange.responseHeaders.add("x-amz-checksum-sha256", checksum)
        respond(exchange, 200, null)
    }

    private fun personalVault(account: Account) = buildJsonObject {
        put("session_logs_settings", buildJsonObject { put("is_enabled", account.personalVaultLogs) })
    }

    private fun login(exchange: HttpExchange, body: String) {
        val request = json.parseToJsonElement(body).jsonObject
        val email = request["username"]?.jsonPrimitive?.content.orEmpty()
        val password = request["password"]?.jsonPrimitive?.content.orEmpty()
        val account = accounts[email]
        if (account == null || account.password != password) {
            return respond(exchange, 401, error("Unable to log in with provided credentials."))
        }
        respond(exchange, 200, signedIn(account))
    }

    private fun register(exchange: HttpExchange, body: String) {
        val request = json.parseToJsonElement(body).jsonObject
        val email = request["username"]?.jsonPrimitive?.content.orEmpty()
        val password = request["password"]?.jsonPrimitive?.content.orEmpty()
        if (email.isBlank() || password.isBlank()) return respond(exchange, 400, error("Email and password are required."))
        if (accounts.containsKey(email)) return respond(exchange, 400, error("An account with this email already exists."))
        createAccount(email, password, request["full_name"]?.jsonPrimitive?.content)
        respond(exchange, 201, signedIn(accounts.getValue(email)))
    }

    private fun signedIn(account: Account): JsonObject {
        val token = randomHex()
        tokens[token] = account
        return buildJsonObject {
            put("credentials", buildJsonObject {
                put("username", account.email)
                put("token", token)
                put("salt", account.salt)
                put("hmac_salt", account.hmacSalt)
            })
            put("bulk_account", bulkAccount(account))
        }
    }

    private fun bulkAccount(account: Account): JsonObject = buildJsonObject {
        put("account", buildJsonObject {
            put("email", account.email)
            put("user_id", account.userId)
            put("full_name", account.fullName)
            put("plan_type", "Starter")
            put("pro_mode", false)
            put("is_email_confirmed", true)
            put("now", now())
            put("user_type", "free")
            put("team", false)
            put("feature_toggles", buildJsonObject { put("encryption_schema", "v3") })
        })
        put("access_objects", JsonArray(emptyList()))
    }

    private fun authenticate(exchange: HttpExchange): Account? {
        val header = exchange.requestHeaders.getFirst("Authorization") ?: return null
        val credentials = header.removePrefix("Token ").split(":", limit = 2)
        if (credentials.size != 2) return null
        return tokens[credentials[1]]?.takeIf { it.email == credentials[0] }
    }

    /**
     * Takes the objects the device sends (kind -> list; an object without "id" is new, "local_id"
     * names it on the device) and the ids it deletes ("delete_sets": kind -> ids); answers with
     * every object and deletion newer than the device's "last_synced", the new ones carrying
     * their local ids back, and the time to send next.
     */
    private fun bulkSync(account: Account, request: JsonObject): JsonObject {
        val lastSynced = request["last_synced"]?.takeUnless { it is JsonNull }?.jsonPrimitive?.content?.replace(' ', 'T')
        val stamp = now()
        val echoedLocalIds = HashMap<Long, JsonElement>()
        for ((kind, items) in request) {
            if (!kind.endsWith("_set") || items !is JsonArray) continue
            val store = account.objects.getOrPut(kind) { LinkedHashMap() }
            for (item in items.jsonArray) {
                val obj = item.jsonObject
                val id = obj["id"]?.jsonPrimitive?.longOrNull?.takeIf { it > 0 } ?: ids.incrementAndGet()
                obj["local_id"]?.let { echoedLocalIds[id] = it }
                store[id] = JsonObject(obj - "local_id" + mapOf("id" to JsonPrimitive(id), "updated_at" to JsonPrimitive(stamp)))
            }
        }
        request["delete_sets"]?.takeUnless { it is JsonNull }?.jsonObject?.forEach { (kind, removed) ->
            for (id in removed.jsonArray) {
                val remoteId = id.jsonPrimitive.longOrNull ?: continue
                account.objects[kind]?.remove(remoteId)
                account.deleted.getOrPut(kind) { mutableListOf() }.add(remoteId to stamp)
            }
        }
        return buildJsonObject {
            for ((kind, store) in account.objects) {
                put(kind, JsonArray(store.values.filter { newer(it["updated_at"], lastSynced) }.map { obj ->
                    val id = obj["id"]!!.jsonPrimitive.longOrNull
                    echoedLocalIds[id]?.let { JsonObject(obj + ("local_id" to it)) } ?: obj
                }))
            }
            put("delete_sets", buildJsonObject {
                for ((kind, removed) in account.deleted) {
                    put(kind, JsonArray(removed.filter { lastSynced == null || it.second > lastSynced }.map { JsonPrimitive(it.first) }))
                }
            })
            put("last_synced", stamp)
        }
    }

    private fun newer(updatedAt: JsonElement?, lastSynced: String?): Boolean =
        lastSynced == null || (updatedAt?.jsonPrimitive?.content ?: "") > lastSynced

    /** The server's time, strictly increasing so that each sync's answer holds only later changes. */
    private fun now(): String {
        clock = maxOf(System.currentTimeMillis(), clock + 1000)
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(clock))
    }

    private fun randomHex(): String = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun error(message: String) = buildJsonObject { put("error", message) }

    private fun respond(exchange: HttpExchange, code: Int, body: JsonElement?) {
        val bytes = body?.toString()?.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes == null) -1 else bytes.size.toLong())
        bytes?.let { exchange.responseBody.use { out -> out.write(it) } }
        exchange.close()
    }
}

/**
 * Runs the stand-in on its own for runs of the app: `CloudServer [port] [email password]` (port
 * 8780 is the app's default base URL); the optional account is opened at start.
 */
fun main(args: Array<String>) {
    val server = CloudServer().start(args.getOrNull(0)?.toInt() ?: 8780)
    if (args.size >= 3) server.createAccount(args[1], args[2])
    println("cloud stand-in at ${server.baseUrl}")
    Thread.currentThread().join()
}
