package com.server.auditor.ssh.client.contracts.team

import moxy.MvpView

/** The team presence's promotion of the team vault setup (TeamPresenceSetupTeamVaultPromotionPresenter). */
interface TeamPresenceSetupTeamVaultPromotionView : MvpView {
    fun initView()
    fun navigateToTeamPresenceScreen()
    fun navigateToSetupTeamVault(presenterId: Int, requestId: String)
}
