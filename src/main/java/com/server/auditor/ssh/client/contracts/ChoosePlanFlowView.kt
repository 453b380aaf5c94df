package com.server.auditor.ssh.client.contracts

import moxy.MvpView

/** The choose-plan flow's host: it sets itself up, goes back, closes, or shows the plans screen. */
interface ChoosePlanFlowView : MvpView {
    fun initView()
    fun navigateBack()
    fun closeFlow()
    fun navigateToChoosePlanScreen()
}
