/*
 * Holds two checks on port forwarding. The first is how the rules adapter and activePfRules filter
 * stored rules. The second is how PortNumberValidator reports a port string through its callback.
 * The validator is driven with strings against real loopback sockets, and its callbacks are
 * appended to a list in call order.
 */
package snippets

import app.di.RepositoryProvider
import bk.PortNumberValidator
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.valmenex.termius.libtermius.wrappers.activePfRules
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Stored rules as the list shows them, and the wizard's local port check. */
@RunWith(RobolectricTestRunner::class)
class PortForwardingRulesTest {

    /**
     * Adapter from the RepositoryProvider singleton; each test adds its own rows to it.
     */
    private val adapter = RepositoryProvider.getInstance().pfRulesDBAdapter

    @Test
    fun onlyRulesWithRunningSessionsAreActive() {
        val local = adapter.add(RuleDBModel(1, "Local Rule", "127.0.0.1", 8080, "db", 5432, "db"))
        adapter.add(RuleDBModel(1, "Dynamic Rule", "127.0.0.1", 1080, "", 0, "socks"))
        // The third rule is given status 2; the assertions expect it to be left out of both the
        // adapter list and the active set.
        val deleted = adapter.add(RuleDBModel(1, "Remote Rule", "", 0, "web", 80, "web").apply { status = 2 })

        // An empty id list is passed; two of the three added rows come back.
        assertEquals(2, adapter.getItemsForBaseAdapter(emptyList<Int>()).size)
        // Only the local rule's id and the status-2 rule's id are passed, so the dynamic rule
        // cannot appear, and the status-2 rule is expected to be dropped.
        val active = activePfRules(listOf(local.toInt(), deleted.toInt()))
        assertEquals(listOf("db"), active.map { it.label })
        // ruleType carries the constructor's second argument, here "Local Rule", while label
        // carries the last one.
        assertEquals("Local Rule", active.single().ruleType)
    }

    @Test
    fun portMustBeANumberInRangeThatIsFreeHere() {
        val results = mutableListOf<String>()
        val validator = PortNumberValidator(object : PortNumberValidator.ValidatorCallback {
            override fun onLoadingStarted() {}
            override fun onPortAvailable() { results += "free" }
            override fun onPortUnavailable() { results += "taken" }
            override fun onLoadingFinished() {}
        })
        // The busy socket stays bound inside use, so its port must be reported taken. 0 and 65536
        // fall outside 1..65535 and "80a" is not a number, so each of these also ends in
        // onPortUnavailable.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { busy ->
            validator.validate("0")
            validator.validate("65536")
            validator.validate("80a")
            validator.validate(busy.localPort.toString())
        }
        // Binding port 0 lets the OS pick a free port; closing the socket at once releases it, so
        // the validator should find it free.
        val free = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        validator.validate(free.toString())
        assertEquals(listOf("taken", "taken", "taken", "taken", "free"), results)
    }
}
