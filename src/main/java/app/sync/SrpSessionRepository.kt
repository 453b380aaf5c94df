package app.sync

import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * The client's side of the sign-in exchange, SRP-6a over RFC 5054's 2048-bit group with SHA-256:
 * the app proves it knows the password without sending it, and checks that the server holds the
 * verifier made from it. One session per sign-in attempt; [clear] forgets its secrets.
 *
 * x = H(salt | H(email ":" password)), k = H(N | PAD(g)), A = g^a, u = H(PAD(A) | PAD(B)),
 * S = (B - k·g^x)^(a + u·x), K = H(PAD(S)), M1 = H(PAD(A) | PAD(B) | K), M2 = H(PAD(A) | M1 | K).
 */
class SrpSessionRepository {
    private var x: BigInteger? = null
    private var a: BigInteger? = null
    private var clientPublic: BigInteger? = null
    private var expectedServerProof: ByteArray? = null

    /**
     * Starts the session for the account with the salt (hex) the server gave and the entered
     * password. Returns A, the client's public value (hex), or null when the salt is unusable.
     */
    fun initSession(email: String, password: ByteArray, salt: String): String? {
        clear()
        val saltBytes = fromHex(salt) ?: return null
        if (saltBytes.isEmpty() || password.isEmpty()) return null
        val inner = sha256(email.toByteArray(Charsets.UTF_8), byteArrayOf(':'.code.toByte()), password)
        x = BigInteger(1, sha256(saltBytes, inner))
        inner.fill(0)
        var secret: BigInteger
        var public: BigInteger
        do {
            secret = BigInteger(256, random)
            public = G.modPow(secret, N)
        } while (secret.signum() == 0 || public.mod(N).signum() == 0)
        a = secret
        clientPublic = public
        return toHex(public)
    }

    /**
     * The client's proof M1 (hex) for the server's public value B (hex), or null when B cannot be
     * agreed to (B mod N is zero, u is zero, no session was started).
     */
    fun computeClientProof(serverPublic: String): String? {
        val a = a ?: return null
        val x = x ?: return null
        val bigA = clientPublic ?: return null
        val bigB = fromHex(serverPublic)?.let { BigInteger(1, it) } ?: return null
        if (bigB.mod(N).signum() == 0) return null
        val u = BigInteger(1, sha256(pad(bigA), pad(bigB)))
        if (u.signum() == 0) return null
        val base = bigB.subtract(K_MULTIPLIER.multiply(G.modPow(x, N))).mod(N)
        val s = base.modPow(a.add(u.multiply(x)), N)
        val sessionKey = sha256(pad(s))
        val m1 = sha256(pad(bigA), pad(bigB), sessionKey)
        expectedServerProof = sha256(pad(bigA), m1, sessionKey)
        return toHex(m1)
    }

    /** Whether the server's proof M2 (hex) shows that it holds the same session key. */
    fun verifyServerProof(serverProof: String?): Boolean {
        val expected = expectedServerProof ?: return false
        val actual = serverProof?.let { fromHex(it) } ?: return false
        return MessageDigest.isEqual(expected, actual)
    }

    /** A new account's salt (16 random bytes) and verifier v = g^x, both hex, for signing up; the password stays here. */
    fun createVerifier(email: String, password: ByteArray): Pair<String, String> {
        val salt = ByteArray(16).also { random.nextBytes(it) }
        val inner = sha256(email.toByteArray(Charsets.UTF_8), byteArrayOf(':'.code.toByte()), password)
        val x = BigInteger(1, sha256(salt, inner))
        inner.fill(0)
        return toHex(salt) to toHex(G.modPow(x, N))
    }

    fun clear() {
        x = null
        a = null
        clientPublic = null
        expectedServerProof = null
    }

    private companion object {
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
        val random = SecureRandom()

        fun pad(value: BigInteger): ByteArray {
            val length = (N.bitLength() + 7) / 8
            val bytes = value.toByteArray().let { if (it.size > length) it.copyOfRange(it.size - length, it.size) else it }
            return ByteArray(length - bytes.size) + bytes
        }

        fun sha256(vararg parts: ByteArray): ByteArray =
            MessageDigest.getInstance("SHA-256").apply { parts.forEach { update(it) } }.digest()

        fun toHex(value: BigInteger): String = toHex(pad(value))

        fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

        fun fromHex(hex: String): ByteArray? {
            if (hex.length % 2 != 0) return null
            return try {
                ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
            } catch (e: NumberFormatException) {
                null
            }
        }
    }
}
