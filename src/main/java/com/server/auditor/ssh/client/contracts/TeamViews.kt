package com.server.auditor.ssh.client.contracts

import moxy.MvpView

/** A team screen (TeamViewState): set up, back, and retry of its last request. */
interface TeamView : MvpView {
    fun initView()
    fun navigateBack()
    fun retryLastRequest()
}

/** The team upgrade screen (TeamUpgradeViewState): the owner upgrades, teammates request the upgrade. */
interface TeamUpgradeView : MvpView {
    fun runUpgrade()
    fun requestUpgrade()
    fun initView()
    fun initViewsForTeamOwner()
    fun navigateUp()
    fun initViewsForTeammates()
}
