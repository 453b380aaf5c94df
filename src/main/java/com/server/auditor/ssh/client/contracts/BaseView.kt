package com.server.auditor.ssh.client.contracts

import moxy.MvpView

/** The base of the screens' MVP view contracts. */
interface BaseView : MvpView
