/*
 * Presents the team presence invites-sent screen: the first attached view is initialized and a
 * screen-viewed event is tracked once, and reloading sends the view to the team presence screen.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.TeamPresenceView
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class TeamPresenceInvitesSentPresenter : MvpPresenter<TeamPresenceView>() {
    private val analytics = Analytics.getInstance()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()

        analytics.trackTeamPresenceScreenViewed()
    }

    fun reloadInvitesSent() {
        // Launched in presenterScope, which ends with the presenter.
        presenterScope.launch {
            viewState.navigateToTeamPresenceScreen()
        }
    }

    fun onInvitesSentClosed() {
    }
}
