/*
 * Presenter for the wizard's label step. On the first view attach it picks a title and default
 * label string by the numeric forwarding type held in wizardData, records the matching analytics
 * event and passes both strings to the view. After that, each label edit turns the submit control
 * on or off.
 */
package com.server.auditor.ssh.client.presenters.portforwardingwizard

import app.analytics.PortForwardingAnalytics
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingWizardRangeView
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class PortForwardingLabelPresenter(
    private val wizardData: PortForwardingWizardData
) : MvpPresenter<PortForwardingWizardRangeView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only 0, 1 and 2 are handled; any other value records no event and shows no strings.
        when (wizardData.portForwardingType) {
            // local forwarding
            0 -> {
                PortForwardingAnalytics.Companion.trackLocalLabel()
                viewState.showPortRange(
                    R.string.local_forwarding_title,
                    R.string.port_forwarding_default_local_title
                )
            }
            // remote forwarding
            1 -> {
                PortForwardingAnalytics.Companion.trackRemoteLabel()
                viewState.showPortRange(
                    R.string.remote_forwarding_title,
                    R.string.port_forwarding_default_remote_title
                )
            }
            // dynamic forwarding
            2 -> {
                PortForwardingAnalytics.Companion.trackDynamicLabel()
                viewState.showPortRange(
                    R.string.dynamic_forwarding_title,
                    R.string.port_forwarding_default_dynamic_title
                )
            }
        }
    }

    /**
     * Only asks the view to show its success state and changes no wizard data.
     */
    fun resetLabel() {
        presenterScope.launch {
            viewState.showSuccess()
        }
    }

    fun onLabelChanged(label: CharSequence?) {
        presenterScope.launch {
            label?.let {
                // Whitespace counts as blank, so "  " disables submit and "web" enables it; a null
                // label leaves the control as it was.
                when {
                    it.isBlank() -> viewState.setSubmitEnabled(false)
                    else -> viewState.setSubmitEnabled(true)
                }
            }
        }
    }
}
