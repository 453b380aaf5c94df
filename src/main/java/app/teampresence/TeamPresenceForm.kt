/*
 * Keeps three inputs: the members as display-name and id pairs, the online users, and the pending
 * invitation emails. render rebuilds the adapter's rows from these whenever one of them changes.
 * The online LiveData and load both feed render; load fetches the members and then the invitations
 * on the activity's lifecycle scope. invite posts the typed email and, on success, creates an
 * invites-sent presenter with this form as its view. Page visibility changes only in initView and
 * navigateToTeamPresenceScreen, so one page shows at a time.
 */
package app.teampresence

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceLocator
import app.sync.keys.PendingInvitesRepository
import app.sync.keys.TeamMembersRepository
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.TeamPresenceView
import com.server.auditor.ssh.client.models.TeamMemberInvitationStatus
import com.server.auditor.ssh.client.presenters.TeamPresenceInvitesSentPresenter
import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.retrofit.TeamMemberInvite
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewholder.TeamMemberViewHolder

/**
 * The team presence flow (settings → the team-online row): the team's members
 * ([TeamMembersRepository]), each marked when the realtime channel has them online
 * ([TeamMembersOnlineCacheRepository]), the invitations still pending ([PendingInvitesRepository]),
 * and a colleague's email to invite. A sent invitation shows the invites-sent step
 * ([TeamPresenceInvitesSentPresenter]), whose Done goes back to the list, loaded again. The first
 * commit holds the repositories, the presenter and the row holder but no screen: this is its
 * plainest form.
 */
class TeamPresenceForm(private val activity: ComponentActivity) : TeamPresenceView {

    /**
     * A non-null status marks an invitation row; online is true only for a member the online list
     * holds.
     */
    private class Row(val text: String, val status: TeamMemberInvitationStatus?, val online: Boolean)

    private class RowHolder(view: TextView) : TeamMemberViewHolder(view) {
        fun bind(row: Row) {
            // The status wins over online: an invitation shows "email · " plus its invitation
            // text, an online member shows "name · " plus the online string, and an offline member
            // shows the name alone.
            val label = row.status?.let { " · " + getInvitationText(it) } ?: if (row.online) " · " + itemView.context.getString(R.string.team_presence_online) else ""
            (itemView as TextView).apply {
                text = row.text + label
                setTextColor(pickTextColor(row.status))
                // Masking with 0x33FFFFFF keeps the RGB bits and ANDs the alpha with 0x33, so an
                // opaque 0xFF112233 becomes 0x33112233, and 0 stays fully transparent.
                setBackgroundColor(getPrimaryColorOrZero(row.online) and 0x33FFFFFF)
            }
        }
    }

    private val rows = mutableListOf<Row>()
    /**
     * Each pair is a display name and the member's user id, which render matches against the
     * online users' userId.
     */
    private var members = emptyList<Pair<String, Long>>()
    private var online = emptyList<TeamMembersOnlineCacheRepository.TeamUser>()
    private var invites = emptyList<String>()

    private val adapter = object : RecyclerView.Adapter<RowHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(
            TextView(parent.context).apply {
                // 12dp converted to pixels: at density 2.0 the padding is 24px.
                val padding = (12 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
            },
        )

        // Rows are indexed by position, so rows must not change between notifyDataSetChanged and
        // the binds that follow it.
        override fun onBindViewHolder(holder: RowHolder, position: Int) = holder.bind(rows[position])

        override fun getItemCount() = rows.size
    }

    /** The invites-sent step's presenter, one for each invitation sent. */
    private var presenter: TeamPresenceInvitesSentPresenter? = null
    private val email = EditText(activity).apply {
        setHint(R.string.team_presence_invite_hint)
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }
    private val message = TextView(activity)
    private val inviteButton = Button(activity).apply {
        setText(R.string.team_presence_invite)
        setOnClickListener { invite() }
    }
    private val list = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        adapter = this@TeamPresenceForm.adapter
    }
    private val listPage = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(activity).apply { setText(R.string.team_presence_title) })
        addView(list)
        addView(email)
        addView(inviteButton)
        addView(message)
    }
    private val sentMessage = TextView(activity)
    private val sentPage = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        visibility = View.GONE
        addView(sentMessage)
        addView(Button(activity).apply {
            setText(R.string.team_presence_invites_sent_done)
            // Acts only after a successful invitation has created a presenter; before that, and
            // after navigateToTeamPresenceScreen clears it, Done does nothing.
            setOnClickListener { presenter?.reloadInvitesSent() }
        })
    }

    val view: View = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(listPage)
        addView(sentPage)
    }

    init {
        // The observer is tied to the activity's lifecycle. Each update re-renders with null,
        // which keeps the last invitations, and it may fire before load finishes, marking no one
        // while the members list is still empty.
        ServiceLocator.teamMembersCache.getOnlineMembers().observe(activity) {
            online = it
            render(null)
        }
        load()
    }

    private fun load() = activity.lifecycleScope.launch {
        val factory = ServiceLocator.syncApiClientFactory
        // The two fetches run one after the other, and invitations are fetched even when the
        // members fetch then fails.
        val membersResult = TeamMembersRepository(factory, ServiceLocator.ioDispatcher).fetchTeamMembers()
        val invitesResult = PendingInvitesRepository(factory, ServiceLocator.ioDispatcher).fetchPendingInvites()
        // On a failed members fetch the error text is shown and the earlier rows stay as they
        // were.
        if (membersResult !is TeamMembersRepository.FetchResult.Success) {
            message.setText(R.string.team_presence_load_error)
            return@launch
        }
        members = membersResult.inviteResponse.objects.map { (it.fullName?.takeIf(String::isNotBlank) ?: it.email.orEmpty()) to it.id }
        // A failed invitations fetch passes null, so render keeps the invitations it already had.
        render((invitesResult as? PendingInvitesRepository.FetchResult.Success)?.inviteResponse?.objects?.mapNotNull { it.email })
    }

    private fun render(pending: List<String>?) {
        pending?.let { invites = it }
        rows.clear()
        // A member is online when any online user has the same userId as the member's id.
        members.forEach { (name, id) -> rows += Row(name, null, online.any { it.userId == id }) }
        // Invitations always come after the members and are never marked online.
        invites.forEach { rows += Row(it, TeamMemberInvitationStatus.PENDING, false) }
        adapter.notifyDataSetChanged()
    }

    private fun invite() {
        val address = email.text.toString().trim()
        // The button stays disabled while the request runs and is re-enabled on every outcome
        // handled below, so the same email is not sent twice at once.
        inviteButton.isEnabled = false
        activity.lifecycleScope.launch {
            val error = try {
                val client = ServiceLocator.syncApiClientFactory.createAuthenticatedRestApiClient()
                val response = client?.let { withContext(ServiceLocator.ioDispatcher) { it.inviteTeamMember(TeamMemberInvite(address)) } }
                when {
                    response == null -> activity.getString(R.string.team_presence_load_error)
                    response.isSuccessful -> null
                    else -> runCatching {
                        ServiceLocator.jsonSerializer.decodeFromString(CommonApiErrorResponse.serializer(), response.errorBody()?.string().orEmpty()).errorMessage
                    }.getOrNull() ?: activity.getString(R.string.team_presence_load_error)
                }
            } catch (e: java.io.IOException) {
                activity.getString(R.string.team_presence_load_error)
            }
            inviteButton.isEnabled = true
            if (error != null) {
                message.text = error
            } else {
                message.text = ""
                email.text.clear()
                sentMessage.text = activity.getString(R.string.team_presence_invites_sent, address)
                // A new presenter is made for each invitation and gets this form attached as its
                // view.
                presenter = TeamPresenceInvitesSentPresenter().also { it.attachView(this@TeamPresenceForm) }
            }
        }
    }

    /** The invites-sent step. */
    override fun initView() {
        // Hides the list and the invite field until navigateToTeamPresenceScreen shows them again.
        listPage.visibility = View.GONE
        sentPage.visibility = View.VISIBLE
    }

    /** Back to the members and invitations, loaded again. */
    override fun navigateToTeamPresenceScreen() {
        // The presenter is detached, destroyed and finished in that order, then dropped so that
        // Done has nothing to call.
        presenter?.let {
            it.detachView(this)
            it.destroyView(this)
            it.onDestroy()
        }
        presenter = null
        sentPage.visibility = View.GONE
        listPage.visibility = View.VISIBLE
        // Both lists are fetched again, so the new invitation appears once the service returns it
        // as pending.
        load()
    }
}
