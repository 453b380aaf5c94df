package com.server.auditor.ssh.client.contracts

import moxy.MvpView

/** The "install Authy" step of the two-factor setup. */
interface InstallAuthyView : MvpView {
    fun initView()
    fun showToken(token: String)
    fun close()
    fun showFailure()
}
