/*
 * Presents the team vault setup promotion: on first attach it initializes the view and tracks a
 * screen-viewed event, and its two actions send the view either to the team presence screen or to
 * team vault setup.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.team.TeamPresenceSetupTeamVaultPromotionView
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import java.util.UUID

class TeamPresenceSetupTeamVaultPromotionPresenter(private val presenterId: Int) : MvpPresenter<TeamPresenceSetupTeamVaultPromotionView>() {
    private val analytics = Analytics.getInstance()
    /**
     * Made once per presenter instance, so every setup navigation from this presenter passes the
     * same request id along with presenterId.
     */
    private val requestId = UUID.randomUUID().toString()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()

        analytics.trackTeamPresenceScreenViewed()
    }

    fun onPromotionConfirmed() {
    }

    fun showSetupTeamVaultPromotion() {
        presenterScope.launch {
            viewState.navigateToTeamPresenceScreen()
        }
    }

    fun showTeamVaultPromotionDetails() {
        presenterScope.launch {
            viewState.navigateToSetupTeamVault(presenterId, requestId)
        }
    }
}
