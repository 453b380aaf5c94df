package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.interactors.EmailValidationInteractor
import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation
import com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialCreateTeamTrialProgressScreenArgs

/**
 * The team vault setup's invite colleagues step, for an account without a team: the colleagues'
 * email addresses, none or several (a malformed one is refused with the app's email check), then
 * Continue creates the team on a team trial with them invited (EndOfTrialCreateTeamTrialProgressScreen),
 * which goes on to the trial-started screen.
 */
class InviteColleaguesScreen : Fragment() {

    private val args by lazy { InviteColleaguesScreenArgs.fromBundle(requireArguments()) }

    private val invites = mutableListOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.invite_colleagues_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val email = view.requireViewById<EditText>(R.id.invite_colleagues_email)
        val message = view.requireViewById<TextView>(R.id.invite_colleagues_message)
        val invited = view.requireViewById<TextView>(R.id.invite_colleagues_list)
        invited.text = invites.joinToString("\n")
        /** Adds the typed address, if any; false when it is refused. */
        fun add(): Boolean {
            val address = email.text.toString().trim()
            if (address.isEmpty()) return true
            val result = EmailValidationInteractor().validate(address)
            message.text = result.helpTopic.getMessage(requireContext())
            if (!result.isValid) return false
            invites += address
            invited.text = invites.joinToString("\n")
            email.text.clear()
            return true
        }
        view.requireViewById<Button>(R.id.invite_colleagues_add).setOnClickListener { add() }
        view.requireViewById<Button>(R.id.invite_colleagues_continue).setOnClickListener {
            if (!add()) return@setOnClickListener
            val progressArgs = EndOfTrialCreateTeamTrialProgressScreenArgs(
                invites.map { TeamMemberInvitation(it, "Member") }.toTypedArray(), args.vaultIsNew, true,
            )
            findNavController().navigate(R.id.action_inviteColleaguesScreen_to_endOfTrialCreateTeamTrialProgressScreen, progressArgs.toBundle())
        }
    }
}
