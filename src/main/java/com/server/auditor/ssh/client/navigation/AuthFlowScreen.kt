package com.server.auditor.ssh.client.navigation

import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity

/** The sign-in flow's screen: the welcome flow's activity hosts its sign-in steps. */
typealias AuthFlowScreen = LoginActivity
