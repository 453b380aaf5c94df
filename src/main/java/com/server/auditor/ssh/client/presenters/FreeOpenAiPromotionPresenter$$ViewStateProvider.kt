package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.FreeOpenAiPromotionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks up this class by name, and it supplies a fresh FreeOpenAiPromotionViewState for each
 * presenter.
 */
open class `FreeOpenAiPromotionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FreeOpenAiPromotionViewState()
}
