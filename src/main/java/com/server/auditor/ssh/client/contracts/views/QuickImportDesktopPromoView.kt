package com.server.auditor.ssh.client.contracts.views

import com.server.auditor.ssh.client.presenters.QuickImportDesktopPromoScreenPresenter.PromoState
import com.server.auditor.ssh.client.widget.ProgressButton.ButtonState
import moxy.MvpView

/** The quick import's desktop promo: import hosts with the desktop app, whose link the account gets by email. */
interface QuickImportDesktopPromoView : MvpView {
    fun showInitialState()
    fun reset()
    fun showImportStarted()
    fun setState(state: PromoState)
    fun setButtonState(state: ButtonState)
    fun setProgressButtonState(state: ButtonState)
}
