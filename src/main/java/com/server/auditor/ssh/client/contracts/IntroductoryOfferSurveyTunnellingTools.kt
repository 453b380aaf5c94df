package com.server.auditor.ssh.client.contracts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Tunnelling tools picked in the needed-tools step of the introductory offer survey. */
@Parcelize
enum class IntroductoryOfferSurveyTunnellingTools : Parcelable {
    JumpHosts,
    AgentForwarding,
    SystemProxyOrHttpSocks,
}
