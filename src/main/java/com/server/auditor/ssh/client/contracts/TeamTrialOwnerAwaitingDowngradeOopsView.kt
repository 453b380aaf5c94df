package com.server.auditor.ssh.client.contracts

import moxy.MvpView

/** The screen shown when a team trial's owner waits for the downgrade and it went wrong. */
interface TeamTrialOwnerAwaitingDowngradeOopsView : MvpView {
    fun showInitialState()
    fun hideDowngradeProgress()
    fun showDowngradeError()
    fun showDowngradeSuccess()
    fun returnToTrial()
}
