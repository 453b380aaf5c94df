/*
 * Presenter for choosing the intermediate host of a local rule: the first attach records analytics
 * and sets up the view, and a later loadHosts call opens the host selector.
 */
package com.server.auditor.ssh.client.presenters.portforwardingwizard

import app.analytics.PortForwardingAnalytics
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingWizardInitView
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class PortForwardingIntermediateHostLocalRulePresenter : MvpPresenter<PortForwardingWizardInitView>() {

    fun loadHosts() {
        presenterScope.launch {
            viewState.showHostSelector()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        PortForwardingAnalytics.Companion.trackLocalSelectHost()
        viewState.initView()
    }
}
