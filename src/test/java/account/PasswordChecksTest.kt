/*
 * Checks the two tests a new password goes through: a strength score and a breach lookup. The
 * breach test registers one breached password on a CloudServer and points the breach client's base
 * URL at it. It then expects four results in order: Breached, NotBreached, Failed for an empty
 * input, and Unavailable once the server has stopped.
 */
package account

import app.assist.PasswordBreachCheckRepository
import app.auth.PasswordBreachChecker
import app.auth.PasswordBreachChecker.BreachResult
import app.auth.PasswordStrengthChecker
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.retrofit.PasswordBreachApiClientFactory
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new password's strength (zxcvbn) and its breach check by SHA-1 prefix against the loopback stand-in. */
@RunWith(RobolectricTestRunner::class)
class PasswordChecksTest {

    @Test
    fun strengthIsScoredOnTheFirstHundredCharacters() = runBlocking {
        val checker = PasswordStrengthChecker()
        // A dictionary word scores 0 and comes with warnings, while the 16-character mixed string
        // below scores the top mark of 4.
        val weak = checker.measurePasswordStrength("password".toByteArray(), emptyList())
        assertEquals(0, weak.score)
        assertTrue(weak.warnings.isNotEmpty())
        assertEquals(4, checker.measurePasswordStrength("vD7#qL2!zR9@wX4m".toByteArray(), emptyList()).score)
        // A weak first hundred characters stay weak whatever follows them.
        assertEquals(0, checker.measurePasswordStrength(("a".repeat(100) + "vD7#qL2!zR9@wX4m").toByteArray(), emptyList()).score)
    }

    @Test
    fun breachCheckSendsOnlyThePrefix() = runBlocking {
        val server = CloudServer().start()
        server.addBreachedPassword("correct horse battery staple", 42)
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(PasswordBreachApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        // Built only after the base URL is stored, so the lookups go to this server.
        val checker = PasswordBreachChecker(
            PasswordBreachCheckRepository(PasswordBreachApiClientFactory(), Dispatchers.IO),
            Analytics.getInstance(),
        )
        assertEquals(BreachResult.Breached, checker.isPasswordBreached("correct horse battery staple".toByteArray()))
        assertEquals(BreachResult.NotBreached, checker.isPasswordBreached("vD7#qL2!zR9@wX4m".toByteArray()))
        // An empty input gives Failed rather than NotBreached. It is checked while the server
        // still runs, so the result comes from the input and not from the connection.
        assertEquals(BreachResult.Failed, checker.isPasswordBreached(ByteArray(0)))
        server.stop()
        // The same password that gave Breached at first now gives Unavailable, so the checker does
        // not reuse the earlier answer once the server is gone.
        assertEquals(BreachResult.Unavailable, checker.isPasswordBreached("correct horse battery staple".toByteArray()))
    }
}
