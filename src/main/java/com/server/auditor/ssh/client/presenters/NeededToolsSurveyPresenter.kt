package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurvey
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurveyHardwareTools
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurveySecurityTools
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurveyTunnellingTools
import com.server.auditor.ssh.client.contracts.ToolsSettingsView
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import java.util.HashSet

/**
 * The needed-tools step, the last of the introductory offer survey: tunnelling, hardware and
 * security tools; each change is handed to the survey as a partial answer, continue hands it on
 * complete, skip hands on none. The survey decides what follows a complete answer.
 */
class NeededToolsSurveyPresenter : MvpPresenter<ToolsSettingsView>() {

    private val tunnellingTools = HashSet<IntroductoryOfferSurveyTunnellingTools>()
    private val hardwareTools = HashSet<IntroductoryOfferSurveyHardwareTools>()
    private val securityTools = HashSet<IntroductoryOfferSurveySecurityTools>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
    }

    fun onjumpHostsButtonChecked(isChecked: Boolean) = update {
        tunnellingTools.toggle(IntroductoryOfferSurveyTunnellingTools.JumpHosts, isChecked)
        viewState.setJumpHostsButtonState(isChecked)
    }

    fun onAgentForwardingButtonChecked(isChecked: Boolean) = update {
        tunnellingTools.toggle(IntroductoryOfferSurveyTunnellingTools.AgentForwarding, isChecked)
        viewState.setAgentForwardingButtonState(isChecked)
    }

    fun onSystemProxyOrHttpSocksButtonChecked(isChecked: Boolean) = update {
        tunnellingTools.toggle(IntroductoryOfferSurveyTunnellingTools.SystemProxyOrHttpSocks, isChecked)
        viewState.setHttpSocksButtonState(isChecked)
    }

    fun onSerialCableButtonChecked(isChecked: Boolean) = update {
        hardwareTools.toggle(IntroductoryOfferSurveyHardwareTools.SerialCable, isChecked)
        viewState.setSerialCableButtonState(isChecked)
    }

    fun onFido2KeysButtonChecked(isChecked: Boolean) = update {
        hardwareTools.toggle(IntroductoryOfferSurveyHardwareTools.Fido2Keys, isChecked)
        viewState.setFido2KeysButtonState(isChecked)
    }

    fun onSshCertificatesButtonChecked(isChecked: Boolean) = update {
        securityTools.toggle(IntroductoryOfferSurveySecurityTools.SshCertificates, isChecked)
        viewState.setSshCertificatesButtonState(isChecked)
    }

    fun onContinueButtonClicked() {
        presenterScope.launch {
            viewState.sendCheckedNeededToolsInfo(answer(isCompleted = true))
        }
    }

    fun onSkipInThisSurveyClicked() {
        presenterScope.launch {
            viewState.sendCheckedNeededToolsInfo(IntroductoryOfferSurvey.NeededTools(isCompleted = true))
        }
    }

    fun onBackPressed() {
        presenterScope.launch {
            viewState.navigateBack()
        }
    }

    private fun update(change: () -> Unit) {
        presenterScope.launch {
            change()
            viewState.sendCheckedNeededToolsInfo(answer(isCompleted = false))
        }
    }

    private fun answer(isCompleted: Boolean) = IntroductoryOfferSurvey.NeededTools(
        HashSet(tunnellingTools),
        HashSet(hardwareTools),
        HashSet(securityTools),
        isCompleted
    )

    private fun <T> HashSet<T>.toggle(item: T, isChecked: Boolean) {
        if (isChecked) add(item) else remove(item)
    }
}
