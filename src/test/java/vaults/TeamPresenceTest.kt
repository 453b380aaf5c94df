/*
 * Starts a CloudServer with Ann owning a team that holds Bob and Cara, then signs Ann in. A second
 * realtime client connects as Bob's device, and the test waits for the server's team channel to
 * count two subscribers. It then drives MainActivity's Profile tab into the team screen and checks
 * the member rows and online marks, the invitation form's refusal and acceptance, and the pending
 * invitation. The started and devices lists let stop() close every realtime client and tear down
 * every activity before the server goes away.
 */
package vaults

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import account.settleUntil
import account.views
import app.di.ServiceLocator
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import io.github.centrifugal.centrifuge.Client
import io.github.centrifugal.centrifuge.EventListener
import io.github.centrifugal.centrifuge.Options
import io.github.centrifugal.centrifuge.SubscriptionEventListener
import io.github.centrifugal.centrifuge.SubscriptionOptions
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import shared.click
import shared.clickable
import shared.signIn
import shared.waitFor

/** A team owner sees the members and who of them is online (the realtime channel's presence), invites a colleague and sees the invitation pending. */
@RunWith(RobolectricTestRunner::class)
class TeamPresenceTest {
    /**
     * JUnit makes one instance per test method, so each test gets its own server on a free
     * loopback port.
     */
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()
    private val started = mutableListOf<ActivityController<*>>()
    private val devices = mutableListOf<Client>()

    @After
    fun stop() {
        // Bob's clients are closed first, so none stays connected while the realtime endpoint
        // shuts down.
        devices.forEach { it.close(1_000) }
        // Reversed so the team flow launched last is destroyed before MainActivity, and
        // runCatching keeps one failing teardown from skipping the rest.
        started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        // A sync still running would otherwise call a server that is already stopped, or store its
        // results after the API key is cleared.
        settleUntil { !storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) }
        ServiceLocator.teamInteractor.reset()
        storage.setApiKey(null)
        server.stop()
    }

    @Test
    fun ownerSeesMembersOnlineInvitesAColleagueAndSeesTheInvitationPending() {
        // The realtime client is process-wide: a connection an earlier test left to its stopped server goes first.
        ServiceLocator.teamInteractor.reset()
        // commit() writes synchronously, so the sign-in that follows already reads this server's
        // base URL.
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse", fullName = "Ann Owner")
        server.createAccount("bob@example.com", "battery staple", fullName = "Bob Member")
        server.createAccount("cara@example.com", "tr0ub4dor", fullName = "Cara Member")
        // Owning a team makes Ann the team owner for all three accounts once added, so the bulk
        // account gives each of them the presence feature.
        server.createTeam("ann@example.com", "Ops")
        server.addTeamMember("ann@example.com", "bob@example.com")
        server.addTeamMember("ann@example.com", "cara@example.com")
        signIn(server, "ann@example.com", "correct horse")
        // The sync finds the team's presence among the account's features: the device joins the team's channel.
        settleUntil({ server.teamPresence("ann@example.com").toString() }) { server.teamPresence("ann@example.com").size == 1 }
        // Bob's device comes online; Cara's doesn't.
        connectDevice("bob@example.com")
        // Two subscribers means Bob's client has joined; Cara never connects, so her row must stay
        // without an online mark.
        settleUntil({ server.teamPresence("ann@example.com").toString() }) { server.teamPresence("ann@example.com").size == 2 }

        val main = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().get()
        val root = main.window.decorView
        click(root, waitFor(root) { clickable("Profile") })
        // Only a shown label counts, because a hidden copy of the same text can exist in the view
        // tree.
        val row = waitFor(root) { views(root, TextView::class.java).firstOrNull { it.text == "Team online" && it.isShown } }
        // The last text view beside the label must hold Bob's full name, which the realtime server
        // gives as each user's presence info.
        assertEquals("Bob Member", (row.parent as View).let { views(it, TextView::class.java) }.map { it.text.toString() }.last())
        var parent: View = row
        // The label itself does not take the click: the loop climbs to the RecyclerView's direct
        // child, the list item. With no RecyclerView above it, the cast throws when the climb
        // passes the root.
        while ((parent.parent as? View)?.javaClass?.simpleName != "RecyclerView") parent = parent.parent as View
        parent.performClick()
        // Robolectric records the started intent instead of opening it, so the test checks its
        // target and launches it itself with the same extras.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(NavigationPopUpWhenLargeActivity::class.java.name, intent.component?.className)
        val flow = Robolectric.buildActivity(NavigationPopUpWhenLargeActivity::class.java, intent).also { started += it }.setup().get()
        val form = flow.window.decorView
        // Recomputed on each call, so every poll sees the form's current texts.
        fun texts() = views(form, TextView::class.java).filter { it.isShown }.map { it.text.toString() }
        // Only Bob's row carries the online suffix. Cara and Ann are listed by name, since members
        // come from the team members call, not from presence.
        settleUntil({ texts().toString() }) { "Bob Member · online" in texts() && "Cara Member" in texts() && "Ann Owner" in texts() }

        // A mistyped address is refused by the team's service; the form says why.
        val email = views(form, EditText::class.java).single()
        fun invite(address: String) {
            email.setText(address)
            views(form, Button::class.java).first { it.text == "Invite" }.performClick()
        }
        // The address fails the server's email regex, and the 400 answer's error text is what the
        // form must show.
        invite("dan@")
        settleUntil({ texts().toString() }) { "Enter a valid email address." in texts() }
        invite("dan@example.com")
        settleUntil({ texts().toString() }) { "Invitation sent to dan@example.com" in texts() }
        views(form, Button::class.java).first { it.text == "Done" }.performClick()
        // After Done, the team screen must list Dan among the invitations that the server now
        // returns.
        settleUntil({ texts().toString() }) { "dan@example.com · Invitation pending" in texts() }
        assertEquals(listOf("dan@example.com"), server.invitations("ann@example.com"))
        // Done must not have finished the flow's activity.
        assert(!flow.isFinishing)
    }

    /** Another device of [email], online on its channels through the served realtime client, as the app's own. */
    private fun connectDevice(email: String) {
        // Acts as Bob's device in four steps over HTTP and the realtime protocol. It takes a
        // device token, asks for a realtime connection token, connects, and once the connection is
        // up asks for channel tokens bound to the connected client's id.
        val http = OkHttpClient()
        // deviceToken registers a fresh token for Bob, as another sign-in would hand out.
        val token = server.deviceToken(email)
        // Each call sends "Token email:token", which the server splits at the first colon, and
        // parses the answer as a JSON object; a non-JSON body throws.
        fun post(path: String, body: String) = Json.parseToJsonElement(
            http.newCall(
                Request.Builder().url(server.baseUrl + path).header("Authorization", "Token $email:$token")
                    .post(body.toRequestBody("application/json".toMediaType())).build(),
            ).execute().use { it.body!!.string() },
        ).jsonObject
        // The server keeps this token with Bob's account, so the realtime endpoint names the
        // connection by Bob's user id.
        val connectToken = post("api/v1/realtime/token/", "{}")["token"]!!.jsonPrimitive.content
        // CloudServer.start put the realtime endpoint's URL in this system property.
        val client = Client(System.getProperty("cloud.realtime.url"), Options().apply { setToken(connectToken) }, object : EventListener() {
            override fun onConnected(client: Client, event: io.github.centrifugal.centrifuge.ConnectedEvent) {
                // Channel tokens are checked against both client and channel, so they can only be
                // fetched after connecting. A team member gets two channels: his own $user channel
                // and $team with the owner's id.
                post("api/v1/realtime/channels/", """{"client":"${event.client}"}""")["channels"]!!.jsonArray.forEach { channel ->
                    val options = SubscriptionOptions().apply { setToken(channel.jsonObject["token"]!!.jsonPrimitive.content) }
                    // An empty listener is enough, because subscribing alone puts Bob in the
                    // channel's presence.
                    client.newSubscription(channel.jsonObject["channel"]!!.jsonPrimitive.content, options, object : SubscriptionEventListener() {}).subscribe()
                }
            }
        })
        // Registered before connect, so stop() closes the client even if the test fails while it
        // is still connecting.
        devices += client
        client.connect()
    }
}
