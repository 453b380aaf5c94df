/*
 * STAND-IN for the cloud service (the real server can't be had): a small working server on
 * loopback (127.0.0.1) that the app's API client talks to in runs and tests. It keeps what the app
 * sends and answers from it: accounts and sign-in (the server's side of the app's SRP-6a exchange,
 * RFC 5054's 2048-bit group with SHA-256: it keeps only the salt and the verifier; five wrong
 * proofs in a row block the account's sign-in; an account with a two-factor secret also wants the
 * current TOTP code, RFC 6238, which it turns on and off given a code and the password), the bulk account, bulk sync of the vault's objects, devices, public keys,
 * realtime tokens, the vaults with their session log setting, and session log uploads in
 * presigned chunks; and, standing in for the password breach service, the SHA-1 suffixes of the
 * breached passwords it is given (GET range/PREFIX); logging out ends the device's token; the vault
 * keys' personal key sets and team keys (kept as the devices encrypted them); sign-up codes mailed to an
 * address (kept until an account is opened with the right one), sign-up from the device's SRP verifier, and
 * whether an account holds an email; new crypto specs (salts) on request, and a password change given the old password
 * (the new SRP salt and verifier, salts, re-encrypted objects and key set); a sign-in that waits for approval by email until it is approved. Point the app at it with SyncRestApiClientFactory's base URL setting.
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
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong

class CloudServer {

    private companion object {
        /** RFC 5054's 2048-bit group, generator 2; k = H(N | PAD(g)). */
        val N = BigInteger(
            "AC6BDB41324A9A9BF166DE5E1389582FAF72B6651987EE07FC3192943DB56050A37329CBB4A099ED8193E075" +
                "7767A13DD52312AB4B03310DCD7F48A9DA04FD50E8083969EDB767B0CF6095179A163AB3661A05FBD5FAAAE8" +
                "2918A9962F0B93B855F97993EC975EEAA80D740ADBF4FF747359D041D5C33EA71D281E446B14773BCA97B43A" +
                "23FB801676BD207A436C6481F1D2B9078717461A5B9D32E688F87748544523B524B0D57D5EA77A2775D2ECFA" +
                "032CFBDBF52FB3786160279004E57AE6AF874E7303CE53299CCC041C7BC308D82A5698F3A8D0C38271AE35F8" +
                "E9DBFBB694B5C803D89F7AE435DE236D525F54759B65E372FCD68EF20FA7111F9E4AFF73",
            16,
        )
        val G: BigInteger = BigInteger.valueOf(2)
        val K_MULTIPLIER = BigInteger(1, sha256(pad(N), pad(G)))
        const val BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

        fun pad(value: BigInteger): ByteArray {
            val bytes = value.toByteArray().let { if (it.size > 256) it.copyOfRange(it.size - 256, it.size) else it }
            return ByteArray(256 - bytes.size) + bytes
        }

        fun sha256(vararg parts: ByteArray): ByteArray =
            MessageDigest.getInstance("SHA-256").apply { parts.forEach { update(it) } }.digest()
    }

    private class Account(
        val userId: Long,
        var email: String,
        var srpSalt: ByteArray,
        var verifier: BigInteger,
        var salt: String,
        var hmacSalt: String,
        var fullName: String?,
    ) {
        /** The open SRP exchange: the server's secret b and public value B. */
        var challenge: Pair<BigInteger, BigInteger>? = null
        var failedLogins = 0
        /** Whether the next sign-in waits for the owner's approval from the email the service sends. */
        var loginApprovalPending = false
        /** The base32 secret of the account's two-factor codes, when two-factor auth is on. */
        var totpSecret: String? = null
        /** A secret handed out for an authenticator app, until a code of it turns two-factor auth on. */
        var pendingTotpSecret: String? = null
        /** The phone number registered for Authy's codes. */
        var authyPhone: String? = null
        /** Synced objects by kind ("host_set", …), each a JSON object with "id" and "updated_at". */
        val objects = LinkedHashMap<String, LinkedHashMap<Long, JsonObject>>()
        /** Deleted remote ids by kind, with the time they were deleted. */
        val deleted = LinkedHashMap<String, MutableList<Pair<Long, String>>>()
        val devices = LinkedHashMap<String, JsonObject>()
        /** The account's in-app messages (its notifications), by id. */
        val inAppMessages = LinkedHashMap<Int, JsonObject>()
        /** Whether the account's features include the notifications bell. */
        var showBell = false
        var publicKey: String? = null
        /** When the account's device stored its public key. */
        var publicKeyAt: String? = null
        var personalVaultLogs = true
        /** Whether session logs are kept in the owned team's vault. */
        var teamVaultLogs = true
        /** The schema the account's vault data is encrypted with ("v3"; "v5" wants a key made on a device). */
        var encryptionSchema = "v3"
        val sessionLogs = LinkedHashMap<Long, JsonObject>()
        /** How many times a device of the account logged out (its token then stops working). */
        var loggedOut = 0
        /** Whether the account lets the service end its devices' sessions. */
        var serviceWatch = false
        /** The team the account owns (its name), if any. */
        var ownedTeam: String? = null
        /** The account's key pair and personal key as its device encrypted them, with the set's id. */
        var personalKeySet: JsonObject? = null
        /** The team key encrypted for this account: "encrypted_key" and the public key it was encrypted with. */
        var teamKey: Pair<String, String>? = null
        /** Until when the account's individual trial runs, once it asked for one (one trial per account). */
        var trialUntil: String? = null
        /** Whether the account's individual trial was extended once already. */
        var trialExtended = false
        /** Whether the account pays for the Pro plan (its devices are then in pro mode). */
        var pro = false
        /** Whether the account's linked GitHub account holds the Student Developer Pack. */
        var githubStudent = false
        /** Which "subscription expired" screen the service tells the account's devices to show, if any. */
        var expiredScreenType: String? = null
        /** The action the owned team waits on its owner for ("DOWNGRADE_TO_INDIVIDUAL", ...), if any. */
        var teamPendingAction: String? = null
        /** How many times the account asked for the email with the desktop app's link. */
        var desktopPromoEmails = 0
        /** The connection history its devices sent, by remote id, each with the revision it was stored at. */
        val historyConnections = LinkedHashMap<Long, Pair<Long, JsonObject>>()
        /** When each of its hosts (by remote id) was last connected to. */
        val hostInteractions = LinkedHashMap<Long, String>()
        var historyRevision = 0L
        /** The owner's account of the team the account joined; for an owner, the invitations sent (id to email). */
        var memberOf: Account? = null
        val invitations = LinkedHashMap<Long, String>()
        /** The account's avatar image, if it set one. */
        var avatar: ByteArray? = null
    }

    /** The owner of the account's team (itself, for an owner), if it has one. */
    private fun teamOwner(account: Account): Account? = if (account.ownedTeam != null) account else account.memberOf

    /** Puts [memberEmail] in the team [ownerEmail] owns, as accepting its invitation does. */
    @Synchronized
    fun addTeamMember(ownerEmail: String, memberEmail: String) {
        val owner = accounts.getValue(ownerEmail)
        accounts.getValue(memberEmail).memberOf = owner
        owner.invitations.values.remove(memberEmail)
    }

    /** Sets the account's avatar image, as uploading one does. */
    @Synchronized
    fun setAvatar(email: String, image: ByteArray) {
        accounts.getValue(email).avatar = image
    }

    /** The emails the team [ownerEmail] owns has invited and not seen join. */
    @Synchronized
    fun invitations(ownerEmail: String): List<String> = accounts.getValue(ownerEmail).invitations.values.toList()

    /** A token for another device of the account, as its sign-in hands out. */
    @Synchronized
    fun deviceToken(email: String): String = randomHex().also { tokens[it] = accounts.getValue(email) }

    /** The realtime endpoint (its URL is also put in the system property the app reads it from). */
    private lateinit var realtime: RealtimeServer
    /** Realtime connection tokens handed out: the account and the token of the device that asked. */
    private val realtimeTokens = HashMap<String, Pair<Account, String>>()
    /** Channel tokens handed out: the client and the channel. */
    private val channelTokens = HashMap<String, Pair<String, String>>()

    /** The public key a device of the account stored with the team, if any. */
    @Synchronized
    fun publicKey(email: String): String? = accounts.getValue(email).publicKey

    /** Whether a device of the account is subscribed to its own realtime channel. */
    fun online(email: String): Boolean = realtime.presence("\$user:" + synchronized(this) { accounts.getValue(email).userId }).isNotEmpty()

    /** The user ids online on the account's team channel. */
    fun teamPresence(email: String): Set<String> = realtime.presence("\$team:" + synchronized(this) { teamOwner(accounts.getValue(email))!!.userId })

    /** How many times the account asked for the email with the desktop app's link. */
    @Synchronized
    fun desktopPromoEmails(email: String): Int = accounts.getValue(email).desktopPromoEmails

    /** Puts the owned team's pending action (the end of its trial's downgrade). */
    @Synchronized
    fun setTeamPendingAction(email: String, action: String) {
        accounts.getValue(email).teamPendingAction = action
    }

    /** Lets the subscription of the account's team run out: its devices are told to show [screenType]. */
    @Synchronized
    fun expireTeam(email: String, screenType: String) {
        accounts.getValue(email).expiredScreenType = screenType
    }

    /** Puts an in-app message for the account (with the link its prompt opens and the user it is about, if any), as the service does; answers its id. */
    @Synchronized
    fun addInAppMessage(email: String, type: String, subject: String, text: String, url: String? = null, aboutUser: String? = null): Int {
        val id = ids.incrementAndGet().toInt()
        val account = accounts.getValue(email)
        account.inAppMessages[id] = buildJsonObject {
            put("id", id); put("type", type); put("subject", subject); put("text", text); put("date", now())
            if (url != null) put("url", url)
            // The user the message is about, by email: their id, username and full name.
            aboutUser?.let { accounts.getValue(it) }?.let { user ->
                put("attributes", buildJsonObject {
                    put("id", user.userId); put("username", user.email); put("user_full_name", user.fullName ?: "")
                })
            }
        }
        return id
    }

    /** Turns the notifications bell on among the account's authorized features. */
    @Synchronized
    fun showBell(email: String) {
        accounts.getValue(email).showBell = true
    }

    fun inAppMessageIds(email: String): Set<Int> = accounts.getValue(email).inAppMessages.keys.toSet()

    /** Marks the account's linked GitHub account as a verified student's, as linking one does. */
    @Synchronized
    fun linkGitHubStudent(email: String) {
        accounts.getValue(email).githubStudent = true
    }

    /** Makes the account the owner of a team, as creating a team does. */
    @Synchronized
    fun createTeam(ownerEmail: String, name: String) {
        accounts.getValue(ownerEmail).ownedTeam = name
    }

    /** The name of the team the account owns, if any. */
    @Synchronized
    fun ownedTeam(email: String): String? = accounts.getValue(email).ownedTeam

    /** Until when the account's individual trial runs, if it had one. */
    @Synchronized
    fun trialUntil(email: String): String? = accounts.getValue(email).trialUntil

    /** Gives the account an individual trial that has already ended. */
    @Synchronized
    fun endTrial(email: String) {
        accounts.getValue(email).trialUntil = "2020-01-01T00:00:00"
    }

    /** Gives the account an individual trial that runs on (its plan then keeps session logs). */
    @Synchronized
    fun startTrial(email: String) {
        accounts.getValue(email).trialUntil = "2099-01-01T00:00:00"
    }

    /** Puts the account on the paid Pro plan. */
    @Synchronized
    fun subscribePro(email: String) {
        accounts.getValue(email).pro = true
    }

    /** The account's personal key set as a device posted it, if any. */
    @Synchronized
    fun personalKeySet(email: String): JsonObject? = accounts.getValue(email).personalKeySet

    /** The names of the devices registered with the account, with their push tokens. */
    @Synchronized
    fun devices(email: String): Map<String, String> = accounts.getValue(email).devices.values
        .associate { (it["name"]?.jsonPrimitive?.content ?: "") to (it["push_token"]?.jsonPrimitive?.content ?: "") }

    /** How many times the account's devices logged out. */
    @Synchronized
    fun logoutCount(email: String): Int = accounts.getValue(email).loggedOut

    /** Presigned chunk uploads: upload secret -> (session log id, part number); the stored chunks and their etags. */
    private val presigned = HashMap<String, Pair<Long, Int>>()
    val uploadedChunks = LinkedHashMap<Pair<Long, Int>, ByteArray>()
    private val chunkEtags = HashMap<Pair<Long, Int>, String>()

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
        // Beside a fixed port (a run's), the realtime endpoint takes the next one, where the app looks without a setting.
        realtime = RealtimeServer(if (port == 0) 0 else port + 1, { token ->
            synchronized(this) { realtimeTokens[token]?.first }?.let { account ->
                account.userId.toString() to buildJsonObject {
                    put("user_id", account.userId); put("username", account.email); put("full_name", account.fullName)
                }.toString().toByteArray()
            }
        }, { _, channel, token -> synchronized(this) { channelTokens[token]?.second == channel } }).start()
        System.setProperty("cloud.realtime.url", realtime.url)
        return this
    }

    fun stop() {
        realtime.stop()
        server.stop(0)
    }

    /** Email domains that sign in through enterprise SSO; only a test's call adds one. */
    private val ssoDomains = HashSet<String>()

    @Synchronized
    fun addSsoDomain(domain: String) {
        ssoDomains += domain.lowercase()
    }

    private fun ssoDomainOf(body: String): String? =
        json.parseToJsonElement(body).jsonObject["email"]?.jsonPrimitive?.content?.substringAfter('@', "")?.lowercase()?.takeIf { it in ssoDomains }

    private val breachedHashes = sortedMapOf<String, Int>()

    /** Adds a password to the breached ones, as seen [count] times. */
    @Synchronized
    fun addBreachedPassword(password: String, count: Int = 1) {
        val hash = MessageDigest.getInstance("SHA-1").digest(password.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02X".format(it) }
        breachedHashes[hash] = (breachedHashes[hash] ?: 0) + count
    }

    private fun breachRange(exchange: HttpExchange, prefix: String) {
        if (!Regex("[0-9A-F]{5}").matches(prefix)) return respond(exchange, 400, error("The hash prefix was not in a valid format"))
        val bytes = breachedHashes.filterKeys { it.startsWith(prefix) }
            .entries.joinToString("\r\n") { "${it.key.substring(5)}:${it.value}" }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/plain")
        exchange.sendResponseHeaders(200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    /** Opens an account, as signing up does. */
    @Synchronized
    fun createAccount(email: String, password: String, fullName: String? = null, totpSecret: String? = null) {
        val srpSalt = ByteArray(16).also { random.nextBytes(it) }
        val x = BigInteger(1, sha256(srpSalt, sha256("$email:$password".toByteArray(Charsets.UTF_8))))
        accounts[email] = Account(ids.incrementAndGet(), email, srpSalt, G.modPow(x, N), randomHex(), randomHex(), fullName)
            .also { it.totpSecret = totpSecret }
        legacyPasswordHashes[accounts.getValue(email)] = hexOf(sha256(password.toByteArray(Charsets.UTF_8)))
    }

    /** The code Authy shows now on the phone registered as [phone], null when no account has it. */
    @Synchronized
    fun authyCode(phone: String): String? =
        accounts.values.firstOrNull { it.authyPhone == phone }?.let { it.pendingTotpSecret ?: it.totpSecret }?.let { totp(it) }

    /** The sign-up codes mailed, by email: the last one sent to each address until an account is opened with it. */
    private val emailCodes = HashMap<String, String>()

    /** The last sign-up code mailed to [email] (what its mailbox shows), null when none is waiting. */
    @Synchronized
    fun sentEmailCode(email: String): String? = emailCodes[email]

    /** Mails a six-digit sign-up code to the address and keeps it for the sign-up that follows. */
    private fun sendEmailCode(exchange: HttpExchange, body: String) {
        val email = json.parseToJsonElement(body).jsonObject["email"]?.jsonPrimitive?.content.orEmpty().trim()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) {
            return respond(exchange, 400, buildJsonObject { put("email", "Enter a valid email address.") })
        }
        emailCodes[email] = (random.nextInt(900_000) + 100_000).toString()
        respond(exchange, 204, null)
    }

    /**
     * Opens an account from the SRP salt and verifier the device made, given the code mailed to
     * the address (each code opens one account).
     */
    private fun signUp(exchange: HttpExchange, body: String) {
        val request = json.parseToJsonElement(body).jsonObject
        val email = request["username"]?.jsonPrimitive?.content.orEmpty()
        val code = request["email_code"]?.takeUnless { it is JsonNull }?.jsonPrimitive?.content
        if (accounts.containsKey(email)) {
            return respond(exchange, 400, buildJsonObject {
                put("error", "A user with this email already exists.")
                put("user_exists", true)
            })
        }
        if (code == null || emailCodes[email] != code) {
            return respond(exchange, 400, buildJsonObject {
                put("error", "The verification code is incorrect.")
                put("email_verification_failed", true)
            })
        }
        val srpSalt = request["salt"]?.jsonPrimitive?.content?.let { hexBytes(it) }
        val verifier = request["verifier"]?.jsonPrimitive?.content?.toBigIntegerOrNull(16)
        if (srpSalt == null || srpSalt.isEmpty() || verifier == null || verifier.mod(N).signum() == 0) {
            return respond(exchange, 400, error("Invalid sign-up data."))
        }
        emailCodes.remove(email)
        accounts[email] = Account(ids.incrementAndGet(), email, srpSalt, verifier, randomHex(), randomHex(), null)
        respond(exchange, 201, buildJsonObject { put("username", email) })
    }

    private fun hexBytes(hex: String): ByteArray? =
        if (hex.length % 2 != 0) null else hex.chunked(2).map { it.toIntOrNull(16)?.toByte() ?: return null }.toByteArray()

    /** Makes the account's next sign-in wait for approval by email, as a sign-in from a new device does. */
    @Synchronized
    fun requireLoginApproval(email: String) {
        accounts.getValue(email).loginApprovalPending = true
    }

    /** Approves the waiting sign-in, as the link in the email does. */
    @Synchronized
    fun approveLogin(email: String) {
        accounts.getValue(email).loginApprovalPending = false
    }

    /** Switches the account's data to another encryption schema, as the account's owner does from another device. */
    @Synchronized
    fun setEncryptionSchema(email: String, schema: String) {
        accounts.getValue(email).encryptionSchema = schema
    }

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val method = exchange.requestMethod
        if (path.startsWith("upload/")) return upload(exchange, path.removePrefix("upload/"))
        if (path.startsWith("range/") && method == "GET") return breachRange(exchange, path.removePrefix("range/").uppercase())
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        when {
            path == "api/v1/auth/srp/challenge" && method == "POST" -> challenge(exchange, body)
            path == "api/v1/auth/srp/login" && method == "POST" -> login(exchange, body)
            path == "api/v1/auth/reset-password" && method == "POST" -> resetPassword(exchange, body)
            // Enterprise SSO: check-email names an email of an SSO domain, whose sign-in page the redirect-uri call gives.
            path == "api/v1/auth/check-email" && method == "POST" && ssoDomainOf(body) != null -> respond(exchange, 400, buildJsonObject {
                put("email", JsonArray(listOf(JsonPrimitive("This email signs in through its enterprise SSO."))))
            })
            path == "api/v1/auth/sso/domain/redirect-uri" && method == "POST" -> ssoDomainOf(body)
                ?.let { respond(exchange, 200, buildJsonObject { put("redirect_uri", "${baseUrl}sso/$it/authorize") }) }
                ?: respond(exchange, 400, buildJsonObject { put("email", JsonArray(listOf(JsonPrimitive("No enterprise SSO for this email.")))) })
            path == "api/v1/auth/check-email" && method == "POST" -> respond(exchange, 200, buildJsonObject {
                put("exists", accounts.containsKey(json.parseToJsonElement(body).jsonObject["email"]?.jsonPrimitive?.content))
            })
            path == "api/v1/auth/signup/email-code" && method == "POST" -> sendEmailCode(exchange, body)
            path == "api/v1/auth/srp/signup" && method == "POST" -> signUp(exchange, body)
            else -> {
                val account = authenticate(exchange) ?: return respond(exchange, 401, error("Invalid token."))
                authenticated(exchange, method, path, body, account)
            }
        }
    }

    /**
     * The terminal's AI assistant. The real service asks an outside language model, which no
     * package can stand in for: this stand-in answers from the request itself, a command that
     * prints the task it was given (shell quoting kept), so the app's round trip is real. A blank
     * prompt is refused the way the service refuses it, with the field's error list.
     */
    private fun shellAssist(exchange: HttpExchange, body: String) {
        val prompt = json.parseToJsonElement(body).jsonObject["prompt"]?.jsonPrimitive?.content.orEmpty()
        if (prompt.isBlank()) return respond(exchange, 400, buildJsonObject {
            put("prompt", JsonArray(listOf(JsonPrimitive("This field may not be blank."))))
        })
        respond(exchange, 200, buildJsonObject { put("result", "echo '" + prompt.trim().replace("'", "'\\''") + "'") })
    }

    private fun authenticated(exchange: HttpExchange, method: String, path: String, body: String, account: Account) {
        if (newCryptoRoute(exchange, method, path, account) || migrationRoute(exchange, method, path, body, account)) return
        when {
            path == "api/v1/account/bulk" && method == "GET" -> respond(exchange, 200, bulkAccount(account))
            path == "api/v1/assist/shell" && method == "POST" -> shellAssist(exchange, body)
            path == "api/v1/history/connections" && method == "POST" -> historySync(exchange, account, body)
            path == "api/v1/terminal/bulk" && method == "POST" -> {
                val request = json.parseToJsonElement(body).jsonObject
                respond(exchange, 200, bulkSync(account, request))
                // A change is published on the account's (and its team's) channel, to its other devices.
                val changed = request.any { (kind, items) -> kind.endsWith("_set") && items is JsonArray && items.isNotEmpty() } ||
                    (request["delete_sets"] as? JsonObject)?.values?.any { it is JsonArray && it.isNotEmpty() } == true
                if (changed) {
                    val sender = realtimeTokens.filterValues { it.second == httpToken(exchange) }.keys
                    listOfNotNull("\$user:${account.userId}", teamOwner(account)?.let { "\$team:${it.userId}" })
                        .forEach { realtime.publish(it, """{"event":"sync"}""".toByteArray(), sender) }
                }
            }
            path == "api/v1/subscription/trial" && method == "POST" -> individualTrial(exchange, account)
            path == "api/v1/subscription/trial/extend" && method == "POST" -> extendTrial(exchange, account)
            path == "api/v1/subscription/team-trial" && method == "POST" -> teamTrial(exchange, account, body)
            path == "api/v1/subscription/github-student" && method == "POST" ->
                respond(exchange, 200, buildJsonObject { put("is_student", account.githubStudent) })
            path == "api/v1/account/in-app-messages" && method == "GET" -> respond(exchange, 200, JsonArray(account.inAppMessages.values.toList()))
            path.startsWith("api/v1/account/in-app-messages/") && method == "DELETE" -> {
                account.inAppMessages.remove(path.substringAfterLast('/').toIntOrNull())
                respond(exchange, 204, null)
            }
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
            path == "api/v1/promo/backup-and-sync" && method == "POST" -> {
                account.desktopPromoEmails++
                respond(exchange, 204, null)
            }
            path == "api/v1/account/logout" && method == "POST" -> {
                tokens.remove(exchange.requestHeaders.getFirst("Authorization").substringAfter(":"))
                account.loggedOut++
                respond(exchange, 204, null)
            }
            path == "api/v1/account/service-watch" && method == "PUT" -> {
                account.serviceWatch = json.parseToJsonElement(body).jsonObject["is_enabled"]?.jsonPrimitive?.content
                    ?.toBooleanStrictOrNull() ?: return respond(exchange, 400, error("is_enabled is required"))
                respond(exchange, 204, null)
            }
            path == "api/v1/account/2fa/totp" && method == "POST" -> {
                val secret = (1..32).map { BASE32[random.nextInt(32)] }.joinToString("")
                account.pendingTotpSecret = secret
                respond(exchange, 200, buildJsonObject {
                    put("secret", secret)
                    put("issuer", "SSH client")
                    put("account", account.email)
                })
            }
            path == "api/v1/account/2fa/authy" && method == "POST" -> {
                // Authy's codes stand in as a secret kept for the phone; a code of it turns two-factor auth on.
                val phone = json.parseToJsonElement(body).jsonObject["cellphone"]?.jsonPrimitive?.content.orEmpty()
                if (!Regex("\\+?[0-9 ]{7,20}").matches(phone)) {
                    return respond(exchange, 400, buildJsonObject {
                        put("errors", JsonArray(listOf(JsonPrimitive("Enter a valid phone number."))))
                    })
                }
                account.authyPhone = phone
                account.pendingTotpSecret = (1..32).map { BASE32[random.nextInt(32)] }.joinToString("")
                respond(exchange, 204, null)
            }
            (path == "api/v1/account/2fa/enable" || path == "api/v1/account/2fa/disable") && method == "POST" -> {
                val request = json.parseToJsonElement(body).jsonObject
                val enable = path.endsWith("enable")
                val secret = (if (enable) account.pendingTotpSecret else account.totpSecret)
                    ?: return respond(exchange, 400, error(
                        if (enable) "Set up an authenticator first." else "Two-factor authentication is not enabled."
                    ))
                val password = request["password"]?.jsonPrimitive?.content.orEmpty()
                val x = BigInteger(1, sha256(account.srpSalt, sha256("${account.email}:$password".toByteArray(Charsets.UTF_8))))
                val step = System.currentTimeMillis() / 30_000
                val code = request["otp_token"]?.jsonPrimitive?.content
                if (G.modPow(x, N) != account.verifier || (-1..1).none { totp(secret, step + it) == code }) {
                    return respond(exchange, 401, error("Invalid password or two-factor authentication code."))
                }
                account.totpSecret = if (enable) secret else null
                account.pendingTotpSecret = null
                respond(exchange, 204, null)
            }
            path == "api/v1/crypto/regenerate" && method == "POST" -> respond(exchange, 200, buildJsonObject {
                put("salt", randomHex())
                put("hmac_salt", randomHex())
            })
            (path == "api/v1/account/change-password" || path == "api/v1/account/change-password/device") && method == "POST" ->
                changePassword(exchange, account, json.parseToJsonElement(body).jsonObject, path.endsWith("device"))
            path == "api/v1/auth/security-token" && method == "POST" -> securityToken(exchange, account, body)
            path == "api/v1/account/change-email" && method == "POST" -> changeEmail(exchange, account, body)
            path == "api/v1/crypto/personal-key-set" && method == "GET" ->
                account.personalKeySet?.let { respond(exchange, 200, it) } ?: respond(exchange, 404, error("Not found."))
            path == "api/v1/crypto/personal-key-set" && method == "POST" -> {
                if (account.personalKeySet != null) return respond(exchange, 400, error("The personal key set exists."))
                val set = json.parseToJsonElement(body).jsonObject
                if (listOf("encrypted_private_key", "encrypted_personal_key", "public_key").any { set[it]?.jsonPrimitive?.content.isNullOrEmpty() }) {
                    return respond(exchange, 400, error("All the key set's fields are required."))
                }
                account.personalKeySet = JsonObject(set + ("id" to JsonPrimitive(ids.incrementAndGet())))
                respond(exchange, 201, account.personalKeySet)
            }
            path == "api/v1/crypto/team-key" && method == "GET" -> account.teamKey?.let { (key, publicKey) ->
                respond(exchange, 200, buildJsonObject {
                    put("encrypted_key", key)
                    put("encrypted_with", buildJsonObject { put("public_key", publicKey) })
                })
            } ?: respond(exchange, 404, error("Not found."))
            path == "api/v1/crypto/team-key" && method == "POST" -> {
                // The key is for the account whose key set has the given id (a member), else for the poster (the owner).
                val request = json.parseToJsonElement(body).jsonObject
                val publicKey = account.personalKeySet?.get("public_key")?.jsonPrimitive?.content
                    ?: return respond(exchange, 400, error("Post the personal key set first."))
                val key = request["encrypted_key"]?.jsonPrimitive?.content ?: return respond(exchange, 400, error("encrypted_key is required"))
                val setId = request["encrypted_with"]?.jsonPrimitive?.longOrNull
                val target = accounts.values.firstOrNull { it.personalKeySet?.get("id")?.jsonPrimitive?.longOrNull == setId } ?: account
                target.teamKey = key to publicKey
                respond(exchange, 201, buildJsonObject {
                    put("encrypted_key", key)
                    put("encrypted_with", buildJsonObject { put("public_key", publicKey) })
                })
            }
            path == "api/v1/team/public-key" && method == "POST" -> {
                account.publicKey = json.parseToJsonElement(body).jsonObject["public_key"]?.jsonPrimitive?.content
                account.publicKeyAt = java.time.Instant.now().toString()
                respond(exchange, 201, buildJsonObject { put("public_key", account.publicKey) })
            }
            // The team's members (the account alone without a team), their devices and the public key
            // each device stored (its account's key, stored by its device; null until then).
            path == "api/v1/team/public-keys" && method == "GET" -> respond(exchange, 200, buildJsonObject {
                val users = teamOwner(account)?.let { owner -> listOf(owner) + accounts.values.filter { it.memberOf === owner } } ?: listOf(account)
                put("users", JsonArray(users.map { user -> buildJsonObject { put("id", user.userId); put("email", user.email) } }))
                val devices = users.flatMap { user -> user.devices.values.map { user to it } }
                put("devices", JsonArray(devices.map { (user, device) ->
                    buildJsonObject {
                        put("id", device["id"]!!)
                        put("name", device["name"]?.jsonPrimitive?.content ?: "")
                        put("os_version", device["os_version"]?.jsonPrimitive?.content ?: "")
                        put("user_id", user.userId)
                    }
                }))
                put("public_keys", JsonArray(devices.map { (user, device) ->
                    buildJsonObject {
                        put("device_id", device["id"]!!)
                        put("public_key", user.publicKey)
                        put("generated_at", user.publicKeyAt)
                    }
                }))
            })
            path == "api/v1/realtime/token" && method == "POST" -> respond(exchange, 200, buildJsonObject {
                put("token", randomHex().also { realtimeTokens[it] = account to httpToken(exchange) })
                put("client_id", account.userId)
            })
            // The account's own channel and, in a team, the team's, each with a token for the client.
            path == "api/v1/realtime/channels" && method == "POST" -> respond(exchange, 200, buildJsonObject {
                val client = json.parseToJsonElement(body).jsonObject["client"]?.jsonPrimitive?.content.orEmpty()
                put("channels", buildJsonArray {
                    listOfNotNull("\$user:${account.userId}", teamOwner(account)?.let { "\$team:${it.userId}" }).forEach { channel ->
                        add(buildJsonObject {
                            put("channel", channel)
                            put("token", randomHex().also { channelTokens[it] = client to channel })
                        })
                    }
                })
            })
            path == "api/v1/team/members" && method == "GET" -> teamOwner(account)?.let { owner ->
                respond(exchange, 200, buildJsonObject {
                    put("objects", JsonArray((listOf(owner) + accounts.values.filter { it.memberOf === owner }).map { member ->
                        buildJsonObject {
                            put("id", member.userId); put("email", member.email); put("full_name", member.fullName)
                            put("role", if (member === owner) "owner" else "member")
                        }
                    }))
                })
            } ?: respond(exchange, 403, error("The account has no team."))
            path == "api/v1/team/invitations" && method == "GET" -> respond(exchange, 200, buildJsonObject {
                put("objects", JsonArray(teamOwner(account)?.invitations.orEmpty().map { (id, email) ->
                    buildJsonObject { put("id", id); put("email", email); put("role", "member") }
                }))
            })
            path == "api/v1/team/invitations" && method == "POST" -> {
                val owner = account.takeIf { it.ownedTeam != null } ?: return respond(exchange, 403, error("Only the team's owner invites."))
                val email = json.parseToJsonElement(body).jsonObject["email"]?.jsonPrimitive?.content.orEmpty().trim()
                if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return respond(exchange, 400, error("Enter a valid email address."))
                if (email in owner.invitations.values || accounts[email]?.let { teamOwner(it) === owner } == true) {
                    return respond(exchange, 400, error("$email is already invited."))
                }
                owner.invitations[ids.incrementAndGet()] = email
                respond(exchange, 201, buildJsonObject { put("email", email) })
            }
            path.startsWith("api/v1/account/avatar/") && method == "GET" ->
                accounts.values.firstOrNull { path == "api/v1/account/avatar/${it.userId}" }?.avatar?.let { image ->
                    exchange.sendResponseHeaders(200, image.size.toLong())
                    exchange.responseBody.use { it.write(image) }
                    exchange.close()
                } ?: respond(exchange, 404, error("No avatar."))
            path == "api/v1/vaults" && method == "GET" -> respond(exchange, 200, vaults(account))
            path == "api/v1/vaults/${account.userId}" && method == "PUT" -> {
                json.parseToJsonElement(body).jsonObject["session_logs_settings"]?.takeUnless { it is JsonNull }
                    ?.jsonObject?.get("is_enabled")?.jsonPrimitive?.content?.toBooleanStrictOrNull()
                    ?.let { account.personalVaultLogs = it }
                respond(exchange, 200, JsonObject(vaults(account) + ("vault" to personalVaultModel(account))))
            }
            path == "api/v1/vaults/${teamVaultId(account)}" && method == "PUT" && account.ownedTeam != null -> {
                json.parseToJsonElement(body).jsonObject["session_logs_settings"]?.takeUnless { it is JsonNull }
                    ?.jsonObject?.get("is_enabled")?.jsonPrimitive?.content?.toBooleanStrictOrNull()
                    ?.let { account.teamVaultLogs = it }
                respond(exchange, 200, JsonObject(vaults(account) + ("vault" to teamVaultModel(account))))
            }
            path.startsWith("api/v1/vaults/") && method == "PUT" && path != "api/v1/vaults/personal" ->
                respond(exchange, 403, error("You do not have permission to perform this action."))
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
                val chunks = json.parseToJsonElement(body).jsonObject["chunks"]?.jsonArray.orEmpty().map { it.jsonObject }
                val parts = chunks.map { it["part_number"]?.jsonPrimitive?.content?.toIntOrNull() to it["etag"]?.jsonPrimitive?.content }
                if (parts.isEmpty() || parts.map { it.first }.sortedBy { it } != (1..parts.size).toList() ||
                    parts.any { (number, etag) -> chunkEtags[id to number!!] != etag }
                ) return respond(exchange, 400, error("Missing chunks."))
                val done = JsonObject(log + mapOf("upload_status" to JsonPrimitive("uploaded"), "updated_at" to JsonPrimitive(now())))
                account.sessionLogs[id] = done
                respond(exchange, 200, buildJsonObject {
                    put("session_log", done)
                    put("deleted_session_logs", JsonArray(emptyList()))
                })
            }
            else -> respond(exchange, 404, error("Not found."))
        }
    }

    // newcrypto: the move to the new encryption (stale devices, the migration's email code).
    private val migrationCodes = HashMap<String, Pair<String, Long>>()

    /** The last code the service mailed the account for its encryption migration. */
    @Synchronized
    fun sentMigrationCode(email: String): String? = migrationCodes[email]?.first

    /**
     * Answers the encryption migration's calls: the account's devices that still use the old
     * encryption (all of them until the account's schema is "v5"), and a mailed six-digit code,
     * one a minute (a sooner request is throttled with the wait in its text).
     */
    private fun newCryptoRoute(exchange: HttpExchange, method: String, path: String, account: Account): Boolean {
        when {
            path == "api/v1/crypto/stale-devices" && method == "GET" -> respond(exchange, 200, buildJsonObject {
                put("meta", buildJsonObject {
                    put("total_count", if (account.encryptionSchema == "v5") 0 else account.devices.size)
                    put("limit", exchange.requestURI.query.orEmpty().substringAfter("limit=", "50").substringBefore("&").toIntOrNull() ?: 50)
                    put("offset", 0)
                })
                put("objects", JsonArray(if (account.encryptionSchema == "v5") emptyList() else account.devices.values.map { device ->
                    buildJsonObject {
                        put("id", device["id"]!!)
                        device["name"]?.let { put("name", it) }
                        put("user_email", account.email)
                        put("latest_activity", now())
                    }
                }))
            })
            path == "api/v1/crypto/migration-code" && method == "POST" -> {
                val nowMillis = System.currentTimeMillis()
                val retryAt = migrationCodes[account.email]?.second ?: 0L
                if (nowMillis < retryAt) {
                    return true.also { respond(exchange, 429, buildJsonObject {
                        put("detail", "Request was throttled. Expected available in ${(retryAt - nowMillis + 999) / 1000} seconds.")
                    }) }
                }
                migrationCodes[account.email] = (random.nextInt(900_000) + 100_000).toString() to nowMillis + 60_000
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
                respond(exchange, 200, buildJsonObject {
                    put("now", format.format(Date(nowMillis)))
                    put("next_retry_available_at", format.format(Date(nowMillis + 60_000)))
                })
            }
            else -> return false
        }
        return true
    }

    // --- newcrypto: the move to the new encryption (PasswordMigrationInteractor) ---

    /** The old encryption's hash of each account's password (SHA-256, hex), which its migration token is given for. */
    private val legacyPasswordHashes = HashMap<Account, String>()
    /** The migration's security tokens handed out, each for one move of the account it was given to. */
    private val migrationTokens = HashMap<String, Account>()
    /** The new encryption's master key (Base64) each migrated account's device sent. */
    private val masterKeys = HashMap<Account, String>()

    /** The master key the account's device sent when it moved to the new encryption, null before. */
    @Synchronized
    fun migratedMasterKey(email: String): String? = accounts[email]?.let { masterKeys[it] }

    /** The account's encryption schema ("v3" until it moves, then "v5"). */
    @Synchronized
    fun encryptionSchema(email: String): String = accounts.getValue(email).encryptionSchema

    private fun hexOf(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    private fun detail(message: String) = buildJsonObject { put("detail", message) }

    /**
     * The migration's salt (the account's SRP salt), its security token for the password's hash,
     * the move itself (the token, the old password's SRP verifier, the new master key), and a new
     * password set from the device for an account that forgot the old one.
     */
    private fun migrationRoute(exchange: HttpExchange, method: String, path: String, body: String, account: Account): Boolean {
        when {
            path == "api/v1/crypto/migration/salt" && method == "GET" ->
                respond(exchange, 200, buildJsonObject { put("salt", hexOf(account.srpSalt)) })
            path == "api/v1/crypto/migration/security-token" && method == "POST" -> {
                val hash = json.parseToJsonElement(body).jsonObject["password_hash"]?.jsonPrimitive?.content
                if (hash == null || legacyPasswordHashes[account] == null || !hash.equals(legacyPasswordHashes[account], ignoreCase = true)) {
                    return true.also { respond(exchange, 400, detail("Invalid password.")) }
                }
                val token = randomHex()
                migrationTokens[token] = account
                respond(exchange, 200, buildJsonObject { put("token", token) })
            }
            path == "api/v1/crypto/migration" && method == "POST" -> {
                val request = json.parseToJsonElement(body).jsonObject
                val token = request["security_token"]?.jsonPrimitive?.content
                val verifier = request["old_password"]?.jsonPrimitive?.content?.toBigIntegerOrNull(16)
                val masterKey = request["master_key"]?.jsonPrimitive?.content.orEmpty()
                when {
                    account.encryptionSchema == "v5" -> respond(exchange, 409, detail("The account uses the new encryption already."))
                    token == null || migrationTokens.remove(token) !== account -> respond(exchange, 403, detail("The security token is invalid or expired."))
                    verifier != account.verifier -> respond(exchange, 400, detail("Invalid password."))
                    masterKey.isBlank() -> respond(exchange, 400, detail("A master key is required."))
                    else -> {
                        masterKeys[account] = masterKey
                        account.encryptionSchema = "v5"
                        respond(exchange, 204, null)
                    }
                }
            }
            path == "api/v1/crypto/migration/password-recovery" && method == "POST" -> {
                val request = json.parseToJsonElement(body).jsonObject
                val password = request["new_password"]?.jsonPrimitive?.content.orEmpty()
                val hash = request["password_hash"]?.jsonPrimitive?.content.orEmpty()
                if (password.isEmpty() || !hash.equals(hexOf(sha256(password.toByteArray(Charsets.UTF_8))), ignoreCase = true)) {
                    return true.also { respond(exchange, 400, detail("The password and its hash don't match.")) }
                }
                val stamp = now()
                for (item in request["objects"]?.takeUnless { it is JsonNull }?.jsonArray.orEmpty()) {
                    val obj = item.jsonObject
                    val kind = obj["type"]?.jsonPrimitive?.content ?: continue
                    val id = obj["id"]?.jsonPrimitive?.longOrNull ?: continue
                    val stored = account.objects[kind]?.get(id) ?: continue
                    account.objects.getValue(kind)[id] = JsonObject(stored + mapOf("content" to obj["content"]!!, "updated_at" to JsonPrimitive(stamp)))
                }
                request["personal_key_set"]?.takeUnless { it is JsonNull }?.jsonObject?.let { keys ->
                    account.personalKeySet?.let { account.personalKeySet = JsonObject(it + keys.filterValues { v -> v.jsonPrimitive.content.isNotEmpty() }) }
                }
                val x = BigInteger(1, sha256(account.srpSalt, sha256("${account.email}:$password".toByteArray(Charsets.UTF_8))))
                account.verifier = G.modPow(x, N)
                legacyPasswordHashes[account] = hash.lowercase()
                request["salt"]?.takeUnless { it is JsonNull }?.jsonPrimitive?.content?.let { account.salt = it }
                request["hmac_salt"]?.takeUnless { it is JsonNull }?.jsonPrimitive?.content?.let { account.hmacSalt = it }
                respond(exchange, 200, buildJsonObject {
                    put("username", account.email)
                    put("token", exchange.requestHeaders.getFirst("Authorization").substringAfter(":"))
                    put("salt", account.salt)
                    put("hmac_salt", account.hmacSalt)
                })
            }
            else -> return false
        }
        return true
    }
    // newcrypto end

    /** A presigned chunk upload: kept when its checksum header matches; answers with an etag and the checksum. */
    /**
     * A password change: given the old password, the account takes the new SRP salt and verifier
     * (signing in then wants the new password), the new salts, the objects' contents encrypted
     * with the new key and the personal key set re-encrypted under the new password. The device
     * form answers with the crypto spec and the token instead of 201's empty body.
     */
    private fun changePassword(exchange: HttpExchange, account: Account, request: JsonObject, device: Boolean) {
        val oldPassword = request["old_password"]?.jsonPrimitive?.content.orEmpty()
        val x = BigInteger(1, sha256(account.srpSalt, sha256("${account.email}:$oldPassword".toByteArray(Charsets.UTF_8))))
        if (G.modPow(x, N) != account.verifier) return respond(exchange, 400, error("Invalid password."))
        val srpSalt = request["srp_salt"]?.jsonPrimitive?.content?.let { hexBytes(it) }
        val verifier = request["verifier"]?.jsonPrimitive?.content?.toBigIntegerOrNull(16)
        if (srpSalt == null || srpSalt.isEmpty() || verifier == null || verifier.mod(N).signum() == 0) {
            return respond(exchange, 400, error("A new salt and verifier are required."))
        }
        val stamp = now()
        for (item in request["objects"]?.takeUnless { it is JsonNull }?.jsonArray.orEmpty()) {
            val obj = item.jsonObject
            val kind = obj["type"]?.jsonPrimitive?.content ?: continue
            val id = obj["id"]?.jsonPrimitive?.longOrNull ?: continue
            val stored = account.objects[kind]?.get(id) ?: continue
            account.objects.getValue(kind)[id] = JsonObject(stored + mapOf("content" to obj["content"]!!, "updated_at" to JsonPrimitive(stamp)))
        }
        request["personal_key_set"]?.takeUnless { it is JsonNull }?.jsonObject?.let { keys ->
            account.personalKeySet?.let { account.personalKeySet = JsonObject(it + keys.filterValues { v -> v.jsonPrimitive.content.isNotEmpty() }) }
        }
        account.srpSalt = srpSalt
        account.verifier = verifier
        request["salt"]?.takeUnless { it is JsonNull }?.jsonPrimitive?.content?.let { account.salt = it }
        request["hmac_salt"]?.takeUnless { it is JsonNull }?.jsonPrimitive?.content?.let { account.hmacSalt = it }
        if (!device) return respond(exchange, 201, null)
        respond(exchange, 201, buildJsonObject {
            put("cryptospec", buildJsonObject {
                put("salt", account.salt)
                put("hmac_salt", account.hmacSalt)
            })
            put("token", exchange.requestHeaders.getFirst("Authorization").substringAfter(":"))
        })
    }

    // --- changeemail: security tokens and the email change ---

    /** Security tokens handed out, each for one account change of the account it was given to. */
    private val securityTokens = HashMap<String, Account>()

    /** Whether an account signs in with the email. */
    @Synchronized
    fun hasAccount(email: String): Boolean = accounts.containsKey(email)

    /**
     * A security token, given the account's password as its SRP exchange hashes it, H(email ":"
     * password) in hex: the account's verifier checks it, so the password itself never comes.
     */
    private fun securityToken(exchange: HttpExchange, account: Account, body: String) {
        val hash = json.parseToJsonElement(body).jsonObject["password"]?.jsonPrimitive?.content?.let { hexBytes(it) }
        if (hash == null || G.modPow(BigInteger(1, sha256(account.srpSalt, hash)), N) != account.verifier) {
            return respond(exchange, 400, error("Invalid password."))
        }
        val token = randomHex()
        securityTokens[token] = account
        respond(exchange, 200, buildJsonObject { put("token", token) })
    }

    /**
     * The account's email changed, given a security token of the account (used up) and, with
     * two-factor auth on, the current code; the devices' tokens then go with the new email. The
     * account keeps its SRP verifier (the request carries no new one), which was made with the
     * old email.
     */
    private fun changeEmail(exchange: HttpExchange, account: Account, body: String) {
        val request = json.parseToJsonElement(body).jsonObject
        val token = request["security_token"]?.jsonPrimitive?.content
        if (token == null || securityTokens.remove(token) !== account) {
            return respond(exchange, 403, error("The security token is invalid or expired."))
        }
        account.totpSecret?.let { secret ->
            val otp = request["otp_token"]?.takeUnless { it is JsonNull }?.jsonPrimitive?.content
            val step = System.currentTimeMillis() / 30_000
            if ((-1..1).none { totp(secret, step + it) == otp }) return respond(exchange, 403, error("Invalid two-factor authentication code."))
        }
        val email = request["email"]?.jsonPrimitive?.content.orEmpty().trim()
        val problem = when {
            !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) -> "Enter a valid email address."
            accounts.containsKey(email) -> "A user with this email already exists."
            else -> null
        }
        if (problem != null) return respond(exchange, 400, buildJsonObject { put("email", buildJsonArray { add(JsonPrimitive(problem)) }) })
        accounts.remove(account.email)
        account.email = email
        accounts[email] = account
        respond(exchange, 204, null)
    }

    // --- end changeemail ---

    private fun upload(exchange: HttpExchange, secret: String) {
        val target = presigned.remove(secret) ?: return respond(exchange, 403, error("Invalid upload address."))
        val bytes = exchange.requestBody.readBytes()
        val checksum = java.util.Base64.getEncoder().encodeToString(java.security.MessageDigest.getInstance("SHA-256").digest(bytes))
        val etag = "\"" + checksum.hashCode().toUInt().toString(16) + "\""
        uploadedChunks[target] = bytes
        chunkEtags[target] = etag
        exchange.responseHeaders.add("etag", etag)
        exchange.responseHeaders.add("x-amz-checksum-sha256", checksum)
        respond(exchange, 200, null)
    }

    private fun personalVaultModel(account: Account) = buildJsonObject {
        put("name", "Personal")
        put("id", account.userId)
        put("is_default", true)
        put("role", "owner")
    }

    /** The owned team's vault; its items carry the app's team vault key id (-2048) as their vault key. */
    private fun teamVaultId(account: Account) = account.userId + 1_000_000

    private fun teamVaultModel(account: Account) = buildJsonObject {
        put("name", account.ownedTeam)
        put("id", teamVaultId(account))
        put("is_default", false)
        put("original_key", -2048)
        put("role", "Owner")
    }

    private fun vaults(account: Account) = buildJsonObject {
        put("vaults", buildJsonArray {
            add(personalVaultModel(account))
            if (account.ownedTeam != null) add(teamVaultModel(account))
        })
        put("participants", JsonArray(emptyList()))
        put("session_logs_settings", buildJsonArray {
            add(buildJsonObject {
                put("vault", account.userId)
                put("is_enabled", account.personalVaultLogs)
            })
            if (account.ownedTeam != null) add(buildJsonObject {
                put("vault", teamVaultId(account))
                put("is_enabled", account.teamVaultLogs)
            })
        })
    }

    /** Whether session logs are kept in the vaults of the account (its personal vault, then its team's). */
    @Synchronized
    fun vaultLogs(email: String): List<Boolean> = accounts.getValue(email).let { listOfNotNull(it.personalVaultLogs, it.teamVaultLogs.takeIf { _ -> it.ownedTeam != null }) }

    private fun personalVault(account: Account) = buildJsonObject {
        put("session_logs_settings", buildJsonObject { put("is_enabled", account.personalVaultLogs) })
    }

    /** Emails that asked for password reset instructions, with when; the instructions would be mailed to them. */
    val passwordResets = mutableListOf<Pair<String, Long>>()

    /** Records the request (the same answer whether or not the email has an account); three an hour per email. */
    private fun resetPassword(exchange: HttpExchange, body: String) {
        val email = json.parseToJsonElement(body).jsonObject["username"]?.jsonPrimitive?.content.orEmpty()
        if (!email.contains('@')) return respond(exchange, 400, error("Enter a valid email address."))
        val now = System.currentTimeMillis()
        val recent = passwordResets.filter { it.first == email && now - it.second < 3_600_000 }
        if (recent.size >= 3) {
            exchange.responseHeaders.add("Retry-After", ((recent.first().second + 3_600_000 - now) / 1000 + 1).toString())
            return respond(exchange, 429, error("Request was throttled."))
        }
        passwordResets += email to now
        respond(exchange, 204, null)
    }

    /** SRP's first step: the account's salt and B = k·v + g^b. An unknown email gets a made-up salt, so the answer tells nothing. */
    private fun challenge(exchange: HttpExchange, body: String) {
        val email = json.parseToJsonElement(body).jsonObject["username"]?.jsonPrimitive?.content.orEmpty()
        val account = accounts[email]
        val salt = account?.srpSalt ?: sha256(email.toByteArray(Charsets.UTF_8), unknownAccountSecret).copyOf(16)
        val b = BigInteger(256, random).add(BigInteger.ONE)
        val bigB = K_MULTIPLIER.multiply(account?.verifier ?: G.modPow(b, N)).add(G.modPow(b, N)).mod(N)
        account?.challenge = b to bigB
        respond(exchange, 200, buildJsonObject {
            put("salt", hex(salt))
            put("server_public", hex(pad(bigB)))
        })
    }

    /** SRP's second step: checks the client's proof M1 against S = (A·v^u)^b, answers with M2 and the account. */
    private fun login(exchange: HttpExchange, body: String) {
        val request = json.parseToJsonElement(body).jsonObject
        val account = accounts[request["username"]?.jsonPrimitive?.content.orEmpty()]
        val challenge = account?.challenge
        account?.challenge = null
        if (account != null && account.failedLogins >= 5) {
            return respond(exchange, 401, buildJsonObject {
                put("error", "Too many failed login attempts. Try again later.")
                put("is_auth_blocked", true)
            })
        }
        val bigA = request["client_public"]?.jsonPrimitive?.content?.toBigIntegerOrNull(16)
        val clientProof = request["client_proof"]?.jsonPrimitive?.content.orEmpty()
        if (account == null || challenge == null || bigA == null || bigA.mod(N).signum() == 0) {
            return respond(exchange, 401, error("Unable to log in with provided credentials."))
        }
        val (b, bigB) = challenge
        val u = BigInteger(1, sha256(pad(bigA), pad(bigB)))
        val sessionKey = sha256(pad(bigA.multiply(account.verifier.modPow(u, N)).mod(N).modPow(b, N)))
        val m1 = sha256(pad(bigA), pad(bigB), sessionKey)
        if (!MessageDigest.isEqual(hex(m1).toByteArray(), clientProof.lowercase().toByteArray())) {
            account.failedLogins++
            return respond(exchange, 401, error("Unable to log in with provided credentials."))
        }
        account.failedLogins = 0
        if (account.loginApprovalPending) {
            return respond(exchange, 401, buildJsonObject {
                put("error", "Approve this sign-in from the email we sent you.")
                put("login_approval_required", true)
            })
        }
        val otp = request["otp_token"]?.takeUnless { it is JsonNull }?.jsonPrimitive?.content
        account.totpSecret?.let { secret ->
            if (otp.isNullOrEmpty()) {
                return respond(exchange, 401, buildJsonObject {
                    put("error", "Two-factor authentication code is required.")
                    put("otp_required", true)
                })
            }
            val step = System.currentTimeMillis() / 30_000
            if ((-1..1).none { totp(secret, step + it) == otp }) {
                return respond(exchange, 401, error("Invalid two-factor authentication code."))
            }
        }
        respond(exchange, 200, JsonObject(signedIn(account) + ("server_proof" to JsonPrimitive(hex(sha256(pad(bigA), m1, sessionKey))))))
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
                // The account's key set, once a device made it, for the next sign-in to open.
                account.personalKeySet?.let { put("personal_key_set", it) }
            })
            put("bulk_account", bulkAccount(account))
        }
    }

    /** Starts the account's 14-day individual trial; an account that already had one is refused. */
    private fun individualTrial(exchange: HttpExchange, account: Account) {
        if (account.trialUntil != null) return respond(exchange, 403, error("The trial was already used."))
        val until = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() + 14L * 24 * 60 * 60 * 1000))
        account.trialUntil = until
        respond(exchange, 201, buildJsonObject { put("valid_until", until) })
    }

    /** Extends the account's individual trial by 7 days from now, once; an account that never had a trial is refused. */
    private fun extendTrial(exchange: HttpExchange, account: Account) {
        if (account.trialUntil == null || account.trialExtended) return respond(exchange, 403, error("The trial can't be extended."))
        val until = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() + 7L * 24 * 60 * 60 * 1000))
        account.trialUntil = until
        account.trialExtended = true
        respond(exchange, 201, buildJsonObject { put("valid_until", until) })
    }

    /** Creates the team the account owns, named as posted and inviting the posted emails, on a 14-day team trial; one team per owner. */
    private fun teamTrial(exchange: HttpExchange, account: Account, body: String) {
        if (account.ownedTeam != null) return respond(exchange, 403, error("The account already owns a team."))
        val request = json.parseToJsonElement(body).jsonObject
        val name = request["name"]?.jsonPrimitive?.content
            ?: return respond(exchange, 400, error("name is required"))
        account.ownedTeam = name
        request["invites"]?.jsonArray?.forEach { account.invitations[ids.incrementAndGet()] = it.jsonPrimitive.content }
        val until = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() + 14L * 24 * 60 * 60 * 1000))
        val bulk = bulkAccount(account)
        respond(exchange, 201, buildJsonObject {
            put("trial", buildJsonObject { put("valid_until", until) })
            put("account", bulk.getValue("account"))
            put("team", bulk.getValue("team"))
        })
    }

    /**
     * History sync: keeps the posted connections (a known "id" updates its entry, else it gets one),
     * and answers the account's entries stored after the posted revision, its hosts' last use, its
     * session logs and devices, and the new revision.
     */
    private fun historySync(exchange: HttpExchange, account: Account, body: String) {
        val request = json.parseToJsonElement(body).jsonObject
        val since = request["revision"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0L
        val posted = request["history_connections"]?.jsonArray?.map { it.jsonObject }
            ?: return respond(exchange, 400, error("history_connections is required"))
        for (item in posted) {
            val id = item["id"]?.jsonPrimitive?.longOrNull?.takeIf { it in account.historyConnections } ?: ids.incrementAndGet()
            account.historyConnections[id] = ++account.historyRevision to JsonObject(item + ("id" to JsonPrimitive(id)))
            val host = item["host"]?.jsonPrimitive?.longOrNull ?: continue
            val used = item["last_used_at"]?.jsonPrimitive?.contentOrNull ?: item["created_at"]?.jsonPrimitive?.contentOrNull ?: continue
            if (account.hostInteractions[host].let { it == null || it < used }) account.hostInteractions[host] = used
        }
        respond(exchange, 200, buildJsonObject {
            put("history_connections", JsonArray(account.historyConnections.values.filter { it.first > since }.map { it.second }))
            put("host_interactions", JsonArray(account.hostInteractions.map { (host, at) ->
                buildJsonObject { put("host", host); put("last_interacted_at", at) }
            }))
            put("deleted_history_connections", JsonArray(emptyList()))
            put("session_logs", JsonArray(account.sessionLogs.values.toList()))
            put("deleted_session_logs", JsonArray(emptyList()))
            put("devices", JsonArray(account.devices.values.map { device ->
                buildJsonObject {
                    put("id", device["id"] ?: JsonPrimitive(0))
                    put("type", device["mobile_type"]?.jsonPrimitive?.contentOrNull?.let { if (it.equals("ios", true)) "IPHONE" else "GOOGLE" } ?: "UNKNOWN")
                    put("name", device["name"] ?: JsonPrimitive(""))
                }
            }))
            put("revision", account.historyRevision.toString())
        })
    }

    /** The connection history the account's devices sent, as stored. */
    @Synchronized
    fun historyConnections(email: String): List<JsonObject> = accounts.getValue(email).historyConnections.values.map { it.second }

    private fun bulkAccount(account: Account): JsonObject = buildJsonObject {
        put("account", buildJsonObject {
            put("email", account.email)
            put("user_id", account.userId)
            put("full_name", account.fullName)
            // A trial that ended leaves the account on Starter.
            val utcNow = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
            put("plan_type", if (account.pro) "Pro" else if (account.trialUntil?.let { it > utcNow } == true) "Trial" else "Starter")
            put("pro_mode", account.pro)
            put("is_email_confirmed", true)
            put("now", now())
            put("user_type", "free")
            put("team", teamOwner(account) != null)
            put("two_factor_auth", account.totpSecret != null)
            put("feature_toggles", buildJsonObject { put("encryption_schema", account.encryptionSchema) })
            // A team's accounts see who of the team is online.
            if (account.showBell || teamOwner(account) != null) put("authorized_features", buildJsonObject {
                if (account.showBell) put("show_bell", true)
                if (teamOwner(account) != null) put("show_presence_effect", true)
                if (teamOwner(account) != null) put("generate_multi_key_pair", true)
            })
            account.expiredScreenType?.let { put("expired_screen_type", it) }
        })
        teamOwner(account)?.let { owner ->
            put("team", buildJsonObject {
                put("id", owner.userId)
                put("name", owner.ownedTeam)
                put("owner", owner.email)
                put("owner_id", owner.userId)
                put("is_owner", owner === account)
                account.teamPendingAction?.let { put("pending_action", it) }
            })
        }
        // The team's subscription: a month from now, or over since yesterday once expireTeam let it run out.
        teamOwner(account)?.let {
            val day = 24L * 60 * 60 * 1000
            put("team_subscription", buildJsonObject {
                put("platform", "stripe")
                put("created_at", isoDate(System.currentTimeMillis() - 30 * day))
                put("valid_until", isoDate(System.currentTimeMillis() + if (account.expiredScreenType != null) -day else 30 * day))
                put("status", if (account.expiredScreenType != null) "expired" else "active")
            })
        }
        put("access_objects", JsonArray(emptyList()))
    }

    private fun isoDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

    private fun httpToken(exchange: HttpExchange): String =
        exchange.requestHeaders.getFirst("Authorization").orEmpty().substringAfter(":")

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

    /** The six-digit code of a base32 secret for a 30-second time step (RFC 6238, HMAC-SHA1), as an authenticator app shows it. */
    fun totp(secret: String, step: Long = System.currentTimeMillis() / 30_000): String {
        val bits = secret.uppercase().filter { it in BASE32 }.map { BASE32.indexOf(it) }
            .joinToString("") { it.toString(2).padStart(5, '0') }
        val key = bits.chunked(8).filter { it.length == 8 }.map { it.toInt(2).toByte() }.toByteArray()
        val mac = javax.crypto.Mac.getInstance("HmacSHA1").apply { init(javax.crypto.spec.SecretKeySpec(key, "HmacSHA1")) }
        val hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array())
        val offset = hash.last().toInt() and 0xF
        val code = java.nio.ByteBuffer.wrap(hash, offset, 4).int and 0x7FFFFFFF
        return (code % 1_000_000).toString().padStart(6, '0')
    }

    private val unknownAccountSecret = ByteArray(32).also { random.nextBytes(it) }

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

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
    println("cloud stand-in at ${server.baseUrl}, realtime at ${System.getProperty("cloud.realtime.url")}")
    Thread.currentThread().join()
}
