/*
 * Builds the expired-team notice in code as a vertical column: a title, a message and a logout
 * button, with the texts passed in by each subclass as resource ids. The button navigates with the
 * directions the subclass supplies. A Back callback tied to the view's lifecycle consumes Back
 * while the view exists. The member and owner screens differ only in their texts and in which
 * directions class leads to the account logout flow.
 */
package com.server.auditor.ssh.client.fragments.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.navigation.directions.ExpiredTeamMemberDirections
import app.navigation.directions.ExpiredTeamOwnerDirections
import com.server.auditor.ssh.client.R

/**
 * A screen saying that the team's subscription has expired, with the way out it offers: logging
 * out of this device. It can't be left with back: the team's data stays closed until then.
 */
abstract class ExpiredTeamScreen(
    private val titleRes: Int,
    private val messageRes: Int,
) : Fragment() {

    /**
     * Called on each logout tap; each subclass returns its own graph's action to the logout flow.
     */
    protected abstract fun logoutDirections(): NavDirections

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 24 dp converted to pixels with the screen density, e.g. 24 × 2.0 = 48 px on a density-2
        // display; toInt drops any fraction.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(titleRes) })
            addView(TextView(context).apply { setText(messageRes) })
            addView(Button(context).apply {
                setText(R.string.account_screen_logout)
                setOnClickListener { findNavController().navigate(logoutDirections()) }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is enabled from the start and removed with the view's lifecycle. Its empty
        // handler consumes Back, so the activity's default Back handling never runs while this
        // view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = Unit
        })
    }
}

class ExpiredTeamMemberScreen : ExpiredTeamScreen(R.string.expired_team_member_title, R.string.expired_team_member_message) {
    override fun logoutDirections(): NavDirections = ExpiredTeamMemberDirections.toAccountLogoutFlow()
}

class ExpiredTeamOwnerScreen : ExpiredTeamScreen(R.string.expired_team_owner_title, R.string.expired_team_owner_message) {
    override fun logoutDirections(): NavDirections = ExpiredTeamOwnerDirections.toAccountLogoutFlow()
}
